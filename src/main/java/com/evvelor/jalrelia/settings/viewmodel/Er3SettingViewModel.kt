/*
 * Keeps an Er3Config in LiveData and updates its low and high heart-rate alarm fields from UI
 * input, persisting each change through repository. Both updaters mutate the held object in place,
 * republish it and then save it. initConfig must run first, otherwise every update is dropped.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.config.Er3Config
import kotlinx.coroutines.launch

@Suppress("OVERRIDE_DEPRECATION")
class Er3SettingViewModel : BaseDeviceSettingViewModel() {

    /**
     * Thresholds applied when an alarm is switched on without a value.
     */
    val HR_HIGH_DEFAULT = 135
    val HR_LOW_DEFAULT = 50

    val _er3Config = MutableLiveData<Er3Config>()
    val er3Config: LiveData<Er3Config>
        get() = _er3Config

    fun initConfig(config: Er3Config?) {
        config?.let {
            _er3Config.value = it
        }
    }

    /**
     * A null argument keeps the current value. (true, null) forces lowHr to 50 even if a value was
     * already set, (false, null) keeps lowHr, and (null, 40) keeps the switch and sets 40.
     */
    fun updateLowHrSetting(lowHrSwitch: Boolean?, lowHr: Int?) {
        viewModelScope.launch {
            val config = _er3Config.value

            if (config != null) {
                config.lowHrSwitch = lowHrSwitch?: config.lowHrSwitch
                if(lowHrSwitch == true && lowHr == null){
                    config.lowHr = HR_LOW_DEFAULT
                }else{
                    config.lowHr = lowHr?: config.lowHr
                }
                // Reassigning the same instance still makes LiveData notify its observers.
                _er3Config.value = config
                LogUtils.d("updateLowHrSetting, $config")
                repository.updateEr3Config(config)
            }
        }

    }

    /**
     * Mirrors updateLowHrSetting, with 135 as the default when the alarm is switched on without a
     * value.
     */
    fun updateHighHrSetting(highHrSwitch: Boolean?, highHr: Int?) {
        viewModelScope.launch {
            val config = _er3Config.value
            if (config != null) {
                config.highHrSwitch = highHrSwitch?: config.highHrSwitch
                if(highHrSwitch == true && highHr == null){
                    config.highHr = HR_HIGH_DEFAULT
                }else{
                    config.highHr = highHr?: config.highHr
                }
                _er3Config.value = config
                LogUtils.d("updateHighHrSetting, $config")
                repository.updateEr3Config(config)
            }
        }

    }

}
