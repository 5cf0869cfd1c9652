/*
 * Chains the pf10aw1 handshake in a fixed order. The UTC time event requests config, the config
 * event posts the config and then requests info, and the info event posts device info. Events for
 * other models are dropped at each step.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class Pf10IIBleBindLoaderImpl(model: Int): BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pf10aw1.set.utc.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.get.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.get.config", initGetConfigObserver())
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
