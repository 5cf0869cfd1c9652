/*
 * Shared base for the per-device realtime loaders. Subclasses call super in registerAllNotify to
 * keep the start and stop bus subscriptions, then add their own device topics. Those topics'
 * observers feed postRtData or postRtDataFail, which cast bleCmdListener to BleRealtimeListener
 * and deliver through postMsg keyed by the event's model.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.base.BaseBleLoader

abstract class BaseBleRealtimeLoader(model: Int) : BaseBleLoader(model), BleRealtimeNotify {

  /**
   * The Int that arrives on the bus is used both as the postMsg key and as the model passed to
   * onReceiveRtStart.
   */
  override fun initOnRtStartObserver(): Observer<Int> {
    return Observer {
      postMsg(it) { (bleCmdListener as BleRealtimeListener).onReceiveRtStart(it) }
    }
  }

  override fun initOnRtStopObserver(): Observer<Int> {
    return Observer {
      postMsg(it) { (bleCmdListener as BleRealtimeListener).onReceiveRtStop(it) }
    }
  }

  override fun registerAllNotify() {
    // observeForever has no lifecycle owner, so each call adds an observer that stays active until
    // it is removed.
    LiveEventBus.get<Int>("com.welsanex.ble.realtime.start").observeForever(initOnRtStartObserver())
    LiveEventBus.get<Int>("com.welsanex.ble.realtime.stop").observeForever(initOnRtStopObserver())
  }

  override fun registerAllResponseErrorNotify() {
  }

  /**
   * The casts in this class succeed only when this check is true, so the listener must implement
   * BleRealtimeListener.
   */
  override fun checkBleCmdListenerClazz() = bleCmdListener is BleRealtimeListener

  /**
   * Sends the start command only while the model is connected, and subclasses override this to
   * change the argument or the check.
   */
  open fun cmdStartRtData() {
    if (LpBleUtil.isBleConnected(model)) {
      LpBleUtil.startRtTask(model)
    }
  }

  /**
   * afterStop is handed to LpBleUtil.stopRtTask and defaults to a no-op.
   */
  fun stopRtTask(afterStop: () -> Unit = {}) {
    LpBleUtil.stopRtTask(model, afterStop)
  }

  fun postRtData(event: InterfaceEvent) {
    // Returns early on events that fail checkEvent for their model, so the listener is never
    // called for them.
    if (!checkEvent(event.model)) return
    postMsg(event.model) { (bleCmdListener as BleRealtimeListener).onReceiveRealtimeData(event) }
  }

  fun postRtDataFail(event: InterfaceEvent) {
    if (!checkEvent(event.model)) return
    LogUtils.d("postRtDataFail, model = ${event.model}")
    postMsg(event.model) { (bleCmdListener as BleRealtimeListener).onReceiveRealtimeDataFail(event) }
  }
}
