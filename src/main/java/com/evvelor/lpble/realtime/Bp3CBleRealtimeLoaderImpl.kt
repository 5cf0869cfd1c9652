/*
 * Relays realtime data and battery events for one model to the listener. It subscribes to the
 * device topics only when BleControl reports the model as Bp3C.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

class Bp3CBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun initRtDataObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtData(it)
  }

  override fun initRtDataFailObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtDataFail(it)
  }

  private fun initBatteryObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    // The listener is cast to Bp3CRealtimeListener, and the event data must be an Int; otherwise
    // the cast throws.
    postMsg(it.model) { (bleCmdListener as Bp3CRealtimeListener).onReceiveBattery(it.data as Int) }
  }

  override fun registerAllNotify() {
    super.registerAllNotify()
    // For any other model, only the start and stop subscriptions from super stay active.
    if (BleControl.isBp3C(model)) {
      registerBleNotify("com.welsanex.ble.tmb.rt.data", initRtDataObserver())
      registerBleNotify("com.welsanex.ble.tmb.get.battery", initBatteryObserver())
    }
  }
}
