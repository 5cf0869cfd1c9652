package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.s8
import com.welsanex.blepro.utils.u16

/** Blood pressure result: deflate flag, pressure (2), sys (2), dia (2), mean (2), pr (2), code. */
class Bp2DataBpResult(val bytes: ByteArray) {
    val sys: Int = bytes.u16(3)
    val dia: Int = bytes.u16(5)
    val pr: Int = bytes.u16(9)
    val code: Int = bytes.s8(11)

    override fun toString(): String = "Bp2DataBpResult(sys=$sys, dia=$dia, pr=$pr, code=$code)"
}
