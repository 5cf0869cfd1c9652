package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** AP-20 oximeter packets. */
class Ap20BleResponse {

    /** spo2, pr (2), pi (x10), status (bit 1: probe off), battery level. */
    class RtBoParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Int = bytes.u8(3)
        val isProbeOff: Boolean = (bytes.u8(4) and 0x02) != 0
        val battery: Int = bytes.u8(5)
    }

    /** Breath rate and its sign flag. */
    class RtBreathParam(val bytes: ByteArray) {
        val rr: Int = bytes.u8(0)
        val sign: Int = bytes.u8(1)

        override fun toString(): String = "RtBreathParam(rr=$rr, sign=$sign)"
    }

    class RtBoWave(val bytes: ByteArray) {
        val waveIntData: IntArray = IntArray(bytes.size) { bytes.u8(it) and 0x7F }
    }
}
