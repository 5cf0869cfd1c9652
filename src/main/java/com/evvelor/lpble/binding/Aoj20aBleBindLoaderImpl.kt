/*
 * Binding loader for one model: after the time-set event it requests device info, and when the
 * info event arrives it passes it to the listener. The config observer is never registered here.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class Aoj20aBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.aoj20a.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.aoj20a.device.data", initGetInfoObserver())
    }

    // 设置时间
    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        cmdDeviceInfo()
    }

    // 监听DeviceInfo
    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> = super.initGetConfigObserver()
}
