/*
 * Keeps data for the splash screen: the tourist user count from the repository, exposed as
 * LiveData, and the saving of a visitor user.
 */
package com.evvelor.jalrelia.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : BaseViewModel() {
    private val _touristsSize = MutableLiveData<Int>()
    val mTouristsSize: LiveData<Int>
        get() = _touristsSize

    /**
     * Returns the Job started in viewModelScope; the count reaches mTouristsSize through .value
     * inside that launch, after the repository call returns.
     */
    suspend fun getTotalTouristsSize(): Job {
        return withContext(Dispatchers.IO) {
            viewModelScope.launch {
                _touristsSize.value = repository.getTouristsUserCount()
            }
        }
    }

    /**
     * insertUsers takes a list, so the single user is wrapped; the call does not wait for the
     * insert.
     */
    fun insertVisitorUser(userData: UserData) {
        viewModelScope.launch {
            repository.insertUsers(listOf(userData))
        }
    }
}
