/*
 * Registers only the device-info topic, answered by the inherited info observer.
 */
package com.evvelor.lpble.binding

class PC100BleBindLoaderImpl(model: Int): BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc100.device.info", initGetInfoObserver())
    }
}
