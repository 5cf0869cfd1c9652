package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import org.json.JSONObject

/**
 * Checkme Lite replies. Same list and file layout as the Checkme Pro (see CheckmeBleResponse);
 * the lite lists are ECG (type 0), SpO2 (1), daily check (2) and temperature (3).
 */
class CheckmeLeBleResponse {

    /** Device information, sent as JSON text. */
    class DeviceInfo(val bytes: ByteArray) {
        var sn: String = ""
        var hwVersion: String = ""
        var swVersion: String = ""
        var spcpVer: String = ""
        var fileVer: String = ""

        init {
            runCatching {
                val json = JSONObject(String(bytes).trim { it <= ' ' || it == '\u0000' })
                sn = json.optString("SN")
                hwVersion = json.optString("HardwareVer")
                swVersion = json.optString("SoftwareVer")
                spcpVer = json.optString("SPCPVer")
                fileVer = json.optString("FileVer")
            }
        }
    }

    class ListContent(val type: Int, val content: ByteArray)

    /** A daily check record (see CheckmeBleResponse.DlcRecord). */
    class DlcRecord(val bytes: ByteArray) {
        val recordName: String = CheckmeBleResponse.nameOf(bytes, 0)
        val spo2: Int = CheckmeBleResponse.DlcRecord(bytes).spo2
    }

    class DlcList(val bytes: ByteArray) {
        val list: List<DlcRecord> =
            CheckmeBleResponse.records(bytes, CheckmeBleResponse.DlcRecord.SIZE) { DlcRecord(it) }
    }

    class EcgList(val bytes: ByteArray) {
        val list: List<CheckmeBleResponse.EcgRecord> =
            CheckmeBleResponse.EcgList(bytes).list
    }

    class OxyList(val bytes: ByteArray) {
        val list: List<CheckmeBleResponse.OxyRecord> = CheckmeBleResponse.OxyList(bytes).list
    }

    class TempList(val bytes: ByteArray) {
        val list: List<CheckmeBleResponse.TempRecord> = CheckmeBleResponse.TempList(bytes).list
    }

    /** An ECG file by name: the Checkme ECG head, then the wave bytes (16-bit samples). */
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
