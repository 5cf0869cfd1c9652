/*
 * Publishes the blood config of the user's current device as LiveData. Touching _bloodConfig or
 * bloodDeviceConfig for the first time starts collection, which follows the current-device flow
 * and, for each non-null device, that device's blood config flow.
 */
package com.evvelor.jalrelia.settings.blood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.config.BloodConfig

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

abstract class BaseBloodDeviceSettingViewModel : BaseDeviceSettingViewModel() {

    val _bloodConfig: MediatorLiveData<BloodConfig> by lazy {
        MediatorLiveData<BloodConfig>().apply {
            initBloodConfig()
        }
    }

    val bloodDeviceConfig: LiveData<BloodConfig>
        get() = _bloodConfig


    // Follows the current device and mirrors its blood config into _bloodConfig
    private fun initBloodConfig() {
        viewModelScope.launch {
            // collectLatest cancels the previous device's config collection when a new device
            // arrives, so only the newest device updates _bloodConfig.
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest { device ->
                if (device == null) {
                    // A null device cancels the old collection but leaves the last config value in
                    // place.
                    return@collectLatest
                }
                repository.getBloodConfigFlow(device.deviceName, device.mac).collect { config ->
                    LogUtils.d("initBloodConfig config=$config")
                    _bloodConfig.value = config
                }
            }
        }
    }
}
