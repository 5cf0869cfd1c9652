package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u8

/** LEM massager replies. */
class LemBleResponse {

    /** The state: power, battery, heat on/off, massage mode, level, time (as J.m1.ble.BleResponse.DeviseState). */
    class DeviceInfo(val bytes: ByteArray) {
        val battery: Int = bytes.u8(1)
        val heatMode: Boolean = bytes.u8(2) == 1
        val massageMode: Int = bytes.u8(3)
        val massageLevel: Int = bytes.u8(4)
        val massageTime: Int = bytes.u8(5)
    }
}
