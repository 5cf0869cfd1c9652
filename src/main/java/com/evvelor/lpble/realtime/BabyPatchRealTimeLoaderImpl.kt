/*
 * Relays real-time data for one model. registerAllNotify subscribes only the data observer, which
 * passes each event to postRtData after the model check; the failure observer forwards to
 * postRtDataFail the same way.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class BabyPatchRealTimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bbsm.p1.rt.data", initRtDataObserver())
    }

    override fun initRtDataObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        postRtData(it)
    }

    override fun initRtDataFailObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        postRtDataFail(it)
    }
}
