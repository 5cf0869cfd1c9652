/*
 * Picks, by model number, which event topics feed the info chain, so a model outside every group
 * registers nothing. Some groups start on a set-time event and then request device info. Others
 * start on the ready event, which requests device info after a delay. Either way, the info event
 * posts both device info and config.
 */
package com.evvelor.lpble.binding

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class OxyBleBindLoaderImpl(model: Int): BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        // Model 54 and the large group below share the ready-driven start and differ only in the
        // topic that carries the info reply.
        when(model){
            54 -> {
                observeReady(initOnReadyObserver())
                registerBleNotify("com.welsanex.ble.pc68b.device.info", initGetInfoObserver())
            }
            41, 100 -> {
                registerBleNotify("com.welsanex.ble.ap20.set.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.ap20.device.info", initGetInfoObserver())
            }
            51, 93, 99 -> {
                registerBleNotify("com.welsanex.ble.sp20.set.time", initSyncTimeObserver())
                registerBleNotify("com.welsanex.ble.sp20.device.info", initGetInfoObserver())
            }
            14, 30, 36, 37, 42, 57, 58, 60, 70, 80, 81,
            83, 84, 85, 86, 87, 88, 89, 90,
            97, 98, 109, 139, 140, 141, 162, 190,
            -> {
                observeReady(initOnReadyObserver())
                registerBleNotify("com.welsanex.ble.pc60fw.device.info", initGetInfoObserver())
            }
        }
    }

    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        cmdDeviceInfo()
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
        postDeviceConfig(it)
    }

    /**
     * Adds no behaviour; it only returns the base class observer.
     */
    override fun initGetConfigObserver(): Observer<InterfaceEvent> {
        return super.initGetConfigObserver()
    }

    /**
     * The ready event carries only the model number. Only the models listed below go on to request
     * info; any other model only logs.
     */
    private fun initOnReadyObserver() = Observer<Int> {
        if (!checkEvent(it)) return@Observer
        // The empty branches let a listed model fall through to the delayed request; model 85, for
        // example, matches through the 83..89 range.
        if (model == 14  || model == 30  ||
            model == 42  || model == 54  ||
            model == 60  || model == 90  ||
            model == 109 || model == 140 ||
            model == 162 || model == 190 ||
            model == 57  || model == 58  ||
            model == 97  || model == 98  ||
            model == 70  || model == 80  ||
            model == 81  || model in 83..89 ||
            model == 139 || model == 141) {
        }else if (model == 35 || model == 36 || model == 37) {
        }else{
            LogUtils.d("model type is error")
            return@Observer
        }
        // request the device info a moment after the device is ready
        GlobalScope.launch {
            // Runs inside a launched coroutine, so the 1500 ms wait does not hold up the observer
            // callback.
            delay(1500L)
            cmdDeviceInfo()
        }
    }
}
