/*
 * Keeps the latest Wi-Fi configuration reported by the device as observable state, and unbinds a
 * device from the server and from local storage. Unbinding finds the local record first, deletes
 * on the server only when logged in with a non-empty server id, then removes the record locally;
 * otherwise it skips the server and removes locally.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.setting.VentilatorBleSettingsListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import kotlinx.coroutines.launch

class VentilatorBleSettingsViewModel : BaseDeviceSettingViewModel(), VentilatorBleSettingsListener {

    /**
     * Only onGetWifiConfigInfo writes this; assigning value directly means that callback must
     * arrive on the main thread.
     */
    private val _wifiConfig = MutableLiveData<Bp2WifiConfig>()
    val wifiConfig: LiveData<Bp2WifiConfig> get() = _wifiConfig

    override fun onSetWifiConfigResult(res: Boolean) {
    }

    override fun onGetWifiConfigInfo(config: Bp2WifiConfig) {
        _wifiConfig.value = config
    }

    fun toDeleteDeviceOnBinding(serverId: String, deviceName: String, appShareVM: AppShareViewModel, onComplete: (Boolean) -> Unit) {
        LogUtils.d("toDeleteDeviceOnBinding...serverId = $serverId, $deviceName")
        viewModelScope.launch {

            val loginUserId = LoginHelper.userId
            // Looked up before the login check so both the server and local-only branches work on
            // the same record.
            val deviceInfoList = repository.queryDeviceInfoList(loginUserId)
            // Match by server id first, fall back to device name
            val deviceInfo = deviceInfoList.find { it.uploadDeviceId == serverId }
                ?: deviceInfoList.find { it.deviceName == deviceName }

            // An empty serverId means the device was never synced, so there is nothing to delete
            // remotely.
            if (LoginHelper.hasLogin() && serverId.isNotEmpty()) {
                launch({
                    var response = repository.delDevice(LoginHelper.userId, serverId)

                    when (response) {
                        is Response.Success -> {
                            val d = response.data
                            LogUtils.d("网络删除完成, device = " + deviceInfo?.deviceName)
                            // 本地解绑
                            if (deviceInfo == null) onComplete(true) else deviceInfo.let {
                                localDeleteDeviceAndChangeCurDevice(appShareVM, it, onComplete)
                            }
                        }
                        is Response.Error -> {
                            val throwable = response.exception
                            onComplete(false)
                        }
                        else -> {}
                    }
                }, {
                    // This second block passed to launch reports failure to the caller.
                    onComplete(false)
                })
            } else {
                LogUtils.e("只需本地删除,device = " + deviceInfo?.deviceName)
                // 不登录或者没同步，直接本地删除
                if (deviceInfo == null) onComplete(false) else deviceInfo.let {
                    localDeleteDeviceAndChangeCurDevice(appShareVM, it, onComplete)
                }
            }

        }
    }

}
