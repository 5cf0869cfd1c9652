/*
 * Runs a two-step handshake. If checkEvent accepts the model of the set-time reply, cmdDeviceInfo
 * is sent, and the info reply is then posted; no config step is registered.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class CheckmeLiteBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.checkmele.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.checkmele.device.info", initGetInfoObserver())
    }

    /**
     * Info is requested straight after the time reply, with no config request in between.
     */
    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }
}
