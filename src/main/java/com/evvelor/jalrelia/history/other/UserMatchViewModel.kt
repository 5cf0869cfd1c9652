/*
 * Loads the logged-in user's members as adapter rows and exposes them as LiveData. Loading starts
 * when the view model is created, and each emission from the repository flow replaces the whole
 * list.
 */
package com.evvelor.jalrelia.history.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

class UserMatchViewModel:BaseViewModel() {

    private val _memberList = MutableLiveData<List<UserMatchItem>>()
    val memberList: LiveData<List<UserMatchItem>> = _memberList

    init {
        loadMemberList()
    }


    private fun loadMemberList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.getUserDataByUserId(LoginHelper.userId).map {
                    // Each emission is rebuilt from scratch with the add row first, so two members
                    // give [add, m1, m2].
                    arrayListOf(UserMatchItem(UserMatchItem.TYPE_ADD)).apply {
                        it.forEach {
                            add(
                                UserMatchItem(
                                    UserMatchItem.TYPE_USER, UserMatchItem.Data(
                                        it.memberId,
                                        it.userId,
                                        it.name,
                                        it.avatar
                                    )
                                )
                            )
                        }
                    }
                }.collect {
                    // postValue is needed because this runs on the IO dispatcher, where setValue
                    // would fail.
                    _memberList.postValue(it)
                }
            }
        }
    }
}
