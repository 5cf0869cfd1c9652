/*
 * Extends the setting listener with a callback for config-write results.
 */
package com.evvelor.lpble.setting

interface BabyPatchSettingListener : BleSettingListener {

    /**
     * 设置配置返回结果
     */
    fun onReceiveSetConfigResult(model: Int, res: Boolean)
}
