/*
 * Routes PC80B tracking, continuous-data, continuous-end and battery-level events to postRtData
 * once they pass the model check, and sends failures to postRtDataFail.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class Pc80bRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    /**
     * This method does not call super.registerAllNotify(), so it binds only these four keys.
     */
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc80b.track.data", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc80b.continuous.data", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc80b.continuous.data.end", initRtDataObserver())
        registerBleNotify("com.welsanex.ble.pc80b.bat.level", initRtDataObserver())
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
