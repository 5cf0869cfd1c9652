package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** BP3-C (TMB) blood pressure monitor replies. */
class TmbBleResponse {

    /** A stored result: time (4, s), sys (2), dia (2), pr (2), x3 averaging flag, records still to come (2). */
    class Record(val bytes: ByteArray) {
        val time: Long = bytes.u32(0)
        val sys: Int = bytes.u16(4)
        val dia: Int = bytes.u16(6)
        val pr: Int = bytes.u16(8)
        val x3Mode: Boolean = bytes.u8(10) == 1
        val surplusDataCount: Int = bytes.u16(11)
        /** The device user the reading belongs to (1 or 2). */
        val userId: Int = bytes.u8(13)
        val fileName: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date(time * 1000))

        override fun toString(): String = "Record($fileName, $sys/$dia, pr=$pr, x3=$x3Mode)"
    }

    /** Measuring: averaging index and cuff pressure (2). */
    class RtIng(val bytes: ByteArray) {
        val avgCnt: Int = bytes.u8(0)
        val ps: Int = bytes.u16(1)

        override fun toString(): String = "$ps"
    }

    /** Waiting between two averaged measurements: averaging index and elapsed seconds. */
    class RtWait(val bytes: ByteArray) {
        val avgCnt: Int = bytes.u8(0)
        val avgWaitTick: Int = bytes.u8(1)
    }

    /** Result: sys (2), dia (2), pr (2). */
    class RtResult(val bytes: ByteArray) {
        val sys: Int = bytes.u16(0)
        val dia: Int = bytes.u16(2)
        val pr: Int = bytes.u16(4)
    }

    /**
     * A real-time frame: status (1 measuring, 2 result, 3 error, 4 waiting), error code, then the
     * part for that status.
     */
    class RtData(val bytes: ByteArray) {
        val status: Int = bytes.u8(0)
        val code: Int = bytes.u8(1)
        private val body = bytes.part(2, bytes.size)
        val measuring: RtIng? = if (status == 1) RtIng(body) else null
        val result: RtResult? = if (status == 2) RtResult(body) else null
        val waiting: RtWait? = if (status == 4) RtWait(body) else null
    }
}
