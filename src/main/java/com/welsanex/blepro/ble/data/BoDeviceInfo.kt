package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u8

/** Finger oximeter device information: software version (major, minor), hardware version. */
class BoDeviceInfo(val bytes: ByteArray) {
    val softwareV: String = "${bytes.u8(0)}.${bytes.u8(1)}"
    val hardwareV: String = "${bytes.u8(2)}"
}
