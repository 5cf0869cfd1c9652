/*
 * Reports a set-config result for a device model as a Boolean.
 */
package com.evvelor.lpble.setting

interface OxyIIBleSettingListener : BleSettingListener {
    fun onReceiveOxyIISetConfigResult(model: Int, res: Boolean)
}
