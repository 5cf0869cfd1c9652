/*
 * Registers set-time and info events for one model and relies wholly on the base class's
 * observers, since neither is overridden.
 */
package com.evvelor.lpble.binding

class CkPodBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.checkme.pod.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.checkme.pod.device.info", initGetInfoObserver())
    }


}
