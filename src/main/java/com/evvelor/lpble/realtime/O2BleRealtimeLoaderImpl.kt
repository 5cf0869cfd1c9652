/*
 * Sets up real-time readings for O2 models. registerAllNotify subscribes param observers, choosing
 * the keys by whether BleControl.isO2Sleep is true for the model. cmdStartRtData sets the PI flag
 * on the device interface and then starts the periodic task. Every observer forwards only events
 * whose model checkEvent accepts, to postRtData or postRtDataFail.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl

class O2BleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        LogUtils.d("enter initRtDataObserver")
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            postRtData(it)
        }
    }

    override fun initRtDataFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            postRtDataFail(it)
        }
    }

    /**
     * Does the same forwarding as initRtDataObserver; registerAllNotify uses this factory for
     * every key it adds.
     */
    private fun initRtParamObserver(): Observer<InterfaceEvent> {
        LogUtils.d("enter initRtParamObserver")
        return Observer {

            if (!checkEvent(it.model)) return@Observer
            postRtData(it)
        }
    }

    private fun initRtParamFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            postRtDataFail(it)
        }
    }

    override fun cmdStartRtData() {
        LogUtils.d("enter cmdStartRtData...")
        // If LpBleUtil has no interface for the model, nothing is configured or started.
        val bi = LpBleUtil.getInterface(model)
        if (bi != null) {
            // The cast throws if the interface is not an OxyBleInterface.
            val obi = bi as OxyBleInterface

            // models that report PI in real-time data
            when (model) {
                1, 2, 3, 4, 5, 6,
                10, 11, 13, 25, 29,
                63, 64, 65, 69,
                101, 113, 130, 203 -> {
                    obi.setPiRt(true)
                }


                else -> {
                    obi.setPiRt(false)
                }
            }
            // Models 20 and 112 pass 1000L to startRtTask, and every other model passes 1500L. For
            // example, model 4 gets setPiRt(true) and 1500L, while model 7 gets setPiRt(false) and
            // 1500L.
            if (model == 20 || model == 112) {
                LpBleUtil.startRtTask(model, 1000L)
            } else {
                LpBleUtil.startRtTask(model, 1500L)
            }
        }
    }

    override fun registerAllNotify() {
        super.registerAllNotify()
        // O2 sleep devices use the auto real-time param event
        if (BleControl.isO2Sleep(model)) {
            registerBleNotify("com.welsanex.ble.oxy.rt.param.auto", initRtParamObserver());
            LogUtils.d("registerAllNotify end, model =$model");
        } else {
            registerBleNotify("com.welsanex.ble.oxy.rt.param.Data", initRtParamObserver())
            registerBleNotify("com.welsanex.ble.oxy.rtData", initRtParamObserver())
            registerBleNotify("com.welsanex.ble.oxy.rt.param.res", initRtParamObserver())
            registerBleNotify("com.welsanex.ble.oxy.rt.wave.res", initRtParamObserver())
        }
        LogUtils.d("registerAllNotify end, model =$model");
    }

}
