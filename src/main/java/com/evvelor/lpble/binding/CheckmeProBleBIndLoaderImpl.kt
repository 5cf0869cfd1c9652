package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent

class CheckmeProBleBIndLoaderImpl(model: Int) : BaseBleBindLoader(model) {
    // Set by registerAllNotify from the base init, so it takes no initializer.
    private lateinit var readyObserver: Observer<Int>

    override fun registerAllNotify() {
        // The ready event carries a bare model Int, hence the Observer<Int>.
        readyObserver = initOnReadyObserver()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observeForever(readyObserver)
        registerBleNotify("com.welsanex.ble.checkme.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.checkme.device.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.checkme.rt.data", initRtDataObserver())
    }

    override fun unregisterAllNotify() {
        super.unregisterAllNotify()
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").removeObserver(readyObserver)
    }

    /**
     * Time sync is requested only once the device reports ready.
     */
    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer
        cmdSyncTime()
    }


    private fun initRtDataObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        // bleCmdListener must implement CheckmeProBleBindListener or this cast throws; only the
        // model is passed on.
        postMsg(model) {
            (bleCmdListener as CheckmeProBleBindListener).onReceiveRtData(model)
        }
    }
}
