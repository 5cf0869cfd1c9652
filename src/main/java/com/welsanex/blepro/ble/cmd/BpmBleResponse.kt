package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** BPM blood pressure monitor packets. */
class BpmBleResponse {

    /**
     * A stored or just-measured result (as the bpm module's BpmData reads it): sys (2), dia (2),
     * flags, pr, device user (0 or 1), store id (2), year (from 2000), month, day, hour, minute.
     * A just-measured result ends after pr.
     */
    class RecordData(val bytes: ByteArray) {
        val sys: Int = bytes.u16(0)
        val dia: Int = bytes.u16(2)
        val pr: Int = bytes.u8(5)
        val deviceUserId: Int = bytes.u8(6)
        val year: Int = 2000 + bytes.u8(9)
        val month: Int = bytes.u8(10)
        val day: Int = bytes.u8(11)
        val hour: Int = bytes.u8(12)
        val minute: Int = bytes.u8(13)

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

    /** Error code at 4 (2), as the bpm module's dashboard reads it. */
    class ErrorResult(val bytes: ByteArray) {
        val result: Int = bytes.u16(4)
    }
}
