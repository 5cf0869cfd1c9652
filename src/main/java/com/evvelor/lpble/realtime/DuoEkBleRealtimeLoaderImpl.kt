/*
 * Turns DuoEk real-time events into two outputs: the device's current status, posted as an Int on
 * the DUOEK_STATUS LiveEventBus channel, and the event itself, forwarded through postRtData.
 * registerAllNotify picks the bus key by model, and both keys get the same kind of observer.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

class DuoEkBleRealtimeLoaderImpl(model: Int) : BaseBleRealtimeLoader(model) {

    companion object {
        const val DUOEK_STATUS = "DuoEk_Status"
    }

    override fun registerAllNotify() {
        // Models for which neither BleControl.isEr1 nor isEr2 is true register no observer here.
        if (BleControl.isEr1(model)) {
            registerBleNotify("com.welsanex.ble.er1.rtData", initRtDataObserver())
        } else if (BleControl.isEr2(model)) {
            registerBleNotify("com.welsanex.ble.er2.realtime.data", initRtDataObserver())
        }
    }

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        return Observer {
            // The status is posted before checkEvent runs, so it reaches DUOEK_STATUS even for
            // events that checkEvent rejects; other data types post no status.
            val data = it.data
            if (data is Er1BleResponse.RtData) {
                LiveEventBus.get<Int>(DUOEK_STATUS).post(data.param.curStatus)
            } else if (data is Er2RtData) {
                LiveEventBus.get<Int>(DUOEK_STATUS).post(data.rtParam.currentState)
            }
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
