/*
 * Drives a three-step handshake for a blood-pressure family of models, chosen by the numeric model
 * passed in. The sync-time reply triggers a config request, the config reply is posted and then
 * triggers an info request, and the info reply is posted. Each observer first calls checkEvent on
 * the event's model, so replies for other models are dropped. Only the event keys differ between
 * the model groups; all groups share the same observers.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

class BpBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        // Models outside the four listed groups register nothing, so no observer ever fires for
        // them and the handshake never starts.
        when(model){
            19, 23, 31, 192 -> {
                registerBleNotify("com.welsanex.ble.bp2.sync.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.bp2.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.bp2.get.config.result", initGetConfigObserver())
            }
            52, 178 -> {
                registerBleNotify("com.welsanex.ble.le.bp2w.sync.utc.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.le.bp2w.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.le.bp2w.get.config", initGetConfigObserver())
            }
            136, 195, 196 -> {
                registerBleNotify("com.welsanex.ble.bp3.set.utc.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.bp3.get.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.bp3.get.config", initGetConfigObserver())
            }
            32 -> {
                registerBleNotify("com.welsanex.ble.bp2w.sync.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.bp2w.info", initGetInfoObserver())
                registerBleNotify("com.welsanex.ble.bp2w.get.config", initGetConfigObserver())
            }
        }
    }

    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceConfig()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }

    /**
     * Posting the config before calling cmdDeviceInfo keeps the order time, then config, then
     * info, with info as the final step.
     */
    override fun initGetConfigObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceConfig(it)
        cmdDeviceInfo()
    }

}
