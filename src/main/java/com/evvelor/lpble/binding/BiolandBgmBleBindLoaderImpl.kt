package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent

class BiolandBgmBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // Not tracked in registeredNotifyMap, so clear() leaves it attached. It requests info on
        // ready events for this loader's model.
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observeForever(initReadyObserver())
        registerBleNotify("com.welsanex.ble.bioland.bgm.device.info", initGetInfoObserver())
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
