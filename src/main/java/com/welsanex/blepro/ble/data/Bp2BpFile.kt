package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * A BP2 blood pressure file: file version, file type (1), measure time (4, s), 4 reserved
 * bytes, status, sys (2), dia (2), mean (2), pr (2), measure mode.
 */
class Bp2BpFile(val bytes: ByteArray) {
    val measureTime: Long = bytes.u32(2)
    val sys: Int = bytes.u16(11)
    val dia: Int = bytes.u16(13)
    val mean: Int = bytes.u16(15)
    val pr: Int = bytes.u16(17)
    val measureMode: Int = bytes.u8(19)

    override fun toString(): String = "Bp2BpFile(time=$measureTime, $sys/$dia, mean=$mean, pr=$pr, mode=$measureMode)"
}
