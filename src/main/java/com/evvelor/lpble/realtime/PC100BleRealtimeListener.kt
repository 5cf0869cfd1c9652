/*
 * Extends BleRealtimeListener with PC-100 callbacks for oximetry data, finger state, and
 * blood-pressure start and stop.
 */
package com.evvelor.lpble.realtime

import com.welsanex.blepro.event.InterfaceEvent

interface PC100BleRealtimeListener : BleRealtimeListener {
    fun onReceiveOxyRtData(event: InterfaceEvent)
    fun onReceiveFingerState(event: InterfaceEvent)
    fun onReceiveBpDataStart(event: InterfaceEvent)
    fun onReceiveBpDataStop(event: InterfaceEvent)
}
