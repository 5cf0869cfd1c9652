/*
 * Casts each real-time payload to Lpm311Data and posts it to reData for observers.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.ble.data.Lpm311Data
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class LPM311DashboardViewModel(model: Int): BaseDashboardViewModel(model) {

    val reData = MutableLiveData<Lpm311Data>()

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        val data = event.data as Lpm311Data
        // postValue may be called from any thread. If several posts happen before the main thread
        // runs, only the last value is delivered.
        reData.postValue(data)
    }

}
