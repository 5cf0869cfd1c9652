/*
 * Holds a TmbConfig and sends a new measure interval through LpBleUtil. The previous interval is
 * kept so it can be restored when a failure is reported.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.TmbConfig
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class Bp3BleSettingsViewModel : BaseDeviceSettingViewModel() {

    var tempValue = 0

    var x3Interval = 0

    var tmbConfig: TmbConfig? = null

    fun setMeasureInterval(interval: Int) {
        LogUtils.d("setMeasureInterval interval=$interval")
        tmbConfig?.let {
            // keep the previous interval so a failed update can be rolled back
            tempValue = it.interval
            it.interval = interval
            LpBleUtil.tmbSetConfig(model, it)
        }
    }

    /**
     * Restores the value saved by the last setMeasureInterval, for example 10 set to 30 goes back
     * to 10. Only one level is remembered.
     */
    fun onUpdateSettingFail() {
        tmbConfig?.let {
            it.interval = tempValue
        }
    }
}
