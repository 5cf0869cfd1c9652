package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * PC-60FW finger oximeters, in the 0xAA 0x55 frames of [PcFrameBleInterface]. The oximeter (token
 * 0x0F) sends its parameters, wave, battery and working status by itself once connected; the
 * device information is asked with token 0xF0.
 */
class Pc60FwBleInterface(model: Int) : PcFrameBleInterface(model, "pc60fw") {

    override val tag = "Pc60FwBleInterface"

    override fun onFrame(token: Int, type: Int, content: ByteArray) {
        when (token) {
            TOKEN_OXY -> when (type) {
                TYPE_OXY_PARAM -> post("rt.data.param", PC60FwBleResponse.RtDataParam(content))
                TYPE_OXY_WAVE -> post("rt.data.wave", PC60FwBleResponse.RtDataWave(content))
                TYPE_BATTERY -> post("battery", ByteUtils.byte2UInt(content.firstOrNull() ?: 0))
                TYPE_WORKING_STATUS -> post("working.status", PC60FwBleResponse.WorkingStatus(content))
            }
            TOKEN_INFO -> when (type) {
                TYPE_INFO -> post("device.info", BoDeviceInfo(content))
            }
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    /** Asks the oximeter to (keep) sending its parameters and wave. */
    override fun getRtData() = send(TOKEN_OXY, TYPE_OXY_ENABLE, byteArrayOf(1))

    companion object {
        const val TYPE_BATTERY = 0x03
        const val TYPE_WORKING_STATUS = 0x21
    }
}
