/*
 * Posts device info when the info event for this model arrives. For models where BleControl
 * reports PC300 or PC200, it also observes the ready event. That observer sends nothing after its
 * model check, so no request starts on connect.
 */
package com.evvelor.lpble.binding

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

@SuppressLint("CheckResult")
class PC300BleBindLoaderImpl(model: Int) :  BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc300.device.info", initGetInfoObserver())

        if (BleControl.isPc300(model) || BleControl.isPc200(model)) {
            observeReady(initOnReadyObserver())
        }
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
    }

    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer
        // currently, do not send a command when device connect
    }
}
