package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u8

/** PC-300 device information: software version (major, minor), hardware version, battery level (0..4), battery status. */
class Pc300DeviceInfo(val bytes: ByteArray) {
    val softwareV: String = "${bytes.u8(0)}.${bytes.u8(1)}"
    val hardwareV: String = "${bytes.u8(2)}"
    val batLevel: Int = bytes.u8(3)
    val batStatus: Int = bytes.u8(4)
}
