/*
 * Binding loader that requests device info when the ready event for its model arrives, then posts
 * the info event to the listener. Its config and sync-time observers do nothing and are not
 * registered.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class BiolandBgmBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // Kept by observeReady, so clear() removes it. It requests info on ready events for this
        // loader's model.
        observeReady(initReadyObserver())
        registerBleNotify("com.welsanex.ble.bioland.bgm.device.info", initGetInfoObserver())
    }

    /**
     * The ready event's payload is the model Int itself, so it goes straight to checkEvent.
     */
    private fun initReadyObserver(): Observer<Int> = Observer {
        if (!checkEvent(it)) return@Observer
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> = Observer {
    }

    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
    }
}
