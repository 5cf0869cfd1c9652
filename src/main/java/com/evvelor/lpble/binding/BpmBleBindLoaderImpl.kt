/*
 * Registers sync-time and info events for one model using the base class's observers. The
 * overrides here only log a tag and then return the inherited observer, so event handling is
 * unchanged.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class BpmBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bpm.sync.time", initSyncTimeObserver())
        registerBleNotify("com.welsanex.ble.bpm.info", initGetInfoObserver())
    }

    /**
     * The log line runs once, when the observer is built during registration, not on each event it
     * receives.
     */
    override fun initSyncTimeObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initSyncTimeObserver")
        return super.initSyncTimeObserver()
    }


    override fun initGetInfoObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initGetInfoObserver")
        return super.initGetInfoObserver()
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> {
        LogUtils.d("initGetConfigObserver")
        return super.initGetConfigObserver()
    }
}
