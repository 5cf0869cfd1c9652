/*
 * Turns one alarm or beep setting into a Pf10Aw1Config command and sends it with BleControl. It
 * also writes the same value into the locally held oxygen config. The device's result is passed to
 * the base class's onUpdateConfigSuccess.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.Pf10IIBleSettingListener
import com.evvelor.jalrelia.settings.base.BaseOxyBleSettingViewModel

class Pf10IIDeviceSettingViewModel : BaseOxyBleSettingViewModel(), Pf10IIBleSettingListener {

    override fun onReceivePf10IISetConfigResult(model: Int, res: Boolean) {
        super.onUpdateConfigSuccess(model,res)
    }

    /**
     * Type codes: 1 sets the SpO2 low threshold, 2 the pulse-rate high, 3 the pulse-rate low, 4
     * the alarm switch for both oxy and heart rate, and 6 the beep. Any other type sends a config
     * with only type set.
     */
    fun updatePf10IIConfig(type: Int, value: Int) {
        // tempOxyIIConfig refers to the object held in _o2Config, so the edits below change it in
        // place without notifying observers. If it is null, nothing is sent.
        tempOxyIIConfig = _o2Config.value

        LogUtils.d("updatePf10IIConfig, tempOxyIIConfig = $tempOxyIIConfig")
        tempOxyIIConfig?.let {
            val config = Pf10Aw1Config()
            config.type = type
            // Local fields keep the value as a string; for example, type 1 with value 90 sets
            // oxyThr to "90".
            when (type) {
                2 -> {
                    val item = Pf10Aw1Config.PrHigh()
                    item.hi = value
                    config.prHi = item
                    it.heartRateHighThr = value.toString()
                }

                3 -> {
                    val item = Pf10Aw1Config.PrLow()
                    item.low = value
                    config.prLow = item
                    it.heartRateLowThr = value.toString()
                }

                1 -> {
                    val item = Pf10Aw1Config.Spo2Low()
                    item.low = value
                    config.spo2Low = item
                    it.oxyThr = value.toString()
                }

                4 -> {
                    val item = Pf10Aw1Config.AlarmSwitch()
                    // Only value 1 turns the switch on, but the local fields keep the raw value as
                    // a string.
                    item.on = value == 1
                    config.alarmSwitch = item
                    it.oxySwitch = value.toString()
                    it.heartRateSwitch = value.toString()
                }

                6 -> {
                    val item = Pf10Aw1Config.BeepSwitch()
                    item.on = value == 1
                    config.beepSwitch = item
                    it.buzzer = value.toString()
                }
            }
            // model comes from the base class; the local fields are already changed before the
            // device reports a result.
            BleControl.pf10IISetConfig(model, config)
        }
    }
}
