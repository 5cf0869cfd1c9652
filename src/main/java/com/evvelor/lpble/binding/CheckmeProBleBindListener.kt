/*
 * Adds to BleBindListener a real-time data callback that carries only the model.
 */
package com.evvelor.lpble.binding

interface CheckmeProBleBindListener : BleBindListener {
    // 接收到rt data数据
    fun onReceiveRtData(model: Int)
}
