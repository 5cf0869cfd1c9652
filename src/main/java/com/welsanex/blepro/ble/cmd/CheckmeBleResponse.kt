package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.shorts
import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8
import org.json.JSONObject
import java.util.Calendar

/**
 * Checkme Pro replies. Lists come as a type byte plus a content of fixed-size records; files
 * (ECG, sleep) come whole after the O2 file-read commands of CheckmeLpBleCmd. All numbers are
 * little-endian. A record time is year (2 bytes), month, day, hour, minute, second; its name is
 * the time as "yyyyMMddHHmmss".
 */
class CheckmeBleResponse {

    /** Device information, sent as JSON text. */
    class DeviceInfo(val bytes: ByteArray) {
        var sn: String = ""
        var branchCode: String = ""
        var hwVersion: String = ""
        var swVersion: String = ""
        var spcpVer: String = ""
        var fileVer: String = ""

        init {
            runCatching {
                val json = JSONObject(String(bytes).trim { it <= ' ' || it == '\u0000' })
                sn = json.optString("SN")
                branchCode = json.optString("BranchCode")
                hwVersion = json.optString("HardwareVer")
                swVersion = json.optString("SoftwareVer")
                spcpVer = json.optString("SPCPVer")
                fileVer = json.optString("FileVer")
            }
        }

        override fun toString(): String =
            "DeviceInfo(sn=$sn, branchCode=$branchCode, hw=$hwVersion, sw=$swVersion, spcp=$spcpVer, file=$fileVer)"
    }

    /** A list read from the device: which list it is and its raw records. */
    class ListContent(val type: Int, val content: ByteArray) {
        override fun toString(): String = "ListContent(type=$type, size=${content.size})"
    }

    /** A file read from the device. */
    class FileContent(val type: Int, val fileName: String, val content: ByteArray) {
        override fun toString(): String = "FileContent(type=$type, fileName=$fileName, size=${content.size})"
    }

    /** One user: id, name (16 bytes), icon, sex, birthday (year (2), month, day), weight (2), height (2). 27 bytes. */
    class UserInfo(val bytes: ByteArray) {
        val id: Int = bytes.u8(0)
        val name: String = bytes.text(1, 16)
        val sex: Int = bytes.u8(18)
        val year: Int = bytes.u16(19)
        val month: Int = bytes.u8(21)
        val day: Int = bytes.u8(22)
        val weight: Int = bytes.u16(23)
        val height: Int = bytes.u16(25)

        override fun toString(): String = "UserInfo(id=$id, name=$name, sex=$sex, $year-$month-$day, w=$weight, h=$height)"

        companion object {
            const val SIZE = 27
        }
    }

    class UserList(val bytes: ByteArray) {
        val list: List<UserInfo> = records(bytes, UserInfo.SIZE) { UserInfo(it) }
        override fun toString(): String = "UserList(${list.joinToString()})"
    }

    /**
     * A daily check, 17 bytes: time (7), hr (2), spo2, pi, sys (2), ECG result, SpO2 result, bp
     * flag, voice. Kept whole; only its name and SpO2 are read.
     */
    class DlcRecord(val bytes: ByteArray) {
        val recordName: String = nameOf(bytes, 0)
        val spo2: Int = bytes.u8(9)

        companion object {
            const val SIZE = 17
        }
    }

    class DlcList(val bytes: ByteArray) {
        val list: List<DlcRecord> = records(bytes, DlcRecord.SIZE) { DlcRecord(it) }
    }

    /** An ECG list entry: time, measure mode, result flag, voice. 10 bytes. */
    class EcgRecord(val bytes: ByteArray) {
        val recordName: String = nameOf(bytes, 0)

        companion object {
            const val SIZE = 10
        }
    }

    class EcgList(val bytes: ByteArray) {
        val list: List<EcgRecord> = records(bytes, EcgRecord.SIZE) { EcgRecord(it) }
    }

    /** A sleep list entry: time, duration (s, 4 bytes), lowest/average SpO2, drops below 90%. 15 bytes. */
    class SlmRecord(val bytes: ByteArray) {
        val timestamp: Long = timeOf(bytes, 0)
        val recordName: String = nameOf(bytes, 0)
        val duration: Int = bytes.u32(7).toInt()
        val lowSpo2: Int = bytes.u8(11)
        val avgSpo2: Int = bytes.u8(12)
        val lowSpo2Count: Int = bytes.u16(13)

        companion object {
            const val SIZE = 15
        }
    }

    class SlmList(val bytes: ByteArray) {
        val list: List<SlmRecord> = records(bytes, SlmRecord.SIZE) { SlmRecord(it) }
    }

    /** A SpO2 list entry: time, mode, spo2, pr (2 bytes), pi (x10), result. 13 bytes. */
    class OxyRecord(val bytes: ByteArray) {
        val timestamp: Long = timeOf(bytes, 0)
        val recordName: String = nameOf(bytes, 0)
        val spo2: Int = bytes.u8(8)
        val pr: Int = bytes.u16(9)
        val pi: Float = bytes.u8(11) / 10f

        companion object {
            const val SIZE = 13
        }
    }

    class OxyList(val bytes: ByteArray) {
        val list: List<OxyRecord> = records(bytes, OxyRecord.SIZE) { OxyRecord(it) }
    }

    /** A blood pressure entry: time, sys, dia (2 bytes each), pr, result. 13 bytes. */
    class BpRecord(val bytes: ByteArray) {
        val timestamp: Long = timeOf(bytes, 0)
        val recordName: String = nameOf(bytes, 0)
        val sys: Int = bytes.u16(7)
        val dia: Int = bytes.u16(9)
        val pr: Int = bytes.u8(11)

        companion object {
            const val SIZE = 13
        }
    }

    class BpList(val bytes: ByteArray) {
        val list: List<BpRecord> = records(bytes, BpRecord.SIZE) { BpRecord(it) }
    }

    /** A glucose entry: time, value (x10, mmol/L), result. 10 bytes. */
    class GluRecord(val bytes: ByteArray) {
        val timestamp: Long = timeOf(bytes, 0)
        val recordName: String = nameOf(bytes, 0)
        val glu: Float = bytes.u16(7) / 10f

        companion object {
            const val SIZE = 10
        }
    }

    class GluList(val bytes: ByteArray) {
        val list: List<GluRecord> = records(bytes, GluRecord.SIZE) { GluRecord(it) }
    }

    /** A temperature entry: time, mode (0 body, 1 object), value (x10, °C), result. 11 bytes. */
    class TempRecord(val bytes: ByteArray) {
        val timestamp: Long = timeOf(bytes, 0)
        val recordName: String = nameOf(bytes, 0)
        val measureMode: Int = bytes.u8(7)
        val temp: Float = bytes.u16(8) / 10f

        companion object {
            const val SIZE = 11
        }
    }

    class TempList(val bytes: ByteArray) {
        val list: List<TempRecord> = records(bytes, TempRecord.SIZE) { TempRecord(it) }
    }

    /**
     * An ECG file: a 16-byte head (recording time in s, hr, result, measure mode, filter mode,
     * qrs, st) followed by the wave as signed 16-bit samples.
     */
    class EcgFile(val bytes: ByteArray) {
        val recordingTime: Int = bytes.u16(0)
        val hr: Int = bytes.u16(2)
        val result: Int = bytes.u8(4)
        val measureMode: Int = bytes.u8(5)
        val filterMode: Int = bytes.u8(6)
        val waveShortData: ShortArray = bytes.shorts(HEAD_SIZE)

        companion object {
            const val HEAD_SIZE = 16
        }
    }

    /** A sleep file: a 2-byte sample count, then per sample one SpO2 and one pulse-rate byte. */
    class SlmFile(val bytes: ByteArray) {
        val spo2List: List<Int>
        val hrList: List<Int>

        init {
            val n = minOf(bytes.u16(0), (bytes.size - 2).coerceAtLeast(0) / 2)
            spo2List = List(n) { bytes.u8(2 + it * 2) }
            hrList = List(n) { bytes.u8(3 + it * 2) }
        }

        override fun toString(): String = "SlmFile(samples=${spo2List.size})"
    }

    /**
     * A real-time frame: hr (2), spo2, pr (2), pi (x10), battery, then ecg samples (count, then
     * 16-bit values) from byte 9 and SpO2 wave bytes from byte 21.
     */
    class RtData(val bytes: ByteArray) {
        val hr: Int = bytes.u16(0)
        val spo2: Int = bytes.u8(2)
        val pr: Int = bytes.u16(3)
        val pi: Float = bytes.u8(5) / 10f
        val battery: Int = bytes.u8(6)
        val ecgWave: ByteArray = bytes.part(ECG_START, ECG_LEN)
        val ecgwFs: FloatArray = ecgWave.shorts().let { s -> FloatArray(s.size) { s[it] * ECG_MV } }
        val spo2wIs: IntArray = bytes.part(OXY_START, OXY_LEN).let { b -> IntArray(b.size) { b.u8(it) } }

        companion object {
            const val ECG_START = 9
            const val ECG_LEN = 12
            const val OXY_START = 21
            const val OXY_LEN = 16
            /** mV per count of a wave sample. */
            const val ECG_MV = 0.0012820952f
        }
    }

    companion object {
        internal fun <T> records(bytes: ByteArray, size: Int, make: (ByteArray) -> T): List<T> =
            List(bytes.size / size) { make(bytes.copyOfRange(it * size, it * size + size)) }

        /** Seconds since the epoch of the local time at [at]. */
        internal fun timeOf(bytes: ByteArray, at: Int): Long {
            val c = Calendar.getInstance()
            c.clear()
            c.set(bytes.u16(at), bytes.u8(at + 2) - 1, bytes.u8(at + 3), bytes.u8(at + 4), bytes.u8(at + 5), bytes.u8(at + 6))
            return c.timeInMillis / 1000
        }

        internal fun nameOf(bytes: ByteArray, at: Int): String = String.format(
            java.util.Locale.ENGLISH, "%04d%02d%02d%02d%02d%02d",
            bytes.u16(at), bytes.u8(at + 2), bytes.u8(at + 3), bytes.u8(at + 4), bytes.u8(at + 5), bytes.u8(at + 6)
        )
    }
}
