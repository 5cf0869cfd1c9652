package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** PC-300 spot-check monitor packets (payload after the 0xAA 0x55 token head). */
class Pc300BleResponse {

    /** spo2, pr (2), pi (x10), status (bit 1: probe off). */
    class RtOxyParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val isProbeOff: Boolean = (bytes.u8(4) and 0x02) != 0
    }

    /** Temperature (x100 °C, 2 bytes) and its result flag. */
    class TempResult(val bytes: ByteArray) {
        val temp: Float = bytes.u16(0) / 100f
    }

    /** Result (0 ok, 1 low, 2 high), unit (0 mmol/L, 1 mg/dL), value (x10, 2 bytes). */
    class GluResult(val bytes: ByteArray) {
        val result: Int = bytes.u8(0)
        val unit: Int = bytes.u8(1)
        val data: Float = bytes.u16(2) / 10f
    }

    /** sys (2), dia, pulse rate. */
    class BpResult(val bytes: ByteArray) {
        val sys: Int = bytes.u16(0)
        val dia: Int = bytes.u8(2)
        val plus: Int = bytes.u8(3)
    }

    /** ECG result code and hr. */
    class EcgResult(val bytes: ByteArray) {
        val result: Int = bytes.u8(0)
        val hr: Int = bytes.u8(1)
    }

    /** ECG wave: sequence number, digit (gain), then 2-byte samples (12 bits, 2048 baseline). */
    class RtEcgWave(val bytes: ByteArray) {
        val seqNo: Int = bytes.u8(0)
        val digit: Int = bytes.u8(1)
        val waveIntData: IntArray = IntArray((bytes.size - 2).coerceAtLeast(0) / 2) { bytes.u16(2 + it * 2) and 0x0FFF }
        val wFs: FloatArray = FloatArray(waveIntData.size) { (waveIntData[it] - 2048) / 330f }
    }
}
