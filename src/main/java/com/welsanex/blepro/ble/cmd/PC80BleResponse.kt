package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.ble.data.PC80DataController
import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8
import java.util.Locale

/**
 * PC-80B ECG recorder packets (payload after the 0xA5 token head) and its SCP-ECG file.
 * Wave samples are 12-bit values, two bytes low first (see PC80DataController).
 */
class PC80BleResponse {

    /** Software version (major, minor), hardware version. */
    class DeviceInfo(val bytes: ByteArray) {
        val softwareV: String = "${bytes.u8(0)}.${bytes.u8(1)}"
        val hardwareV: String = "${bytes.u8(2)}"
    }

    /** Wave samples: the raw counts and their mV values. */
    class EcgData(val bytes: ByteArray) {
        val ecgInt: IntArray = IntArray(bytes.size / 2) { bytes.u16(it * 2) and 0x0FFF }
        val wFs: FloatArray = FloatArray(ecgInt.size) { PC80DataController.byteTomV(bytes[it * 2], bytes[it * 2 + 1]) }
    }

    /**
     * The result of a recording: hr, result code, then the time as year (2), month, day, hour,
     * minute, second; the time parts are kept as zero-padded text for the file name.
     */
    class RtResult(val bytes: ByteArray) {
        val hr: Int = bytes.u8(0)
        val result: Int = bytes.u8(1)
        val year: String = String.format(Locale.ENGLISH, "%04d", bytes.u16(2))
        val month: String = two(bytes.u8(4))
        val day: String = two(bytes.u8(5))
        val hour: String = two(bytes.u8(6))
        val minute: String = two(bytes.u8(7))
        val second: String = two(bytes.u8(8))

        private fun two(v: Int) = String.format(Locale.ENGLISH, "%02d", v)
    }

    /** Wave or result of a tracking measurement, by stage. */
    class TrackData(stage: Int, val bytes: ByteArray) {
        val ecgData: EcgData? = if (stage == STAGE_RESULT) null else EcgData(bytes)
        val result: RtResult? = if (stage == STAGE_RESULT) RtResult(bytes) else null
    }

    /** Tracking (fast) mode: measure mode, stage, hr, lead-off flag, then the stage data. */
    class RtTrackData(val bytes: ByteArray) {
        val measure: Int = bytes.u8(0)
        val stage: Int = bytes.u8(1)
        val hr: Int = bytes.u8(2)
        val leadOff: Int = bytes.u8(3)
        val data: TrackData = TrackData(stage, bytes.part(4, bytes.size))
    }

    /** Continuous mode: hr, lead-off flag, then wave samples. */
    class RtContinuousData(val bytes: ByteArray) {
        val hr: Int = bytes.u8(0)
        val leadOff: Boolean = bytes.u8(1) == 1
        val ecgData: EcgData = EcgData(bytes.part(2, bytes.size))
    }

    /** Section 1: the record time (year (2), month, day, hour, minute, second). */
    class Section1(val bytes: ByteArray) {
        val year: Int = bytes.u16(0)
        val month: Int = bytes.u8(2)
        val day: Int = bytes.u8(3)
        val hour: Int = bytes.u8(4)
        val minute: Int = bytes.u8(5)
        val second: Int = bytes.u8(6)
    }

    /** Section 6: the wave. */
    class Section6(val bytes: ByteArray) {
        val ecgData: EcgData = EcgData(bytes)
    }

    /** Section 9: hr, filter mode, result. */
    class Section9(val bytes: ByteArray) {
        val hr: Int = bytes.u8(0)
        val filterMode: Int = bytes.u8(1)
        val result: Int = bytes.u8(2)
    }

    /**
     * The SCP-ECG file as the recorder sends it: sections in order, each with a head of id (2)
     * and length (4, including the head). Sections 1, 6 and 9 are read.
     */
    class ScpEcgFile(val bytes: ByteArray) {
        var section1: Section1 = Section1(ByteArray(0))
        var section6: Section6 = Section6(ByteArray(0))
        var section9: Section9 = Section9(ByteArray(0))

        init {
            var at = 0
            while (at + 6 <= bytes.size) {
                val id = bytes.u16(at)
                val len = (bytes.u16(at + 2) or (bytes.u16(at + 4) shl 16))
                if (len < 6) break
                val body = bytes.part(at + 6, len - 6)
                when (id) {
                    1 -> section1 = Section1(body)
                    6 -> section6 = Section6(body)
                    9 -> section9 = Section9(body)
                }
                at += len
            }
        }
    }

    companion object {
        const val STAGE_RESULT = 4
    }
}
