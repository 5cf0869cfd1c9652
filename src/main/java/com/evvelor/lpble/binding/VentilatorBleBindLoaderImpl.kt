/*
 * Routes ventilator BLE events through the base loader: a time-sync reply triggers a device-info
 * request, and the info reply is posted on. Both observers drop any event whose model fails
 * checkEvent.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class VentilatorBleBindLoaderImpl(model: Int): BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.ventilator.set.utc.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.ventilator.get.info", initGetInfoObserver())
    }

    override fun initSyncTimeObserver(): Observer<InterfaceEvent> {
        val observer = Observer<InterfaceEvent> { event ->
            if (!checkEvent(event.model)) return@Observer
            // Chains the info query so it runs only after time sync answers.
            cmdDeviceInfo()
        }
        return observer
    }

    override fun initGetInfoObserver(): Observer<InterfaceEvent> {
        val observer = Observer<InterfaceEvent> { event ->
            if (!checkEvent(event.model)) return@Observer
            postDeviceInfo(event)
        }
        return observer
    }
}
