/*
 * Runs the time, config, info handshake for ER1 or ER2 models. The set-time reply triggers
 * cmdDeviceConfig, the config reply is posted and then triggers cmdDeviceInfo, and the info reply
 * is posted. Every observer drops events whose model fails checkEvent.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

class DuoEkBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // isEr1 is tested first, so a model that matches both takes the ER1 keys, and a model that
        // matches neither registers nothing. ER1's config step listens on a vibrate config key.
        if (BleControl.isEr1(model)) {
            registerBleNotify("com.welsanex.ble.er1.set.time", initSyncTimeObserver())
            registerBleNotify("com.welsanex.ble.er1.info", initGetInfoObserver())
            registerBleNotify("com.welsanex.ble.er1.vibrate.config", initGetConfigObserver())
        } else if (BleControl.isEr2(model)) {
            registerBleNotify("com.welsanex.ble.er2.set.time", initSyncTimeObserver())
            registerBleNotify("com.welsanex.ble.er2.info", initGetInfoObserver())
            registerBleNotify("com.welsanex.ble.er2.get.config", initGetConfigObserver())
        }
    }

    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceConfig()
    }

    override fun initGetConfigObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceConfig(it)
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }
}
