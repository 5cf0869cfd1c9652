/*
 * Connects PC-100 BLE events to callbacks. registerAllNotify binds nine event keys: blood-pressure
 * data, status, result and error events go through postRtData. Oximetry data, finger-out, and
 * blood-pressure start and stop events go through postMsg to the matching PC100BleRealtimeListener
 * method. Each observer first drops events whose model fails checkEvent.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

/**
 * PC-100血氧脉率收到实时数据方式与其他血氧设备不同
 */
class PC100BleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        super.registerAllNotify()
        // Parameter and wave events both reach onReceiveOxyRtData, and nothing here marks which
        // key produced the event.
        registerBleNotify("com.welsanex.ble.pc100.bo.rtparam", initOxyRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc100.bo.rtwave", initOxyRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc100.bp.rtdata", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc100.bp.error.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc100.bp.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc100.bp.status", initRtDataObserver())
        // Start and stop get their own observers instead of postRtData, so they reach the listener
        // as separate callbacks.
        registerBleNotify("com.welsanex.ble.pc100.bp.start", initBpDataStartObserver())
        registerBleNotify("com.welsanex.ble.pc100.bp.stop", initBpDataStopObserver())
        registerBleNotify("com.welsanex.ble.pc100.bo.finger.out", initFingerStateObserver())
    }

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            postRtData(it)
        }
    }

    override fun initRtDataFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            postRtDataFail(it)
        }
    }

    private fun initOxyRtDataObserver() : Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // bleCmdListener must be a non-null PC100BleRealtimeListener, or this cast throws when
            // the lambda runs; the same holds for the three observers below.
            postMsg(it.model) { (bleCmdListener as PC100BleRealtimeListener).onReceiveOxyRtData(it) }
        }
    }

    private fun initFingerStateObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            // The whole event is forwarded, and reading the finger state from it is left to the
            // listener.
            postMsg(it.model) { (bleCmdListener as PC100BleRealtimeListener).onReceiveFingerState(it) }
        }
    }

    private fun initBpDataStartObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            postMsg(it.model) { (bleCmdListener as PC100BleRealtimeListener).onReceiveBpDataStart(it) }
        }
    }

    private fun initBpDataStopObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            postMsg(it.model) { (bleCmdListener as PC100BleRealtimeListener).onReceiveBpDataStop(it) }
        }
    }
}
