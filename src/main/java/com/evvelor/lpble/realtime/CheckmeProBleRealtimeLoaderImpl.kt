/*
 * Forwards one realtime data topic for its model to the listener, keeping the start and stop
 * subscriptions from super.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class CheckmeProBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun registerAllNotify() {
    super.registerAllNotify()
    // No failure topic is registered, so initRtDataFailObserver is not subscribed by this loader.
    registerBleNotify("com.welsanex.ble.checkme.rt.data", initRtDataObserver())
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
