package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8
import org.json.JSONObject

/**
 * Checkme Pod replies (O2 frame protocol). Records are 13 bytes: time (year 2 bytes, month,
 * day, hour, minute, second), spo2, pr (2 bytes), pi (x10), temperature (x100 °C, 2 bytes).
 */
class CheckmePodBleResponse {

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
    }

    class Record(val bytes: ByteArray) {
        val year: Int = bytes.u16(0)
        val month: Int = bytes.u8(2)
        val day: Int = bytes.u8(3)
        val hour: Int = bytes.u8(4)
        val minute: Int = bytes.u8(5)
        val second: Int = bytes.u8(6)
        val spo2: Int = bytes.u8(7)
        val pr: Int = bytes.u16(8)
        val temp: Float = bytes.u16(11) / 100f

        override fun toString(): String =
            "Record($year-$month-$day $hour:$minute:$second, spo2=$spo2, pr=$pr, temp=$temp)"

        companion object {
            const val SIZE = 13
        }
    }

    /** The record list: a 2-byte count, then the records. */
    class FileList(val bytes: ByteArray) {
        val list: List<Record> = List(minOf(bytes.u16(0), (bytes.size - 2).coerceAtLeast(0) / Record.SIZE)) {
            Record(bytes.part(2 + it * Record.SIZE, Record.SIZE))
        }
    }

    /**
     * Real-time parameters: spo2, pr (2), pi (x10), temperature (x100, 2), oxy probe state,
     * temperature probe state, battery state, battery percent. 10 bytes.
     */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Float = bytes.u8(3) / 10f
        val temp: Float = bytes.u16(4) / 100f
        val oxyState: Int = bytes.u8(6)
        val tempState: Int = bytes.u8(7)
        val batteryState: Int = bytes.u8(8)
        val battery: Int = bytes.u8(9)

        override fun toString(): String =
            "RtParam(spo2=$spo2, pr=$pr, pi=$pi, temp=$temp, oxyState=$oxyState, tempState=$tempState, battery=$battery)"

        companion object {
            const val SIZE = 10
        }
    }

    /** A real-time frame: the parameters, then the SpO2 wave bytes. */
    class RtData(val bytes: ByteArray) {
        val param: RtParam = RtParam(bytes.part(0, RtParam.SIZE))
    }
}
