/*
 * Drives a binding sequence from two device events: an info event triggers a config request, and
 * the config event is then posted on. Events whose model fails checkEvent are ignored.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class BabyPatchBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bbsm.p1.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.bbsm.p1.get.config", initGetConfigObserver())
    }

    /**
     * 获取设备信息
     */
    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer { it ->
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("bbsmp1 getInfo成功")
        // The config request is sent before the info is posted, which chains the info step into
        // the config step.
        cmdDeviceConfig()
        postDeviceInfo(it)
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer
        LogUtils.d("bbsmp1 getConfig成功")
        postDeviceConfig(it)
    }
}
