/*
 * Relays realtime temperature data and error events for one model to the shared listener
 * callbacks, after checking that each event belongs to this loader's model.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class Aoj20aBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun registerAllNotify() {
    // Calling super first keeps the bus subscriptions for realtime start and stop alongside the
    // two device topics.
    super.registerAllNotify()
    registerBleNotify("com.welsanex.ble.aoj20a.temp.rtdata", initRtDataObserver())
    registerBleNotify("com.welsanex.ble.aoj20a.temp.error.msg", initRtDataFailObserver())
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
