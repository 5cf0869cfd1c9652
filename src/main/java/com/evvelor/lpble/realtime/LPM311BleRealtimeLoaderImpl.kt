/*
 * Adds one LPM311 data key to the base registrations. Each event whose model checkEvent accepts
 * goes to postRtData, and each accepted failure event goes to postRtDataFail.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class LPM311BleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        // The base registrations run first, then the extra key is added.
        super.registerAllNotify()
        registerBleNotify("com.welsanex.ble.lpm311.data", initRtDataObserver())

    }

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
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

}
