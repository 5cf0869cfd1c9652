package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** BPM blood pressure monitor packets. */
class BpmBleResponse {

    /**
     * A stored or just-measured result: year (from 2000), month, day, hour, minute, sys (2), dia,
     * pr, flags, device user (0 or 1).
     */
    class RecordData(val bytes: ByteArray) {
        val year: Int = 2000 + bytes.u8(0)
        val month: Int = bytes.u8(1)
        val day: Int = bytes.u8(2)
        val hour: Int = bytes.u8(3)
        val minute: Int = bytes.u8(4)
        val sys: Int = bytes.u16(5)
        val dia: Int = bytes.u8(7)
        val pr: Int = bytes.u8(8)
        val deviceUserId: Int = bytes.u8(10)

        override fun toString(): String = "RecordData($year-$month-$day $hour:$minute, $sys/$dia, pr=$pr)"
    }

    /** Device state (0 idle, 1 measuring, 2 result, 3 error...). */
    class RtState(val bytes: ByteArray) {
        val state: Int = bytes.u8(0)
    }

    /** Cuff pressure while measuring (2 bytes). */
    class RtData(val bytes: ByteArray) {
        val ps: Int = bytes.u16(0)
    }

    class ErrorResult(val bytes: ByteArray) {
        val result: Int = bytes.u8(0)
    }
}
