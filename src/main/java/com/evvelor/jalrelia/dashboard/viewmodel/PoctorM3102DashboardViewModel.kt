/*
 * Forwards blood sugar readings from the PoctorM3102 device to reData, throttled by arrival time
 * so that bursts of events are dropped.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welsanex.blepro.ble.data.PoctorM3102Data
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseBloodSugarDashboardViewModel

class PoctorM3102DashboardViewModel(model: Int) : BaseBloodSugarDashboardViewModel(model) {
    var lastSaveTime: Long = 0
    val reData = MutableLiveData<PoctorM3102Data>()
    val reData2 = MutableLiveData<Int>()
    var currentType = -1
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        val currentTime = System.currentTimeMillis()
        // lastSaveTime is updated on every call, dropped or not, so a value is published only
        // after a gap of more than 1000 ms. For example, events at 0, 600 and 1200 ms publish only
        // the first. The payload must be a PoctorM3102Data or the cast throws.
        if (currentTime - lastSaveTime > 1000) {
            reData.value = event.data as PoctorM3102Data
        }
        lastSaveTime = currentTime
    }
}
