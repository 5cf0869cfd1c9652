/*
 * Adds to BleBindListener a callback that delivers a LepuDevice info for a given model.
 */
package com.evvelor.lpble.binding

import com.welsanex.blepro.ble.data.LepuDevice

interface O2BleBindListener : BleBindListener {
    // 获取宝宝盒子的info
    fun onReceiveBabyO2nBoxInfo(model: Int, info: LepuDevice)
}
