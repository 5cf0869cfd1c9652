package com.evvelor.lpble.binding

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

@SuppressLint("CheckResult")
class PC300BleBindLoaderImpl(model: Int) :  BaseBleBindLoader(model) {
    // Set by registerAllNotify from the base init, so it takes no initializer.
    private lateinit var readyObserver: Observer<Int>

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc300.device.info", initGetInfoObserver())

        // The ready observer is attached only for PC300 and PC200 models.
        if (BleControl.isPc300(model) || BleControl.isPc200(model)) {
            readyObserver = initOnReadyObserver()
            LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observeForever(readyObserver)
        }
    }

    override fun unregisterAllNotify() {
        super.unregisterAllNotify()
        // Only the models that attach it have it set.
        if (this::readyObserver.isInitialized)
            LiveEventBus.get<Int>("com.welsanex.ble.device.ready").removeObserver(readyObserver)
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
    }

    /**
     * After the model check it sends nothing, so no device info request starts from this class.
     */
    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer
        // currently, do not send a command when device connect
    }
}
