/*
 * Holds one decoded measurement file as a Realm object keyed by a numeric id, alongside user,
 * member, note and sync flags. The initializer fills every property so an empty instance is
 * complete. setContent then overwrites the file identity and the measurement fields from the raw
 * bytes. It leaves id, note, name, user, member and upload flags as they were.
 */
package com.jalrelia.db.bp.bean

import com.evvelor.common.util.inform.ByteUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class BpwBpResult : RealmObject() {
    @PrimaryKey
    var id: Long
    lateinit var note: String //用户笔记
    lateinit var name: String
    var isNoteUpdate: Boolean
    var isNameUpdate: Boolean
    lateinit var deviceSn: String
    lateinit var remoteId: String
    var deviceType: Int
    lateinit var userId: String
    lateinit var memberId: String
    lateinit var avatar: String
    var isDelete: Boolean //用于记录是否被删除
    var isRead: Boolean //用于记录是否读过

    lateinit var fileName: String
    lateinit var deviceName: String
    var fileVersion: Int
    var fileType: Int
    var time: Long
    lateinit var date: Date
    var measureMode: Int
    var measureInterval: Int
    var uploadState: Byte
    var statusCode: Int
    var sys: Int
    var dia: Int
    var mean: Int
    var pr: Int
    var diagnose: Int
    var isUploaded: Boolean
    var isUploading: Boolean

    /**
     * Note and name start flagged as needing update, and id stays -1 until a caller assigns one.
     */
    init {
        id = -1
        note = ""
        name = ""
        isNoteUpdate = true
        isNameUpdate = true
        deviceSn = ""
        remoteId = ""
        deviceType = 1
        userId = ""
        memberId = ""
        avatar = ""
        isDelete = false
        isRead = false
        fileName = "000000000000"
        deviceName = "BP2 0000"
        fileVersion = 1
        fileType = 0
        time = 0L
        date = Date()
        measureMode = 0
        measureInterval = 0
        uploadState = 0
        statusCode = 0
        sys = 0
        dia = 0
        mean = 0
        pr = 0
        diagnose = 0
        isUploaded = false
        isUploading = false

    }

    // Fills the record from the raw file bytes; time is in seconds
    fun setContent(fileName: String, deviceName: String, sn: String, bytes: ByteArray) {
        this.fileName = fileName
        this.deviceName = deviceName
        this.deviceSn = sn
        // Reads offsets 0 to 18, so bytes must hold at least 19 entries; single-byte fields taken
        // with toInt keep their sign, from -128 to 127.
        this.fileVersion = bytes[0].toInt()
        this.fileType = bytes[1].toInt()
        // Bytes 2 to 5 (end index exclusive) hold seconds, and date multiplies by 1000 for
        // milliseconds, e.g. 60 s becomes 60000 ms.
        this.time = ByteUtils.toUInt(bytes.copyOfRange(2, 6)).toLong()
        this.date = Date(this.time * 1000)
        this.measureMode = bytes[6].toInt()
        this.measureInterval = ByteUtils.toInt(bytes.copyOfRange(7, 9))
        // Only bit 0 of byte 9 is kept, so uploadState is always 0 or 1.
        this.uploadState = ((bytes[9].toInt() and 0x01)).toByte()
        this.statusCode = bytes[10].toInt()
        this.sys = ByteUtils.toUInt(bytes.copyOfRange(11, 13))
        this.dia = ByteUtils.toUInt(bytes.copyOfRange(13, 15))
        this.mean = ByteUtils.toUInt(bytes.copyOfRange(15, 17))
        // Masking with 0xFF reads the byte as unsigned, e.g. a stored -76 becomes 180.
        this.pr = bytes[17].toInt() and 0xFF
        this.diagnose = bytes[18].toInt()
    }
}
