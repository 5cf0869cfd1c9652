package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u8

/**
 * PC-300 device information: software version (two bytes, one digit a nibble: 0x40 0x08 is 4.0.0.8, as the app
 * compares it with 4001 and 4008 once the dots are dropped), hardware version, battery level (0..4), battery status.
 */
class Pc300DeviceInfo(val bytes: ByteArray) {
    val softwareV: String = listOf(bytes.u8(0) shr 4, bytes.u8(0) and 15, bytes.u8(1) shr 4, bytes.u8(1) and 15).joinToString(".")
    val hardwareV: String = "${bytes.u8(2)}"
    val batLevel: Int = bytes.u8(3)
    val batStatus: Int = bytes.u8(4)
}
