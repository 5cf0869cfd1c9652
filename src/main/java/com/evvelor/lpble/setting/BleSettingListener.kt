/*
 * Callbacks the app implements to receive setting-command outcomes. Each method is passed the
 * model number the outcome belongs to.
 */
package com.evvelor.lpble.setting

import com.evvelor.lpble.base.BleCmdListener

interface BleSettingListener : BleCmdListener {
    /**
     * 恢复出厂设置成功
     */
    fun onReceiveFactoryResetSuccess(model: Int)

    /**
     * 恢复出厂设置失败
     */
    fun onReceiveFactoryResetFail(model: Int)

    /**
     * 恢复出厂设置所有失败
     */
    fun onReceiveFactoryResetAllFail(model: Int)

    /**
     * 恢复出厂设置所有成功
     */
    fun onReceiveFactoryResetAllSuccess(model: Int)

    /**
     * 复位成功
     */
    fun onReceiveResetSuccess(model: Int)

    /**
     * 复位失败
     */
    fun onReceiveResetFail(model: Int)
}
