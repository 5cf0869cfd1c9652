package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.s8
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** Blood pressure result: deflate flag, pressure (2), sys (2), dia (2), mean (2), pr (2), code. */
class Bp2DataBpResult(val bytes: ByteArray) {
    val isDeflate: Boolean = bytes.u8(0) == 1
    val pressure: Int = bytes.u16(1)
    val sys: Int = bytes.u16(3)
    val dia: Int = bytes.u16(5)
    val mean: Int = bytes.u16(7)
    val pr: Int = bytes.u16(9)
    val code: Int = bytes.s8(11)

    override fun toString(): String = "Bp2DataBpResult(sys=$sys, dia=$dia, mean=$mean, pr=$pr, code=$code)"
}
