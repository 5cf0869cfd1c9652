/*
 * Base for setting loaders that sends factory-reset, full factory-reset and reset commands for the
 * loader's model and registers no response-error notifications.
 */
package com.evvelor.lpble.setting

import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.base.BaseBleLoader

abstract class BaseBleSettingLoader(model: Int) : BaseBleLoader(model) {
    override fun registerAllResponseErrorNotify() {}

    /**
     * 恢复出厂设置
     */
    fun cmdFactoryReset() {
        // The factory reset is sent only inside the stopRtTask callback, so the real-time task is
        // stopped first.
        LpBleUtil.stopRtTask(model) {
            LpBleUtil.factoryReset(model)
        }
    }

    /**
     * 恢复出厂设置（全部）
     */
    fun cmdFactoryResetAll() {
        LpBleUtil.factoryResetAll(model)
    }

    /**
     * 复位
     */
    fun cmdReset() {
        LpBleUtil.reset(model)
    }
}
