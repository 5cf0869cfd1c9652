/*
 * Adds one M3102 data key to the base registrations and forwards its events to postRtData once
 * they pass the model check; failures go to postRtDataFail.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class PoctorBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        super.registerAllNotify()

        registerBleNotify("com.welsanex.ble.poctor.m3102.data", initRtDataObserver())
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
