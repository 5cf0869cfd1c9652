/*
 * Receives binding results: config and info events, plus raw command response bytes tagged with
 * the model they came from.
 */
package com.evvelor.lpble.binding

import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.base.BleCmdListener

/**
 * 描述：绑定功能命令监听
 */
interface BleBindListener: BleCmdListener {
    fun onReceiveDeviceConfig(event: InterfaceEvent)

    fun onReceiveDeviceInfo(event: InterfaceEvent)

    fun onReceiveCmdResBytes(model: Int, resData: ResponseBytes)
}
