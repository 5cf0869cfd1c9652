/*
 * Edits the interval of a held TmbConfig and sends it to the device, keeping the previous value so
 * a failed update can restore it.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.TmbConfig
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class Bp3CBleSettingsViewModel : BaseDeviceSettingViewModel() {

    var tmbConfig: TmbConfig? = null
    /**
     * Interval before the last setMeasureInterval call; onUpdateSettingFail writes it back.
     */
    var tempValue:Int = 0
    var x3Interval:Int = 0

    fun setMeasureInterval(interval: Int) {
        LogUtils.d("setMeasureInterval interval=$interval")
        tmbConfig?.run {
            tempValue = this.interval
            this.interval = interval
            LpBleUtil.tmbSetConfig(model, this)
        }
    }

    /**
     * Undoes only the most recent change. Changing 5 to 10 and then failing restores 5 locally;
     * nothing is resent to the device.
     */
    fun onUpdateSettingFail(){
        tmbConfig?.let {
            it.interval = tempValue
        }

    }

}
