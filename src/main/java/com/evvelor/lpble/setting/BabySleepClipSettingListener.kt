/*
 * Callback contract for clip settings, adding the config-set result to the shared setting
 * callbacks.
 */
package com.evvelor.lpble.setting

interface BabySleepClipSettingListener: BleSettingListener {
    /**
     * 设置握手宝配置结果
     */
    fun onReceiveSetConfigResult(model: Int, res: Boolean)
}
