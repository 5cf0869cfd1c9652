/*
 * Forwards realtime data and realtime error events for one model to the matching listener
 * callbacks, after the model check.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class CkPodBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun registerAllNotify() {
    super.registerAllNotify()
    registerBleNotify("com.welsanex.ble.checkme.pod.realtime.data", initRtDataObserver())
    // The error topic is wired to the failure observer, so those events reach
    // onReceiveRealtimeDataFail instead of the data callback.
    registerBleNotify("com.welsanex.ble.checkme.pod.realtime.data.error", initRtDataFailObserver())
  }

  override fun initRtDataObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtData(it)
  }

  override fun initRtDataFailObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtDataFail(it)
  }
}
