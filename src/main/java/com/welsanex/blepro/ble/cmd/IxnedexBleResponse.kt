package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u8
import org.json.JSONObject

/** Checkme EX replies (the O2 frame protocol). */
class IxnedexBleResponse {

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

    /** An ECG list entry: time (as in CheckmeBleResponse), measure mode, result, user (0..2). 10 bytes. */
    class Record(val bytes: ByteArray) {
        val recordName: String = CheckmeBleResponse.nameOf(bytes, 0)
        val user: Int = bytes.u8(9)

        companion object {
            const val SIZE = 10
        }
    }

    class FileList(val bytes: ByteArray) {
        val list: List<Record> = CheckmeBleResponse.records(bytes, Record.SIZE) { Record(it) }
    }

    /** An ECG file by name: the Checkme ECG head, then 16-bit wave samples. */
    class EcgFile(val fileName: String, val bytes: ByteArray) {
        private val file = CheckmeBleResponse.EcgFile(bytes)
        val recordingTime: Int = file.recordingTime
        val hr: Int = file.hr
        val result: Int = file.result
        val measureMode: Int = file.measureMode
        val filterMode: Int = file.filterMode
        val waveData: ByteArray = bytes.part(CheckmeBleResponse.EcgFile.HEAD_SIZE, bytes.size)
    }
}
