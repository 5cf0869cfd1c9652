package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** AOJ-20A thermometer packets. */
class Aoj20aBleResponse {

    /** A measurement: temperature (x100 °C, 2 bytes, big-endian as sent) and mode. */
    class TempRtData(val bytes: ByteArray) {
        val temp: Float = ((bytes.u8(0) shl 8) or bytes.u8(1)) / 100f
        val mode: Int = bytes.u8(2)
    }

    /** A stored record: year (from 2000), month, day, hour, minute, temperature (x100, big-endian). */
    class TempRecord(val bytes: ByteArray) {
        val year: Int = 2000 + bytes.u8(0)
        val month: Int = bytes.u8(1)
        val day: Int = bytes.u8(2)
        val hour: Int = bytes.u8(3)
        val minute: Int = bytes.u8(4)
        val temp: Float = ((bytes.u8(5) shl 8) or bytes.u8(6)) / 100f
    }

    /** Battery level (0..10) and the version number. */
    class DeviceData(val bytes: ByteArray) {
        val battery: Int = bytes.u8(0)
        val version: Int = bytes.u16(1)
    }
}
