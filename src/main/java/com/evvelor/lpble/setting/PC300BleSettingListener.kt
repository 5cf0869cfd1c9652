/*
 * Callbacks a PC300 settings loader uses for glucometer type and temperature mode results.
 */
package com.evvelor.lpble.setting

interface PC300BleSettingListener : BleSettingListener{
    fun onSetGlucometerTypeResult(res:Boolean)
    fun onSetTempResult(res:Boolean)
    fun onGetTempResult(mode:Int)
}
