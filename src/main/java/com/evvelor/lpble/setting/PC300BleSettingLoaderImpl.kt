/*
 * Relays three PC300 setting replies to a PC300BleSettingListener and sends the glucometer type
 * command. registerAllNotify ties each private observer to its event key. Each observer drops
 * events that fail checkEvent, then posts its callback through postMsg with the event's model.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class PC300BleSettingLoaderImpl(model:Int):BaseBleSettingLoader(model) {
    private fun initSetGlucometerTypeObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            // Logs the raw data first, so a non-Boolean value is still recorded before the cast in
            // the posted block can throw.
            LogUtils.d("initSetGlucometerTypeObserver ${event.data}")
            postMsg(event.model){
                (bleCmdListener as PC300BleSettingListener).onSetGlucometerTypeResult(event.data as Boolean)
            }
        }
    }

    private fun initSetTempObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            postMsg(event.model){
                (bleCmdListener as PC300BleSettingListener).onSetTempResult(event.data as Boolean)
            }
        }
    }

    private fun initGetTempObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            // Here event.data must be an Int carrying the mode, unlike the Boolean results of the
            // other two observers.
            postMsg(event.model){
                (bleCmdListener as PC300BleSettingListener).onGetTempResult(event.data as Int)
            }
        }
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pc300.set.glucometer.type",initSetGlucometerTypeObserver())
        registerBleNotify("com.welsanex.ble.pc300.get.temp.mode",initGetTempObserver())
        registerBleNotify("com.welsanex.ble.pc300.set.temp.mode",initSetTempObserver())
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is PC300BleSettingListener
    }

    fun cmdSetPc300GlucometerType(type:Int){
        // Sends the type straight through LpBleUtil, with no stopRtTask step before it.
        LpBleUtil.setPc300GlucometerType(model,type)
    }
}
