package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent

class BiolandBgmBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    // Set by registerAllNotify from the base init, so it takes no initializer.
    private lateinit var readyObserver: Observer<Int>

    override fun registerAllNotify() {
        // Not tracked in registeredNotifyMap, so unregisterAllNotify removes it. It requests info
        // on ready events for this loader's model.
        readyObserver = initReadyObserver()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observeForever(readyObserver)
        registerBleNotify("com.welsanex.ble.bioland.bgm.device.info", initGetInfoObserver())
    }

    override fun unregisterAllNotify() {
        super.unregisterAllNotify()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").removeObserver(readyObserver)
    }

    private fun initReadyObserver(): Observer<Int> = Observer {
        if (!checkEvent(it)) return@Observer
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }

    /**
     * Config and set-time are not registered for this device.
     */
    override fun initGetConfigObserver(): Observer<InterfaceEvent> = Observer {
    }

    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
    }
}
