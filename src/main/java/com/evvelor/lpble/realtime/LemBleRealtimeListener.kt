/*
 * Callback contract for the Lem loader, which casts its bleCmdListener to this type and calls one
 * method per setting event.
 */
package com.evvelor.lpble.realtime

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.base.BleCmdListener

interface LemBleRealtimeListener : BleCmdListener {
    // for lem
    fun onReceiveHeatMode(event: InterfaceEvent)
    fun onReceiveMassageMode(event: InterfaceEvent)
    fun onReceiveMassageLevel(event: InterfaceEvent)
    fun onReceiveMassageTime(event: InterfaceEvent)
}
