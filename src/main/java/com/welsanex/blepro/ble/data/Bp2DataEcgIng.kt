package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32

/**
 * ECG measuring data (as the ECG part of Bp3DataBpEcgIng): duration (4, s), flag word (4; bit 0
 * poor signal, bit 1 lead off), hr (2).
 */
class Bp2DataEcgIng(val bytes: ByteArray) {
    val curDuration: Int = bytes.u32(0).toInt()
    private val flag: Int = bytes.u32(4).toInt()
    val isPoolSignal: Boolean = flag and 0x01 != 0
    val isLeadOff: Boolean = flag and 0x02 != 0
    val hr: Int = bytes.u16(8)

    override fun toString(): String =
        "Bp2DataEcgIng(curDuration=$curDuration, isPoolSignal=$isPoolSignal, isLeadOff=$isLeadOff, hr=$hr)"
}
