package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** PC-60FW finger oximeter packets (payload after the 0xAA 0x55 token head). */
class PC60FwBleResponse {

    /** spo2, pr (2), pi (x10), status (bit 1: probe off), battery level. */
    class RtDataParam(val byteArray: ByteArray) {
        val spo2: Int = byteArray.u8(0)
        val pr: Int = byteArray.u16(1)
        val pi: Int = byteArray.u8(3)
        val isProbeOff: Boolean = (byteArray.u8(4) and 0x02) != 0
        val battery: Int = byteArray.u8(5)
    }

    /** One byte per wave sample (bit 7 marks a pulse). */
    class RtDataWave(val byteArray: ByteArray) {
        val waveIntData: IntArray = IntArray(byteArray.size) { byteArray.u8(it) and 0x7F }
    }

    class WorkingStatus(val byteArray: ByteArray) {
        val mode: Int = byteArray.u8(0)
        val step: Int = byteArray.u8(1)
    }
}
