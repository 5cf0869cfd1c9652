/*
 * Drives a two-step handshake. When the set-time event for this loader's model arrives, it
 * requests device info, and the info event that answers is posted on through postDeviceInfo.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class IxnedexBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.ixnedex.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.ixnedex.device.info", initGetInfoObserver())
    }

    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
    }
}
