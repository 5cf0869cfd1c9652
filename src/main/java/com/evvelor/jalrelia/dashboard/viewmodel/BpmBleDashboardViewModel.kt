/*
 * Forwards each realtime payload, successful or failed, unchanged into one untyped LiveData, so
 * observers must check the payload type themselves.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.realtime.Bp3CRealtimeListener
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class BpmBleDashboardViewModel(model: Int) : BaseDashboardViewModel(model),
    Bp3CRealtimeListener {
    private val _battery = MutableLiveData<Int>()
    private val _rtData = MutableLiveData<Any>()
    val battery: LiveData<Int>
        get() = _battery
    val rtData: LiveData<Any>
        get() = _rtData

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        _rtData.value = event.data
    }

    override fun onReceiveRealtimeDataFail(event: InterfaceEvent) {
        // The base failure handling runs before the failed payload is published.
        super.onReceiveRealtimeDataFail(event)
        _rtData.value = event.data
    }

    /**
     * Battery reports are dropped, so the battery LiveData is never set here.
     */
    override fun onReceiveBattery(battery: Int) {

    }
}
