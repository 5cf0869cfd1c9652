/*
 * Has no time or config step. After the ready signal for its model it requests device info, and
 * the info reply is then posted.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LemBleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.lem.device.info", initGetInfoObserver())
        observeReady(initOnReadyObserver())
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer

        postDeviceInfo(it)
    }

    /**
     * The coroutine runs on GlobalScope's default dispatcher, off the main thread, and calls
     * cmdDeviceInfo after a 1000 ms delay. It is not tied to this loader's lifetime.
     */
    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer

        GlobalScope.launch {
            delay(1000)
            cmdDeviceInfo()
        }
    }

}
