/*
 * Relays measurement progress and result events for one model. Only the error-result topic goes to
 * the failure callback.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class BpmBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  override fun registerAllNotify() {
    super.registerAllNotify()
    registerBleNotify("com.welsanex.ble.bpm.rtData", initRtDataObserver())
    // State and measurement results share the data observer with the realtime data topic.
    registerBleNotify("com.welsanex.ble.bpm.state", initRtDataObserver())
    registerBleNotify("com.welsanex.ble.bpm.measure.result", initRtDataObserver())
    registerBleNotify("com.welsanex.ble.bpm.measure.error.result", initRtDataFailObserver())
  }

  override fun initRtDataObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtData(it)
  }

  override fun initRtDataFailObserver() = Observer<InterfaceEvent> {
    if (!checkEvent(it.model)) return@Observer
    postRtDataFail(it)
  }

  /**
   * Unlike the base class, this starts the task without checking the connection, and it passes
   * 2000 as the second argument.
   */
  override fun cmdStartRtData() {
    LpBleUtil.startRtTask(model, 2000)
  }

}
