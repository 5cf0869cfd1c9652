/*
 * Adds each realtime ECG frame to DataCache: its wave without the leading bytes, its heart rate
 * and its raw bytes.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.base.BaseEr1DashboardViewModel

class Er1DashboardViewModel(model: Int) : BaseEr1DashboardViewModel(model) {

    fun addRtRecordData(rtData: Er1BleResponse.RtData) {
        val wave = rtData.wave.bytes
        // The first two wave bytes are dropped, and a wave shorter than two bytes makes
        // copyOfRange throw.
        val ecgWave = wave.copyOfRange(2, wave.size)
        DataCache.put(ecgWave)
        DataCache.putHr(rtData.param.hr)
        DataCache.putOriginalData(rtData.bytes)
    }
}
