/*
 * Binding loader that chains three steps. The time-set event requests the device config. The
 * config event posts the config to the listener and then requests the device info. The info event
 * posts the info to the listener.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class BabySleepClipBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bbsm.p1.set.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.bbsm.p1.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.bbsm.p1.get.config", initGetConfigObserver())
    }

    /**
     * The success log comes before the model check, so it prints for an event of any model.
     */
    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
        LogUtils.d("bbsmp1 SyncTime成功")

        if (!checkEvent(it.model)) return@Observer
        cmdDeviceConfig()
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("bbsmp1 GetConfig成功")

        postDeviceConfig(it)
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("bbsmp1 getInfo成功")

        postDeviceInfo(it)
    }
}
