/*
 * Registers four Lem setting keys on top of the base registrations. Each key gets its own
 * observer, which hands the event to the matching LemBleRealtimeListener callback when checkEvent
 * accepts the model. The real-time data and failure observers only run the checkEvent test and
 * forward nothing. Each factory logs once when its observer is built, not once per event.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class LemBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    override fun registerAllNotify() {
        super.registerAllNotify()
        // Keys and callbacks pair by name: heat mode, massage level, massage mode and massage
        // time.
        registerBleNotify("com.welsanex.ble.lem.set.heat.mode", onReceiveHeatMode())
        registerBleNotify("com.welsanex.ble.lem.set.massage.level", onReceiveMassageLevel())
        registerBleNotify("com.welsanex.ble.lem.set.massage.mode", onReceiveMassageMode())
        registerBleNotify("com.welsanex.ble.lem.set.massage.time", onReceiveMassageTime())

    }

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initRtDataObserver")
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    override fun initRtDataFailObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initRtDataObserver")
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    private fun onReceiveHeatMode(): Observer<InterfaceEvent> {
        LogUtils.d("onReceiveHeatMode")
        // bleCmdListener is cast on every accepted event, so it must already be a
        // LemBleRealtimeListener at that point. A different type, or null, makes the cast throw.
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as LemBleRealtimeListener).onReceiveHeatMode(it)
        }
    }

    private fun onReceiveMassageMode(): Observer<InterfaceEvent> {
        LogUtils.d("onReceiveMassageMode")
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as LemBleRealtimeListener).onReceiveMassageMode(it)
        }
    }

    private fun onReceiveMassageLevel(): Observer<InterfaceEvent> {
        LogUtils.d("onReceiveMassageLevel")
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as LemBleRealtimeListener).onReceiveMassageLevel(it)
        }
    }

    private fun onReceiveMassageTime(): Observer<InterfaceEvent> {
        LogUtils.d("onReceiveMassageTime")
        return  Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as LemBleRealtimeListener).onReceiveMassageTime(it)
        }
    }

}
