/*
 * Blood-pressure setting callbacks: set-config and heartbeat results as booleans, and the device's
 * Bp2Config when it is reported.
 */
package com.evvelor.lpble.setting

import com.welsanex.blepro.ble.data.Bp2Config

interface BpBleSettingsListener : BleSettingListener {

    /**
     * 设置血压配置结果
     */
    fun onReceiveBpSetConfigInfoSuccess(res: Boolean)

    /**
     * 血压配置信息通知
     */
    fun onReceiveBpConfigInfo(config: Bp2Config)

    /**
     * 设置心跳包结果
     */
    fun onReceiveBpSetHeartBeatSuccess(res: Boolean)
}
