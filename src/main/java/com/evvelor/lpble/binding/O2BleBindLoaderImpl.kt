/*
 * Wires oxy events into a chain that ends with the device info and config being posted. After a
 * SetTIME sync, model 29 asks for box info first; that handler posts the box info to the listener
 * and then requests device info. Every other model requests device info directly. Raw response
 * bytes are forwarded on a separate path.
 */
package com.evvelor.lpble.binding

import androidx.lifecycle.Observer
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class O2BleBindLoaderImpl(model: Int) : BaseBleBindLoader(model) {
    override fun registerAllNotify() {
        if (model == 29) {
            registerBleNotify("com.welsanex.ble.oxy.box.info", initGetBabyO2nBoxInfoObserver())
        }
        registerBleNotify("com.welsanex.ble.oxy.info", initGetInfoObserver())
        registerBleNotify("com.welsanex.ble.oxy.sync", initSyncTimeObserver())

        registerBleNotify("com.welsanex.ble.oxy.response.bytes", initGetInfoByteObserver())
    }

    override fun initSyncTimeObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        // The cast assumes the interface registered for this model is an OxyBleInterface; any
        // other type throws.
        val bi = LpBleUtil.getInterface(model) as OxyBleInterface
        val settingType = bi.settingType
        if (settingType.isEmpty()) return@Observer
        // Only the first pending setting type decides the next step; any type other than SetTIME
        // ends the chain here.
        when (settingType[0]) {
            "SetTIME" -> {
                // model 29 reads the box info before the device info
                if (model == 29) {
                    cmdBabyO2nBoxInfo()
                } else {
                    cmdDeviceInfo()
                }
            }
            else -> {

            }
        }
    }

    override fun initGetInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postDeviceInfo(it)
        postDeviceConfig(it)
    }

    private fun initGetBabyO2nBoxInfoObserver() = Observer<InterfaceEvent> {
        if (!checkEvent(it.model)) return@Observer
        postMsg(model) {
            (bleCmdListener as O2BleBindListener).onReceiveBabyO2nBoxInfo(model, it.data as LepuDevice)
        }
        cmdDeviceInfo()
    }

    fun cmdBabyO2nBoxInfo() {
        LpBleUtil.getBabyO2nBoxInfo(model)
    }

    /**
     * Forwards every response-bytes event as it arrives, without the checkEvent model filter that
     * the other observers apply.
     */
    private fun initGetInfoByteObserver() = Observer<InterfaceEvent> {
        postCmdResBytes(it.data as ResponseBytes)
    }
}
