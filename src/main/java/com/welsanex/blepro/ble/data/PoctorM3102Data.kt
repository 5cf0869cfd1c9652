package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/**
 * PoctorM3102 result: type (0 glucose, 1 uric acid, 3 ketone), normal flag, result (2 bytes,
 * x10 for glucose and ketone, whole µmol/L for uric acid).
 */
class PoctorM3102Data(val bytes: ByteArray) {
    val type: Int = bytes.u8(0)
    val normal: Boolean = bytes.u8(1) == 0
    val result: Int = bytes.u16(2)

    override fun toString(): String = "PoctorM3102Data(type=$type, normal=$normal, result=$result)"
}
