package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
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

    /** An ECG list entry as the ixnedex module's RealmEcgItem reads it: time (as in CheckmeBleResponse), hr (2), user (0..2) at 15. 17 bytes. */
    class Record(val bytes: ByteArray) {
        val recordName: String = CheckmeBleResponse.nameOf(bytes, 0)
        val user: Int = bytes.u8(15)

        companion object {
            const val SIZE = 17
        }
    }

    class FileList(val bytes: ByteArray) {
        val list: List<Record> = CheckmeBleResponse.records(bytes, Record.SIZE) { Record(it) }
    }

    /**
     * An ECG file by name, laid out as the ixnedex module's RealmEcgDetail reads it: a 44-byte head (hr list
     * size (2), wave size (4), hr (2), diagnosis from 16 (4), measure mode at 20, filter mode at 21), the hr
     * list (one 16-bit value a second), then the 16-bit wave samples.
     */
    class EcgFile(val fileName: String, val bytes: ByteArray) {
        private val hrsSize: Int = bytes.u16(0).coerceIn(0, (bytes.size - HEAD_SIZE).coerceAtLeast(0))
        val recordingTime: Int = hrsSize / 2
        val hr: Int = bytes.u16(6)
        val result: Int = bytes.u8(16)
        val measureMode: Int = bytes.u8(20)
        val filterMode: Int = bytes.u8(21)
        val waveData: ByteArray = bytes.part(HEAD_SIZE + hrsSize, bytes.u32(2).coerceAtMost(Int.MAX_VALUE.toLong()).toInt())

        companion object {
            const val HEAD_SIZE = 44
        }
    }
}
