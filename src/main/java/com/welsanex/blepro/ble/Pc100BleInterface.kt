package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.Pc100BleResponse
import com.welsanex.blepro.ble.data.Pc100DeviceInfo
import com.welsanex.blepro.utils.LepuBleLog

/**
 * PC-100 spot-check monitor (SpO2 and blood pressure), in the frames of [PcFrameBleInterface].
 * The oximeter's parameters come while the app asks (getRtData); a parameter packet whose status
 * marks the probe off is told as "bo.finger.out". A blood pressure measurement is started and
 * stopped by the app ([startBp], [stopBp]) or on the device; the device tells the start, the cuff
 * pressure, its state, and then the result, a failure or the stop.
 */
class Pc100BleInterface(model: Int) : PcFrameBleInterface(model, "pc100") {

    override val tag = "Pc100BleInterface"

    override fun onFrame(token: Int, type: Int, content: ByteArray) {
        when (token) {
            TOKEN_OXY -> when (type) {
                TYPE_OXY_PARAM -> if (content.size > 4 && (content[4].toInt() and 0x02) != 0) {
                    post("bo.finger.out", true)
                } else {
                    post("bo.rtparam", Pc100BleResponse.RtBoParam(content))
                }
                TYPE_OXY_WAVE -> post("bo.rtwave", Pc100BleResponse.RtBoWave(content))
            }
            TOKEN_BP -> when (type) {
                TYPE_BP_START -> post("bp.start", true)
                TYPE_BP_STOP -> post("bp.stop", true)
                TYPE_BP_CUFF -> post("bp.rtdata", Pc100BleResponse.RtBpData(content))
                TYPE_BP_RESULT -> post("bp.result", Pc100BleResponse.BpResult(content))
                TYPE_BP_ERROR -> post("bp.error.result", Pc100BleResponse.BpResultError(content))
                TYPE_BP_STATUS -> post("bp.status", Pc100BleResponse.BpStatus(content))
            }
            TOKEN_INFO -> if (type == TYPE_INFO) post("device.info", Pc100DeviceInfo(content))
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    fun startBp() = send(TOKEN_BP, TYPE_BP_START)

    fun stopBp() = send(TOKEN_BP, TYPE_BP_STOP)
}
