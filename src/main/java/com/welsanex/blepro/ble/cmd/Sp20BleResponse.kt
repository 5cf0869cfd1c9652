package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** SP-20 oximeter packets. */
class Sp20BleResponse {

    /** spo2, pr (2), pi (x10), status (bit 1: probe off), battery level. */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Int = bytes.u8(3)
        val isProbeOff: Boolean = (bytes.u8(4) and 0x02) != 0
        val battery: Int = bytes.u8(5)
    }

    class RtWave(val bytes: ByteArray) {
        val waveIntData: IntArray = IntArray(bytes.size) { bytes.u8(it) and 0x7F }
    }

    /** Temperature: unit (0 °C, 1 °F), value (x100, 2 bytes). */
    class TempData(val bytes: ByteArray) {
        val unit: Int = bytes.u8(0)
        val value: Float = bytes.u16(1) / 100f
    }
}
