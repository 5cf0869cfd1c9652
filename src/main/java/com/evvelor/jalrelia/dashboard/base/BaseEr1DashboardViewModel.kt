package com.evvelor.jalrelia.dashboard.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.event.InterfaceEvent

/**
 * Publishes the ER1/VBeat realtime packets to the dashboard.
 */
abstract class BaseEr1DashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    private val _rtData = MutableLiveData<Er1BleResponse.RtData>()
    val rtData: LiveData<Er1BleResponse.RtData> = _rtData

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        // Other payloads are ignored. postValue, because the BLE callback may run off the main
        // thread.
        (event.data as? Er1BleResponse.RtData)?.let {
            _rtData.postValue(it)
        }
    }
}
