/*
 * Runs the same time, config, info handshake for two models and picks the event keys by exact
 * model number. Each observer first filters on checkEvent, then either requests the next step or
 * posts the result.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class Er3BleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // Model 151 uses the lepod keys and model 152 the er3 keys. Any other model registers
        // nothing, so the chain never starts.
        when (model) {
            151 -> {
                registerBleNotify("com.welsanex.ble.lepod.set.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.lepod.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.lepod.get.config", initGetConfigObserver())
            }
            152 -> {
                registerBleNotify("com.welsanex.ble.er3.set.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.er3.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.er3.get.config", initGetConfigObserver())
            }
        }
    }

    /**
     * Time sync leads to a config request here, not to an info request.
     */
    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceConfig()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
    }

    override fun initGetConfigObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceConfig(it)
        cmdDeviceInfo()
    }

}
