/*
 * Relays realtime events from the PC100 BLE listener into LiveData for a dashboard. Raw realtime
 * and oximetry payloads pass through untyped, while the finger and blood pressure start/stop
 * payloads are cast to Boolean. Each callback overwrites only its own field.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.realtime.PC100BleRealtimeListener
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class PC100DashboardViewModel(model: Int) : BaseDashboardViewModel(model),
    PC100BleRealtimeListener {
    /**
     * Typed Any because the payload is forwarded without inspection, so observers must cast it
     * themselves.
     */
    private val _rtData = MutableLiveData<Any>()
    val rtData: LiveData<Any> = _rtData

    private val _rtOxyData = MutableLiveData<Any>()
    val rtOxyData: LiveData<Any> = _rtOxyData

    private val _fingerOut = MutableLiveData<Boolean>()
    val fingerOut: LiveData<Boolean> = _fingerOut

    private val _bpStart = MutableLiveData<Boolean>()
    val bpStart: LiveData<Boolean> = _bpStart
    private val _bpStop = MutableLiveData<Boolean>()
    val bpStop: LiveData<Boolean> = _bpStop

    /**
     * Uses value rather than postValue, as every callback here does, so events must be delivered
     * on the main thread.
     */
    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        _rtData.value = event.data
    }

    override fun onReceiveOxyRtData(event: InterfaceEvent) {
        _rtOxyData.value = event.data
    }

    override fun onReceiveFingerState(event: InterfaceEvent) {
        // Here and in both blood pressure callbacks, the payload must be a non-null Boolean; any
        // other value makes the cast throw.
        _fingerOut.value = event.data as Boolean
    }

    override fun onReceiveBpDataStart(event: InterfaceEvent) {
        _bpStart.value = event.data as Boolean
    }

    override fun onReceiveBpDataStop(event: InterfaceEvent) {
        _bpStop.value = event.data as Boolean
    }
}
