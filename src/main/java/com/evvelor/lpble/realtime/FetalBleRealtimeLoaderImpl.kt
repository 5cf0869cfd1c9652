/*
 * Adds one real-time key for a few models on top of the base registrations. Events whose model
 * checkEvent accepts are forwarded to postRtData, and failure events to postRtDataFail.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class FetalBleRealtimeLoaderImpl(model: Int)  : BaseBleRealtimeLoader(model){

    override fun registerAllNotify() {
        super.registerAllNotify()
        // Each model maps to one bus key: 12 and 50 to the ad5 key, 21 to the vcomin key, 28 to
        // the fhr device info key. Any other model adds nothing after the base call.
        when(model){
            12, 50 ->{
                registerBleNotify("com.welsanex.ble.ad5.rt.hr", initRtDataObserver())
                return
            }
            21 ->{
                registerBleNotify("com.welsanex.ble.vcomin.rt.hr", initRtDataObserver())
                return
            }
            28 ->{
                registerBleNotify("com.welsanex.ble.fhr.device.info", initRtDataObserver())
                return
            }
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
