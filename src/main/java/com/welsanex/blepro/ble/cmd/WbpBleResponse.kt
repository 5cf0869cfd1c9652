/*
 * Wraps byte arrays from the device in small classes whose fields are all read once, at
 * construction, from fixed offsets. BleResponse splits a whole frame into length, command and
 * content, and the other classes read their values from byte arrays laid out as their offsets
 * expect. No class checks the array length, so an array shorter than the highest offset a class
 * reads throws when that class is built.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.toIntBig

class WbpBleResponse {

    class BleResponse(val bytes: ByteArray) {
        val len = byte2UInt(bytes[1])
        val cmd = byte2UInt(bytes[2])
        /**
         * Content starts after the header bytes and drops the last two bytes; for example, a
         * 10-byte frame yields indices 3 to 7, which is five bytes.
         */
        val content: ByteArray =
            if (len <= 0) byteArrayOf()
            else bytes.copyOfRange(3, bytes.size - 2)
    }

    class Battery(val bytes: ByteArray) {
        val battery = byte2UInt(bytes[0])
        /**
         * Only the exact value 1 counts as recharging; any other value gives false.
         */
        val recharge = bytes[1].toInt() == 1
    }

    class DeviceInfo(val bytes: ByteArray) {
        val deviceNum: String = String(bytes)
    }

    class UserInfo(val bytes: ByteArray) {
        val username: String = String(bytes)
    }

    class MaxInflationPressure(val bytes: ByteArray) {
        val pressure = toIntBig(bytes)
    }

    class MeasureTime(val bytes: ByteArray) {
        val startHour = byte2UInt(bytes[0])
        val startMinute = byte2UInt(bytes[1])
        val stopHour = byte2UInt(bytes[2])
        val stopMinute = byte2UInt(bytes[3])
        val interval = byte2UInt(bytes[4])
    }

    class CuffPressure(val bytes: ByteArray) {
        val pressure = toIntBig(bytes)
    }

    class CuffPressureInfo(val bytes: ByteArray) {
        /**
         * Needs at least three bytes: two for pressure, then the heartbeat flag, which is true
         * only when it equals 1.
         */
        val pressure = toIntBig(bytes.copyOfRange(0, 2))
        val isHeartbeat = bytes[2].toInt() == 1
        override fun toString(): String {
            return "袖带压=$pressure mmHg, 是否有心跳=$isHeartbeat"
        }
    }

    class WbpTime(val bytes: ByteArray) {
        val year = byte2UInt(bytes[0])
        val month = byte2UInt(bytes[1])
        val day = byte2UInt(bytes[2])
        val hour = byte2UInt(bytes[3])
        val minute = byte2UInt(bytes[4])

        override fun toString(): String {
            return "year=$year, month=$month, day=$day, hour=$hour, minute=$minute"
        }
    }

    /**
     * Expects at least 13 bytes: three 2-byte values, five time bytes at 6 to 10, ec at 11 and the
     * packed byte at 12.
     */
    class Record(val bytes: ByteArray) {
        val sys = toIntBig(bytes.copyOfRange(0, 2))
        val dia = toIntBig(bytes.copyOfRange(2, 4))
        val rate = toIntBig(bytes.copyOfRange(4, 6))
        val wbpTime = WbpTime(bytes.copyOfRange(6, 11))
        val ec = bytes[11]
        // Low nibble: measure mode, high nibble: body position
        val measureMode = bytes[12].toInt() and 0xF
        /**
         * The byte is masked to 0..255 before shifting, so a negative byte gives no sign bits; for
         * example, 0x52 gives mode 2 and position 5.
         */
        val bodyPosition = (bytes[12].toInt() and 0xFF) shr 4
        override fun toString(): String {
            return "收缩压=$sys, 舒张压=$dia, 心率=$rate, ec=${ec.toInt()}, 测量方式=$measureMode, 体位=$bodyPosition,\n wbpTime=$wbpTime,"
        }
    }

}
