/*
 * Forwards real-time events for the Er3 loader's models. registerAllNotify subscribes one observer
 * under a key chosen by model, and each observer passes events to postRtData or postRtDataFail
 * only when checkEvent accepts their model.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class Er3BleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {
    override fun registerAllNotify() {
        // Model 151 listens on the lepod key; 152 and every other model share the er3 key.
        when (model) {
            151 -> registerBleNotify("com.welsanex.ble.lepod.rtData", initRtDataObserver())
            152 -> registerBleNotify("com.welsanex.ble.er3.rtData", initRtDataObserver())
            else -> registerBleNotify("com.welsanex.ble.er3.rtData", initRtDataObserver())
        }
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
