package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** VTM 20F (FS20F) oximeter packets. */
class Vtm20fBleResponse {

    /** spo2, pr (2), pi (x10). */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Float = bytes.u8(3) / 10f
    }

    /** One wave sample and the sensor-off flag. */
    class RtWave(val bytes: ByteArray) {
        val wave: Int = bytes.u8(0)
        val isSensorOff: Boolean = bytes.u8(1) != 0

        override fun toString(): String = "RtWave(wave=$wave, isSensorOff=$isSensorOff)"
    }
}
