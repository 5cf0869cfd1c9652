package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u8

/** PC-100 device information: software version (major, minor), hardware version, 16-byte serial number. */
class Pc100DeviceInfo(val bytes: ByteArray) {
    val softwareV: String = "${bytes.u8(0)}.${bytes.u8(1)}"
    val hardwareV: String = "${bytes.u8(2)}"
    val sn: String = bytes.text(3, 16)
}
