/*
 * Fetches upgrade information from the repository and exposes it, together with a loading flag, as
 * LiveData for a screen to observe.
 */
package com.jalrelia.user.mine.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvelor.baselib.data.upgrade.UpgradeInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.common.util.kt.Response

class UserAboutViewModel : BaseViewModel() {

    private val _loadingDialog = MutableLiveData(false)
    val loadingDialog: LiveData<Boolean> = _loadingDialog

    private val _upgradeInfo = MutableLiveData<UpgradeInfo?>()
    val upgradeInfo: LiveData<UpgradeInfo?> = _upgradeInfo

    fun getUpgradeExtend() {
        _loadingDialog.value = true
        // Cleared before the request so observers never see a stale result from an earlier call,
        // and it stays null unless the response is a Success.
        _upgradeInfo.value = null
        launch({
            val response = repository.getUpgrade()
            if (response is Response.Success){
                _upgradeInfo.value = response.data
            }
            _loadingDialog.value = false
        },{
            _loadingDialog.value = false
            _upgradeInfo.value = null
        })
    }
}
