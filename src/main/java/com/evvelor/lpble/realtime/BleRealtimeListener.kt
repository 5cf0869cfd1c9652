/*
 * Callback contract for realtime loaders. Start and stop receive only a model id, while data and
 * failure receive the whole event.
 */
package com.evvelor.lpble.realtime

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.base.BleCmdListener

interface BleRealtimeListener : BleCmdListener {
  fun onReceiveRtStart(model: Int)
  fun onReceiveRtStop(model: Int)
  fun onReceiveRealtimeData(event: InterfaceEvent)
  fun onReceiveRealtimeDataFail(event: InterfaceEvent)
}
