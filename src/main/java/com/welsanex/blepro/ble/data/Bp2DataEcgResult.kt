package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.s8
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32

/** ECG result: result word (4, signed: -1 poor signal, -2 under 30 s, ...), hr (2), qrs (2), pvcs (2), qtc (2), code. */
class Bp2DataEcgResult(val bytes: ByteArray) {
    val result: Int = bytes.u32(0).toInt()
    val hr: Int = bytes.u16(4)
    val code: Int = bytes.s8(12)

    override fun toString(): String = "Bp2DataEcgResult(result=$result, hr=$hr, code=$code)"
}
