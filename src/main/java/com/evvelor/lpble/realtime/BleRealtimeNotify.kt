/*
 * Declares the four observer factories of a realtime loader: two handle device events and two
 * handle Int start and stop notifications.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

interface BleRealtimeNotify {
  fun initRtDataObserver(): Observer<InterfaceEvent>
  fun initRtDataFailObserver(): Observer<InterfaceEvent>

  fun initOnRtStartObserver(): Observer<Int>
  fun initOnRtStopObserver(): Observer<Int>
}
