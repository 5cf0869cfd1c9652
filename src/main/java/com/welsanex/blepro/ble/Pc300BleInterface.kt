package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.Pc300BleResponse
import com.welsanex.blepro.ble.data.Pc300DeviceInfo
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * PC-300 / PC200 multi-parameter monitors (SpO2, blood pressure, temperature, glucose, uric acid,
 * cholesterol, ECG), in the frames of [PcFrameBleInterface]. The oximeter's parameters come while
 * the app asks (getRtData); the other measurements are sent by the device when it has them. Blood
 * pressure is started and stopped by the app ([startBp], [stopBp]) or on the device: the cuff
 * pressure, then the result or, without one, the stop. Nothing more fixes the command numbers: the
 * tokens of temperature (0x72), glucose meter (0x73) and ECG (0x30) are chosen here.
 */
class Pc300BleInterface(model: Int) : PcFrameBleInterface(model, "pc300") {

    override val tag = "Pc300BleInterface"

    override fun onFrame(token: Int, type: Int, content: ByteArray) {
        when (token) {
            TOKEN_OXY -> if (type == TYPE_OXY_PARAM) post("oxy.rtparam", Pc300BleResponse.RtOxyParam(content))
            TOKEN_BP -> when (type) {
                TYPE_BP_STOP -> post("bp.stop", true)
                TYPE_BP_CUFF -> post("bp.rtdata", u16(content))
                TYPE_BP_RESULT -> post("bp.result", Pc300BleResponse.BpResult(content))
            }
            TOKEN_TEMP -> when (type) {
                TYPE_RESULT -> post("temp.result", Pc300BleResponse.TempResult(content))
                TYPE_GET -> post("get.temp.mode", u8(content))
                TYPE_SET -> post("set.temp.mode", u8(content) == 0)
            }
            TOKEN_GLU -> when (type) {
                TYPE_RESULT -> post("glu.result", Pc300BleResponse.GluResult(content))
                TYPE_GET -> post("get.glucometer.type", u8(content))
                TYPE_SET -> post("set.glucometer.type", u8(content) == 0)
                TYPE_GLU_UA -> post("ua.result", u16(content) / 100f)
                TYPE_GLU_CHOL -> post("chol.result", u16(content))
            }
            TOKEN_ECG -> when (type) {
                TYPE_ECG_WAVE -> post("ecg.rtwave", Pc300BleResponse.RtEcgWave(content))
                TYPE_ECG_RESULT -> post("ecg.result", Pc300BleResponse.EcgResult(content))
                TYPE_ECG_STOP -> post("ecg.stop", true)
            }
            TOKEN_INFO -> if (type == TYPE_INFO) post("device.info", Pc300DeviceInfo(content))
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    private fun u8(b: ByteArray) = if (b.isEmpty()) -1 else ByteUtils.byte2UInt(b[0])

    private fun u16(b: ByteArray) = if (b.size < 2) 0 else ByteUtils.byte2UInt(b[0]) or (ByteUtils.byte2UInt(b[1]) shl 8)

    fun startBp() = send(TOKEN_BP, TYPE_BP_START)

    fun stopBp() = send(TOKEN_BP, TYPE_BP_STOP)

    fun getGlucometerType() = send(TOKEN_GLU, TYPE_GET)

    fun setGlucometerType(type: Int) = send(TOKEN_GLU, TYPE_SET, byteArrayOf(type.toByte()))

    fun getTempMode() = send(TOKEN_TEMP, TYPE_GET)

    fun setTempMode(mode: Int) = send(TOKEN_TEMP, TYPE_SET, byteArrayOf(mode.toByte()))

    companion object {
        /** Temperature: 0x01 result (x100 °C, 2 bytes); 0x02 get / 0x03 set the mode (answer: mode / 0 when set). */
        const val TOKEN_TEMP = 0x72

        /**
         * Glucose meter: 0x01 result, 0x02 get / 0x03 set the glucometer type (answer: type /
         * 0 when set), 0x04 uric acid (x100 mmol/L, 2 bytes), 0x05 cholesterol (2 bytes).
         */
        const val TOKEN_GLU = 0x73

        /** ECG: 0x01 wave, 0x02 result, 0x03 measurement stopped without a result. */
        const val TOKEN_ECG = 0x30

        const val TYPE_RESULT = 0x01
        const val TYPE_GET = 0x02
        const val TYPE_SET = 0x03
        const val TYPE_GLU_UA = 0x04
        const val TYPE_GLU_CHOL = 0x05
        const val TYPE_ECG_WAVE = 0x01
        const val TYPE_ECG_RESULT = 0x02
        const val TYPE_ECG_STOP = 0x03
    }
}
