package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u8

/** LEM massager replies. */
class LemBleResponse {

    /** battery, heat on/off, massage mode, level, time (min). */
    class DeviceInfo(val bytes: ByteArray) {
        val battery: Int = bytes.u8(0)
        val heatMode: Boolean = bytes.u8(1) == 1
        val massageMode: Int = bytes.u8(2)
        val massageLevel: Int = bytes.u8(3)
        val massageTime: Int = bytes.u8(4)
    }
}
