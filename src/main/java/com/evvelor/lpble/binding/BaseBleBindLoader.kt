/*
 * Base for binding loaders. By default the time-set event requests device info, the info event
 * requests config and posts the info, and the config event posts the config. Commands go out
 * through LpBleUtil with this loader's model. Results reach a BleBindListener through postMsg. The
 * device-ready observer is stored apart from the map because that event carries a bare model Int.
 * No error notifications are registered.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.base.BaseBleLoader

abstract class BaseBleBindLoader(
    model: Int
) : BaseBleLoader(model), BleBindCmdNotify {

    // Set by observeReady from registerAllNotify, which the base init calls, so it takes no
    // initializer.
    private lateinit var readyObserver: Observer<Int>

    /**
     * Observes the device ready event, which carries a bare model Int, and keeps the observer so
     * unregisterAllNotify (and so clear()) removes it.
     */
    fun observeReady(observer: Observer<Int>) {
        readyObserver = observer
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").observeForever(observer)
    }

    /**
     * Clears the map-tracked observers first, then the separately stored ready observer.
     */
    override fun unregisterAllNotify() {
        super.unregisterAllNotify()
        // Only the loaders and models that observe the ready event have it set.
        if (this::readyObserver.isInitialized)
            LiveEventBus.get<Int>("com.welsanex.ble.device.ready").removeObserver(readyObserver)
    }

    /**
     * Default first step: once the time is set, ask for device info.
     */
    override fun initSyncTimeObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        cmdDeviceInfo()
    }

    // 监听DeviceInfo
    override fun initGetInfoObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        cmdDeviceConfig()
        postDeviceInfo(it)
    }

    override fun initGetConfigObserver(): Observer<InterfaceEvent> = Observer {
        if (!checkEvent(it.model)) return@Observer

        postDeviceConfig(it)
    }

    fun cmdSyncTime() {
        LogUtils.d("enter cmdSyncTime...")
        LpBleUtil.syncTime(model)
    }

    fun cmdDeviceInfo() {
        LogUtils.d("enter cmdDeviceInfo...")
        LpBleUtil.getInfo(model)
    }

    fun cmdDeviceConfig() {
        LogUtils.d("enter cmdDeviceConfig...")
        LpBleUtil.getConfig(model)
    }

    /**
     * checkEvent rejects a wrong model or a missing listener early. postMsg then also checks the
     * listener type, which keeps the cast safe.
     */
    fun postDeviceInfo(event: InterfaceEvent) {
        if (!checkEvent(event.model)) return

        postMsg(event.model) {
            (bleCmdListener as BleBindListener).onReceiveDeviceInfo(event)
        }
    }

    fun postDeviceConfig(event: InterfaceEvent) {
        if (!checkEvent(event.model)) return

        postMsg(event.model) {
            (bleCmdListener as BleBindListener).onReceiveDeviceConfig(event)
        }
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is BleBindListener
    }

    /**
     * Uses the loader's own model, so the model check always passes; only the presence and type of
     * the listener gate delivery.
     */
    fun postCmdResBytes(data: ResponseBytes) {
        postMsg(model) {
            (bleCmdListener as BleBindListener).onReceiveCmdResBytes(model, data)
        }
    }

    /**
     * Left empty, so the error map stays empty and unregisterAllErrorNotify has nothing to remove.
     */
    override fun registerAllResponseErrorNotify() {
    }
}
