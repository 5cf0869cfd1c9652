/*
 * Starts on the ready event: 1500 ms after ready for this model, a coroutine requests device info.
 * The info reply is handled by the inherited info observer.
 */
package com.evvelor.lpble.binding

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class Pc80bBleBindLoaderImpl(model: Int): BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc80b.device.info", initGetInfoObserver())

        observeReady(initOnReadyObserver())
    }

    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer

        GlobalScope.launch {
            delay(1500L)
            cmdDeviceInfo()
        }
    }
}
