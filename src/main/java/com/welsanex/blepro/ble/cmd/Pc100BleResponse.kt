package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/** PC-100 spot-check monitor packets (payload after the 0xAA 0x55 token head). */
class Pc100BleResponse {

    /** Cuff pressure while measuring (2 bytes, mmHg; bit 12 marks a heartbeat). */
    class RtBpData(val bytes: ByteArray) {
        val psValue: Int = bytes.u16(0) and 0x0FFF

        override fun toString(): String = "RtBpData(psValue=$psValue)"
    }

    class BpStatus(val bytes: ByteArray) {
        val status: Int = bytes.u8(0)
    }

    /** A failed measurement (error type and code). */
    class BpResultError(val bytes: ByteArray)

    /** sys (2), dia, map, pulse rate (2). */
    class BpResult(val bytes: ByteArray) {
        val sys: Int = bytes.u16(0)
        val dia: Int = bytes.u8(2)
        val map: Int = bytes.u8(3)
        val plus: Int = bytes.u16(4)

        override fun toString(): String = "BpResult(sys=$sys, dia=$dia, map=$map, plus=$plus)"
    }

    /** spo2, pr (2), pi (x10), status. */
    class RtBoParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)

        override fun toString(): String = "RtBoParam(spo2=$spo2, pr=$pr)"
    }

    class RtBoWave(val bytes: ByteArray) {
        val waveIntData: IntArray = IntArray(bytes.size) { bytes.u8(it) and 0x7F }

        override fun toString(): String = "RtBoWave(${waveIntData.joinToString(",")})"
    }

    companion object {
        /** Text of a blood pressure measure state, for logs. */
        @JvmStatic
        fun getStateMess(status: Int): String = when (status) {
            0 -> "idle"
            1 -> "measuring"
            2 -> "result"
            3 -> "error"
            else -> "unknown($status)"
        }
    }
}
