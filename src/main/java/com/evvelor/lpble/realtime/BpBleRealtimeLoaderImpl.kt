/*
 * Picks the device topics to subscribe to by model id and sends every one of them through the same
 * data observer. The failure observer is defined here but not registered.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class BpBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun registerAllNotify() {
    super.registerAllNotify()
    // model ids as defined by the BLE library
    when (model) {
      // State events go through initRtDataObserver too, so the listener receives them in
      // onReceiveRealtimeData and has to tell them apart by the event itself.
      19, 23, 192, 31 -> {
        registerBleNotify("com.welsanex.ble.bp2.rtData", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp2.state", initRtDataObserver())
      }
      // Model 136 subscribes to three topics, for data, pressure and wave, and each one reaches
      // onReceiveRealtimeData.
      136 -> {
        registerBleNotify("com.welsanex.ble.bp3.rt.data", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp3.rt.pressure", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp3.rt.wave", initRtDataObserver())
      }
      52 -> {
        registerBleNotify("com.welsanex.ble.le.bp2w.rtData", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.le.bp2w.rtState", initRtDataObserver())
      }
      // Uses the same topic names as model 52.
      178 -> {
        registerBleNotify("com.welsanex.ble.le.bp2w.rtData", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.le.bp2w.rtState", initRtDataObserver())
      }
      32 -> {
        registerBleNotify("com.welsanex.ble.bp2w.rtData", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp2w.rtState", initRtDataObserver())
      }
      // Same three topics as model 136.
      195, 196 -> {
        registerBleNotify("com.welsanex.ble.bp3.rt.data", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp3.rt.pressure", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.bp3.rt.wave", initRtDataObserver())
      }

      else -> {}
    }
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
