/*
 * Abstract settings view model that also receives DuoEk BLE setting results, publishing the
 * current DuoekConfig and a config-write result flag as LiveData for screens to observe.
 */
package com.evvelor.jalrelia.settings.ecg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.evvelor.lpble.setting.DuoEkBleSettingsListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.config.DuoekConfig

abstract class BaseDuoekDeviceSettingViewModel : BaseDeviceSettingViewModel(),
    DuoEkBleSettingsListener {
    var switcherState = false   // 手势开关的状态

    var vector: Int = 1
    var motionCount: Int = 1
    var motionWindows: Int = 1

    val _configState = MutableLiveData<Boolean>()
    val configState: LiveData<Boolean> = _configState
    val _duoekConfig = MutableLiveData<DuoekConfig>()
    val duoekConfig: LiveData<DuoekConfig> = _duoekConfig

    /**
     * A null config is ignored, so the previously published config stays in place.
     */
    fun initConfig(config: DuoekConfig?) {
        config?.let {
            _duoekConfig.value = it
        }
    }

    override fun onReceiveSettingConfigObserver(success: Boolean) {
        LogUtils.d("onReceiveDuoEkConfigObserver ${success}")
        // On success observers get true and then false straight away; on failure they get only
        // false.
        _configState.value = success
        // Reset so the next result is delivered as a fresh change
        if (success) {
            _configState.value = false
        }
    }
}
