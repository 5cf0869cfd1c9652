/*
 * Handles realtime events for one oximeter family. registerAllNotify adds three fixed event keys
 * after the base registrations, and binds each to a fresh observer that drops events failing
 * checkEvent and forwards the rest to postRtData. cmdStartRtData starts the realtime task through
 * LpBleUtil for this model.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class OxyIIBleRealtimeLoaderImpl(model: Int): BaseBleRealtimeLoader(model) {

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        LogUtils.d("enter initRtDataObserver")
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

    /**
     * Behaves like initRtDataObserver apart from its log text, and only this observer is bound to
     * the three keys.
     */
    private fun initRtParamObserver() : Observer<InterfaceEvent> {
        LogUtils.d("enter initRtParamObserver")
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }
            postRtData(it)
        }
    }

    override fun cmdStartRtData() {
        LogUtils.d("enter cmdStartRtData...")
        // The 1500L argument is fixed, so every model using this loader starts the task with the
        // same value.
        LpBleUtil.startRtTask(model, 1500L)
    }

    override fun registerAllNotify() {
        super.registerAllNotify()
        registerBleNotify("com.welsanex.ble.oxy2.rt.param", initRtParamObserver())
        registerBleNotify("com.welsanex.ble.oxy2.rt.data", initRtParamObserver())
        registerBleNotify("com.welsanex.ble.oxy2.rt.ppg", initRtParamObserver())
        LogUtils.d("registerAllNotify end, model =$model")
    }
}
