/*
 * Receives a Pf10II set-config result along with the model it came from.
 */
package com.evvelor.lpble.setting

interface Pf10IIBleSettingListener : BleSettingListener{
    fun onReceivePf10IISetConfigResult(model: Int,res:Boolean)
}
