/*
 * Starts from a ready signal rather than an event reply: once checkEvent accepts the ready model,
 * cmdSyncTime is sent. Set-time and info replies are handled by the base observers, and real-time
 * data is passed on to the listener.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class CheckmeProBleBIndLoaderImpl(model: Int) : BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        observeReady(initOnReadyObserver())
        registerBleNotify("com.welsanex.ble.checkme.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.checkme.device.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.checkme.rt.data", initRtDataObserver())
    }

    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer
        cmdSyncTime()
    }


    /**
     * bleCmdListener must implement CheckmeProBleBindListener, or the cast throws
     * ClassCastException when the message runs. Only the model is passed on, not the event
     * payload.
     */
    private fun initRtDataObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postMsg(model) {
            (bleCmdListener as CheckmeProBleBindListener).onReceiveRtData(model)
        }
    }
}
