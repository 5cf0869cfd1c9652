/*
 * Binding loader that acts only when BleControl.isBp3C accepts its model. It runs this chain: the
 * ready event triggers tmbRegister, the login event triggers time sync, the time-set event
 * requests info, and the info event posts to the listener. For any other model nothing is
 * subscribed, so the loader never reacts.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl

class Bp3CBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // When this is false, readyObserver stays uninitialized, which unregisterAllNotify checks
        // before removing it, and the notify map stays empty.
        if (BleControl.isBp3C(model)) {
            observeReady(initOnReadyObserver())
            registerBleNotify("com.welsanex.ble.tmb.login", initLoginObserver())
            registerBleNotify("com.welsanex.ble.tmb.set.time", initSyncTimeObserver())
            registerBleNotify("com.welsanex.ble.tmb.get.info", initGetInfoObserver())
        }
    }

    /**
     * Gets the bare model Int from the ready event and starts the chain by registering with the
     * device.
     */
    private fun initOnReadyObserver(): Observer<Int> = Observer {
        if (!checkEvent(it)) return@Observer

        LpBleUtil.tmbRegister(model)
    }

    /**
     * Login is the step after tmbRegister; a successful login triggers the time sync.
     */
    private fun initLoginObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        cmdSyncTime()
    }

    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        cmdDeviceInfo()
    }

    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }
}
