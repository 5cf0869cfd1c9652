/*
 * A Realm-stored record of one ECG measurement, filled by decoding a raw file byte array into
 * header fields plus a trailing waveform. setContent records the names and then calls
 * setFileContent, which keeps the raw bytes and reads each header value from a fixed offset.
 * Fields from isRead onward are never set by parsing and keep their defaults until other code
 * assigns them.
 */
package com.jalrelia.db.bp.bean

import com.evvelor.common.util.inform.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date

open class BpwEcgResult : RealmObject() {

    /**
     * Every new object starts with id -1, so the caller must set a distinct id before saving, or
     * two records will clash on the primary key.
     */
    @PrimaryKey
    var id: Long = -1

    // 文件名
    var fileName: String = "000000000000"

    // 设备名称：BP2 XXXX
    var deviceName: String = "BP2 0000"

    // 文件版本
    var fileVersion: Int = 1

    // 文件类型
    var fileType: Int = 2

    // 测量时间，单位为秒
    var time: Long = 0

    // 根据上面的 time 解析出的 Date 对象
    var date: Date = Date()

    var uploadState: Byte = 0x00

    // 测量数据长度
    var duration: Int = 0

    // 测量结果异常诊断
    var diagnose: ByteArray = ByteArray(4)

    // 脉率
    var hr: Int = 0

    var qrs: Int = 0

    var pvcs: Int = 0

    var qtc: Int = 0

    var bpConnectMode: Int = 0
    var wave: ByteArray = ByteArray(0)

    // 原始字节
    var bytes: ByteArray = ByteArray(0)

    @Ignore
    var filterWave: DoubleArray = DoubleArray(0)

    @Ignore
    var filterShortWave: ShortArray = ShortArray(0)
    var isRead: Boolean = false
    var isDelete: Boolean = false
    var note: String = ""
    var name: String = ""
    var isNoteUpdate: Boolean = true
    var isNameUpdate: Boolean = true
    var fileUrl: String = ""
    var deviceSn: String = ""
    var remoteId: String = ""
    var deviceType: Int = 1
    var userId: String = ""
    var measureState: String = ""
    var isUploaded: Boolean = false
    var isUploading: Boolean = false
    var ecgId: String = ""
    var member: String = ""
    var memberId: String = ""
    var memberIcon: String = ""
    var remark: String = ""
    var fileId: String = ""
    var analysisUrl: String = ""
    var isAnalysis: Int = 0
    var aiDiagnosis: String = ""
    var aiSuggestion: String = ""

    /**
     * The names are assigned before parsing, so if setFileContent throws on a short array, the
     * names have already changed and some header fields may hold new values.
     */
    fun setContent(fileName: String, deviceName: String, byteArray: ByteArray) {
        this.deviceName = deviceName
        this.fileName = fileName
        setFileContent(byteArray)
    }

    /**
     * The array must hold at least 48 bytes, or copyOfRange throws; bytes 6–9, 14–15 and 29–47 are
     * skipped.
     */
    fun setFileContent(byteArray: ByteArray) {
        this.bytes = byteArray
        // Byte.toInt() keeps the sign, so a byte of 0xFF becomes -1, not 255.
        this.fileVersion = bytes[0].toInt()
        this.fileType = bytes[1].toInt()
        this.time = ByteUtils.toUInt(bytes.copyOfRange(2, 6)).toLong()
        // time is in seconds and Date expects milliseconds, so time 1000 becomes Date(1000000).
        this.date = Date(time * 1000)
        this.duration = ByteUtils.toUInt(bytes.copyOfRange(10, 14))
        this.diagnose = bytes.copyOfRange(16, 20)
        this.hr = ByteUtils.toUInt(bytes.copyOfRange(20, 22))
        this.qrs = ByteUtils.toUInt(bytes.copyOfRange(22, 24))
        this.pvcs = ByteUtils.toUInt(bytes.copyOfRange(24, 26))
        this.qtc = ByteUtils.toUInt(bytes.copyOfRange(26, 28))
        this.bpConnectMode = bytes[28].toInt()
        // The waveform is every byte from offset 48 to the end, so a 48-byte file yields an empty
        // wave.
        this.wave = bytes.copyOfRange(48, bytes.size)
    }

    /**
     * All byte and sample arrays are printed in full, so the string grows with the wave length.
     */
    override fun toString(): String {
        return "BpwEcgResult(id=$id, fileName='$fileName', deviceName='$deviceName', " +
                "fileVersion=$fileVersion, fileType=$fileType, time=$time, date=$date, " +
                "uploadState=$uploadState, duration=$duration, " +
                "diagnose=${diagnose.contentToString()}, hr=$hr, qrs=$qrs, pvcs=$pvcs, " +
                "qtc=$qtc, bpConnectMode=$bpConnectMode, wave=${wave.contentToString()}, " +
                "bytes=${bytes.contentToString()}, filterWave=${filterWave.contentToString()}, " +
                "filterShortWave=${filterShortWave.contentToString()}, " +
                "isRead=$isRead, isDelete=$isDelete, note='$note', name='$name', " +
                "isNoteUpdate=$isNoteUpdate, isNameUpdate=$isNameUpdate, fileUrl='$fileUrl', " +
                "deviceSn='$deviceSn', remoteId='$remoteId', deviceType=$deviceType, " +
                "userId='$userId', measureState='$measureState', isUploaded=$isUploaded, " +
                "isUploading=$isUploading, ecgId='$ecgId', member='$member', " +
                "memberId='$memberId', memberIcon='$memberIcon', remark='$remark', fileId='$fileId', " +
                "analysisUrl='$analysisUrl', isAnalysis=$isAnalysis, aiDiagnosis='$aiDiagnosis', " +
                "aiSuggestion='$aiSuggestion')"
    }
}
