/*
 * Relays one realtime data topic for its model to the listener, and starts the realtime task with
 * its own argument.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class BabyClipRealTimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

  /**
   * Without a super call, this loader does not subscribe to the realtime start and stop topics,
   * and it registers no failure topic.
   */
  override fun registerAllNotify() {
    registerBleNotify("com.welsanex.ble.bbsm.p1.rt.data", initRtDataObserver())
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
   * Passes 3000 as the second argument of startRtTask, where the base class uses the one-argument
   * form, and still starts only while connected.
   */
  override fun cmdStartRtData() {
    if (LpBleUtil.isBleConnected(model)) {
      LpBleUtil.startRtTask(model, 3000)
    }
  }

}
