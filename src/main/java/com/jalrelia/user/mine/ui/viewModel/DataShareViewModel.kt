/*
 * Wraps two repository calls in the base launch helper, each reporting through a private
 * MutableLiveData exposed read-only. closeHealthPageFlag posts the flag back on a Success response
 * and null when the second block runs; any other response leaves the value unchanged. setFcmToken
 * sends an empty token for LoginHelper.userId. It posts true on Success, and false on an Error
 * response or when the second block runs.
 */
package com.jalrelia.user.mine.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.user.mine.base.BaseMineViewModel

class DataShareViewModel : BaseMineViewModel() {

    private val _healthPageFlag = MutableLiveData<Int?>()
    val mHealthPageFlag: LiveData<Int?>
        get() = _healthPageFlag

    fun closeHealthPageFlag(flag: Int){
        launch(
            {
                val response = repository.closeHealthPageFlag(flag)
                if (response is Response.Success) {
                    _healthPageFlag.value= flag
                }
            },
            {
                _healthPageFlag.value= null
            }
        )
    }


    private val _setFcmToken = MutableLiveData<Boolean>()
    val mSetFcmToken: LiveData<Boolean>
        get() = _setFcmToken

    fun setFcmToken(){
        launch(
            {
                val response = repository.setFcmToken(LoginHelper.userId,"")
                if (response is Response.Success) {
                    _setFcmToken.value= true
                }
                if (response is Response.Error) {
                    _setFcmToken.value = false
                }
            },
            {
                _setFcmToken.value = false
            }
        )
    }
}
