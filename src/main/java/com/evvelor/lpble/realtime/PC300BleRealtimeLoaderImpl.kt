/*
 * Receives PC300 notification events, drops those that fail checkEvent for the model, and passes
 * the rest on. Oximetry, temperature, glucose, blood-pressure and ECG events all go through the
 * shared postRtData path. Stop signals, uric-acid results and cholesterol results each have their
 * own observer, which checks the payload type and calls a typed Pc300BleRealtimeListener method
 * through postMsg. registerAllNotify must run to bind these observers, and it keeps whatever the
 * base class registers first.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class PC300BleRealtimeLoaderImpl(model: Int)  : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        super.registerAllNotify()

        // These seven keys share one generic observer, so their payloads are not type-checked here
        // before postRtData.
        registerBleNotify("com.welsanex.ble.pc300.oxy.rtparam", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.temp.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.glu.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.bp.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.bp.rtdata", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.ecg.result", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.ecg.rtwave", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc300.ecg.stop", initRtEcgStop())
        registerBleNotify("com.welsanex.ble.pc300.bp.stop", initRtBpStop())
        registerBleNotify("com.welsanex.ble.pc300.ua.result", initRtUaResultObserver())
        registerBleNotify("com.welsanex.ble.pc300.chol.result", initRtCholResultObserver())
    }

    /**
     * Events for another model are discarded before anything is posted.
     */
    override fun initRtDataObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postRtData(it)
    }

    /**
     * A stop is reported only when the payload is exactly Boolean true, and the listener then
     * receives ECG_STOP (1); false, null or any other type is ignored.
     */
    private fun initRtEcgStop() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("postRtData, model = ${it.model}")
        val res = it.data
        if(res is Boolean && res) {
            // bleCmdListener must implement Pc300BleRealtimeListener, otherwise this cast throws
            // when the posted message runs.
            postMsg(it.model) {
                (bleCmdListener as Pc300BleRealtimeListener).onReceiveRtStop(it.model, ECG_STOP)
            }
        }
    }
    /**
     * Works the same way as the ECG stop observer, but reports BP_STOP (2).
     */
    private fun initRtBpStop() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("postRtData, model = ${it.model}")
        val res = it.data
        if(res is Boolean && res) {
            postMsg(it.model) {
                (bleCmdListener as Pc300BleRealtimeListener).onReceiveRtStop(it.model, BP_STOP)
            }
        }
    }

    /**
     * Only a Float payload is forwarded as the uric-acid value; an Int or any other type is
     * skipped.
     */
    private fun initRtUaResultObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("postRtData, model = ${it.model}")
        val res = it.data
        if(res is Float) {
            postMsg(it.model) {
                (bleCmdListener as Pc300BleRealtimeListener).onReceiveRtUaResult(
                    it.model,
                    res.toFloat()
                )
            }
        }
    }
    /**
     * Only an Int payload is forwarded as the cholesterol value; other types are skipped.
     */
    private fun initRtCholResultObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("postRtData, model = ${it.model}")
        val res = it.data
        if(res is Int) {
            postMsg(it.model) {
                (bleCmdListener as Pc300BleRealtimeListener).onReceiveRtCholResult(
                    it.model,
                    res.toInt()
                )
            }
        }
    }

    /**
     * These codes go into onReceiveRtStop as stopType, so one callback can tell which measurement
     * ended.
     */
    companion object {
        const val ECG_STOP = 1
        const val BP_STOP = 2
    }

    /**
     * Failure events pass the same model check before postRtDataFail.
     */
    override fun initRtDataFailObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postRtDataFail(it)
    }
}
