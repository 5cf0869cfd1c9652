package com.evvelor.baselib.realm.dto.ex

import io.realm.RealmObject
import java.util.GregorianCalendar

/**
 * One ECG record of the list an ixnedex device sends, with its upload and AI analysis state.
 * The fields follow the schema IxnedexRealmMigration builds.
 */
open class RealmEcgItem : RealmObject {

    var userId: String = ""
    var ecgId: String = ""
    var date: Long = 0
    var isUploaded: Boolean = false
    var isDeleted: Boolean = false
    var isUploading: Boolean = false
    var isDownloaded: Boolean = false
    var isRead: Boolean = false
    var isAnalysis: Int = 0
    var ecgResult: Int = 0
    var analysisUrl: String = ""
    var fileUrl: String = ""
    var user: Int = 0
    var indicator: Int = 0
    var pr: Int = 0
    var hr: Int = 0
    var oxi: Int = 0
    var aiDiagnosis: String = ""
    var aiDiagnosisCode: String? = null
    var aiSuggestion: String = ""
    var fileId: String = ""
    var remark: String = ""
    var deviceSn: String = ""
    var deviceName: String? = null
    var diagnosisBytes: ByteArray? = null
    var duration: Int = 0
    var memberId: String = ""
    var member: String = ""
    var memberIcon: String = ""
    var waveDate: ByteArray? = null
    var waveDateSize: Int = 0
    var file: ByteArray? = null
    var oxiResult: Int = 0

    constructor()

    /**
     * Built from one 17-byte record; any other length leaves every field at its default.
     */
    constructor(deviceName: String?, msg: ByteArray?) {
        if (msg == null || msg.size != RECORD_SIZE) {
            return
        }
        this.deviceName = deviceName
        // Year low byte first; the device sends months 1-12.
        val y = (msg[0].toInt() and 0xff) + ((msg[1].toInt() and 0xff) shl 8)
        val m = (msg[2].toInt() and 0xff) - 1
        val d = msg[3].toInt() and 0xff
        val hh = msg[4].toInt() and 0xff
        val mm = msg[5].toInt() and 0xff
        val ss = msg[6].toInt() and 0xff
        date = GregorianCalendar(y, m, d, hh, mm, ss).time.time
        hr = (msg[7].toInt() and 0xff) + ((msg[8].toInt() and 0xff) shl 8)
        user = msg[15].toInt() and 0xff
        isDownloaded = false
        isRead = false
        isDeleted = false
    }

    companion object {
        private const val RECORD_SIZE = 17

        /**
         * Splits back-to-back 17-byte records into items, in buffer order; null when the buffer
         * is empty or not a whole number of records.
         */
        fun decodeEcgList(deviceName: String?, data: ByteArray?): ArrayList<RealmEcgItem>? {
            if (data == null || data.isEmpty() || data.size % RECORD_SIZE != 0) {
                return null
            }
            val itemList = ArrayList<RealmEcgItem>()
            for (i in 0 until data.size / RECORD_SIZE) {
                itemList.add(RealmEcgItem(deviceName, data.copyOfRange(i * RECORD_SIZE, (i + 1) * RECORD_SIZE)))
            }
            return itemList
        }
    }
}
