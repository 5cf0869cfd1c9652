package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toUInt

/** Battery: state (1; 0 normal, 1 charging, 2 full, 3 low), percent (1), voltage in mV (2). */
class KtBleBattery(val bytes: ByteArray) {
    var state: Int = ByteUtils.byte2UInt(bytes[0])
    var percent: Int = ByteUtils.byte2UInt(bytes[1])
    var vol: Int = if (bytes.size >= 4) bytes.copyOfRange(2, 4).toUInt() else 0

    override fun toString(): String = "KtBleBattery(state=$state, percent=$percent, vol=$vol)"
}
