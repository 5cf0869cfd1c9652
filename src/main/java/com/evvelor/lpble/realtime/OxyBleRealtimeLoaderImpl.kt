/*
 * Routes realtime BLE events for a group of oximeter models. registerAllNotify first runs the base
 * registrations, then picks event keys by model and binds each key to a new observer from
 * initRtDataObserver. Every observer drops events whose model fails checkEvent and forwards the
 * rest to postRtData. initRtDataFailObserver filters the same way but forwards to postRtDataFail.
 * Models outside the lists get only the base registrations.
 */
package com.evvelor.lpble.realtime

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class OxyBleRealtimeLoaderImpl(model: Int): BaseBleRealtimeLoader(model) {

    override fun initRtDataObserver(): Observer<InterfaceEvent> {
        LogUtils.d("enter initRtWareDataObserver")
        // Each call builds a new Observer, so every key registered below has its own instance, and
        // this log line prints once per key.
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

    override fun registerAllNotify() {
        super.registerAllNotify()
        // Device model codes, grouped by the event family each one reports through
        when (model) {
            15 -> {
                registerBleNotify("com.welsanex.ble.vtm20f.rtparam", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.vtm20f.rtwave", initRtDataObserver())
            }

            54 -> {
                registerBleNotify("com.welsanex.ble.pc68b.rtparam", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.pc68b.rtwave", initRtDataObserver())
            }
            // These models share three keys, the third carrying working status, and all three go
            // through the same realtime-data observer as the parameter and wave keys.
            14, 30, 35, 36, 37, 42, 57, 58, 60, 70, 80, 81,
            83, 84, 85, 86, 87, 88, 89, 90, 97, 98,
            109, 139, 140, 141, 162, 190 -> {
                registerBleNotify("com.welsanex.ble.pc60fw.rt.data.param", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.pc60fw.rt.data.wave", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.pc60fw.working.status", initRtDataObserver())
            }

            // Here the third key carries temperature data, which postRtData forwards like the
            // others.
            51, 93, 99 -> {
                registerBleNotify("com.welsanex.ble.sp20.rtparam", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.sp20.rtwave", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.sp20.temp.data", initRtDataObserver())
            }


            133, 134, 181 -> {
                registerBleNotify("com.welsanex.ble.pf10aw1.rt.param", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.pf10aw1.rt.wave", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.pf10aw1.working.status", initRtDataObserver())
            }

            // Models 41 and 100 add a breath parameter key alongside the oxygen parameter and wave
            // keys.
            41, 100 -> {
                registerBleNotify("com.welsanex.ble.ap20.bo.rtparam", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.ap20.bo.rtwave", initRtDataObserver())
                registerBleNotify("com.welsanex.ble.ap20.breath.rtparam",initRtDataObserver())
            }
        }
        LogUtils.d("registerAllNotify end, model =$model")
    }
}
