/*
 * Loads the main user for the stored login id and submits scanned QR data to log in on the web,
 * reporting both results through LiveData.
 */
package com.jalrelia.user.mine.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class WebLoginViewModel : BaseViewModel() {

    private val _mainUser = MutableLiveData<UserData?>()
    val mainUser: LiveData<UserData?> = _mainUser

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    fun getMainUSer() {
        viewModelScope.launch {
            // Takes only the first value the flow emits, or null if the flow ends empty; a null
            // user leaves mainUser unchanged.
            val user = repository.getMaster(LoginHelper.userId).firstOrNull()
            if (user != null) {
                _mainUser.value = user
            }
        }
    }

    fun login(qrData: String, userId: Int) {
        launch({
            showLoadingView(true)
            val resp = repository.webLogin(qrData, userId)
            if (resp is Response.Success) {
                ToastUtils.showLong(R.string.success)
                // success is only ever set to true, and a non-Success response just hides the
                // loading view, so observers never receive a false value.
                _success.value = true
            }
            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }

}
