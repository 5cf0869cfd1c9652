/*
 * Holds one Realm-stored measurement record, either filled with placeholder defaults or decoded
 * from a KtBleFile payload. The KtBleFile constructor and setContent decode the same layout:
 * version and type at bytes 0–1, a four-byte time in seconds at 2–5, mode at 6, interval at 7–8,
 * an upload bit at 9, status at 10, sys, dia and mean as two-byte values at 11–16, pr at 17 and
 * diagnose at 18. The date is derived from that time. Note, name, owner and sync fields are not in
 * the payload and change only through setters.
 */
package com.evvelor.baselib.realm.dto.bp

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date

/**
 * Realm needs this class to be open and to have the no-argument constructor below, so that it can
 * build proxy subclasses.
 */
open class BpwBpResult : RealmObject {
    @PrimaryKey
    @JvmField var id: Long = 0
    @JvmField var fileName: String? = null
    @JvmField var deviceName: String? = null
    @JvmField var fileVersion = 0
    @JvmField var fileType = 0
    /**
     * Seconds from the payload; date is this value times 1000 as milliseconds, so time 1000 gives
     * Date(1000000).
     */
    @JvmField var time: Long = 0L
    @JvmField var date: Date? = null
    @JvmField var measureMode = 0
    @JvmField var measureInterval = 0
    /**
     * Only the lowest bit of payload byte 9 is kept, so 0x03 becomes 1 and 0x02 becomes 0.
     */
    @JvmField var uploadState: Byte = 0x00.toByte()
    @JvmField var statusCode = 0
    @JvmField var sys = 0
    @JvmField var dia = 0
    @JvmField var mean = 0
    @JvmField var pr = 0
    @JvmField var diagnose = 0

    @JvmField var isRead = false
    @JvmField var isDelete: Boolean = false

    @JvmField var note: String? = ""               // 备注
    @JvmField var name: String? = ""           // 测量名
    @JvmField var isNoteUpdate: Boolean = true        //备注是否被编辑
    @JvmField var isNameUpdate: Boolean = true       // 测量名是否被编辑

    @JvmField var deviceSn: String? = ""
    @JvmField var remoteId: String? = ""
    @JvmField var deviceType: Int = 1
    @JvmField var userId: String? = ""
    @JvmField var memberId: String? = ""
    @JvmField var avatar: String? = ""

    /**
     * These two flags are independent of uploadState, which comes from the payload.
     */
    @JvmField var isUploaded: Boolean = false
    @JvmField var isUploading: Boolean = false

    /**
     * Placeholder values: date is set to the current moment while time stays 0, so the two do not
     * match until real content is decoded.
     */
    constructor() {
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
        fileName = "000000000000"
        deviceName = "BP2 0000"
        fileVersion = 1
        fileType = 0
        time = 0
        date = Date()
        measureMode = 0
        measureInterval = 0
        uploadState = 0.toByte()
        statusCode = 0
        sys = 0
        dia = 0
        mean = 0
        pr = 0
        diagnose = 0
    }

    constructor(file: KtBleFile) {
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
        // Needs a name of at least 14 characters and content of at least 19 bytes; anything
        // shorter throws an index exception.
        fileName = file.name.substring(0, 14)
        deviceName = file.deviceName
        val content = file.content
        // Byte.toInt sign-extends, so a byte 0xFF here becomes -1; version, type, mode, status and
        // diagnose all decode this way.
        fileVersion = content[0].toInt()
        fileType = content[1].toInt()
        // Byte order and sign handling come from ByteUtils; multiplying the Long by 1000 below
        // cannot overflow for a four-byte value.
        time = ByteUtils.toUInt(content.copyOfRange(2, 6)).toLong()
        date = Date(time * 1000)
        LogUtils.d(content.copyOfRange(2, 6))
        LogUtils.d(
                "$fileName : ${ByteUtils.toUInt(content.copyOfRange(2, 6))} , in Long: $time")
        measureMode = content[6].toInt()
        // Unlike the pressure fields, this uses ByteUtils.toInt, so any sign handling here can
        // differ from theirs.
        measureInterval = ByteUtils.toInt(content.copyOfRange(7, 9))
        uploadState = (content[9].toInt() and 0x01).toByte()
        statusCode = content[10].toInt()
        sys = ByteUtils.toUInt(content.copyOfRange(11, 13))
        dia = ByteUtils.toUInt(content.copyOfRange(13, 15))
        mean = ByteUtils.toUInt(content.copyOfRange(15, 17))
        // Masking keeps the byte unsigned: 0xC8 gives 200 rather than -56.
        pr = content[17].toInt() and 0xff
        diagnose = content[18].toInt()
    }

    fun getId() = id
    fun setId(id: Long) {
        this.id = id
    }

    fun getFileName() = fileName
    fun setFileName(fileName: String) {
        this.fileName = fileName
    }

    fun getDeviceName() = deviceName
    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun getFileVersion() = fileVersion
    fun setFileVersion(fileVersion: Int) {
        this.fileVersion = fileVersion
    }

    fun getFileType() = fileType
    fun setFileType(fileType: Int) {
        this.fileType = fileType
    }

    fun getTime() = time
    fun setTime(time: Long) {
        this.time = time
    }

    fun getDate() = date
    fun setDate(date: Date) {
        this.date = date
    }

    fun getMeasureMode() = measureMode
    fun setMeasureMode(measureMode: Int) {
        this.measureMode = measureMode
    }

    fun getMeasureInterval() = measureInterval
    fun setMeasureInterval(measureInterval: Int) {
        this.measureInterval = measureInterval
    }

    fun getUploadState() = uploadState
    fun setUploadState(uploadState: Byte) {
        this.uploadState = uploadState
    }

    fun getStatusCode() = statusCode
    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun getSys() = sys
    fun setSys(sys: Int) {
        this.sys = sys
    }

    fun getDia() = dia
    fun setDia(dia: Int) {
        this.dia = dia
    }

    fun getMean() = mean
    fun setMean(mean: Int) {
        this.mean = mean
    }

    fun getPr() = pr
    fun setPr(pr: Int) {
        this.pr = pr
    }

    fun getDiagnose() = diagnose
    fun setDiagnose(diagnose: Int) {
        this.diagnose = diagnose
    }

    fun isRead() = isRead
    fun setRead(read: Boolean) {
        isRead = read
    }

    fun isDelete() = isDelete
    fun setDelete(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    fun getNote() = note
    fun setNote(note: String) {
        this.note = note
    }

    fun getName() = name
    fun setName(name: String) {
        this.name = name
    }

    fun isNoteUpdate() = isNoteUpdate
    fun setNoteUpdate(noteUpdate: Boolean) {
        isNoteUpdate = noteUpdate
    }

    fun isNameUpdate() = isNameUpdate
    fun setNameUpdate(nameUpdate: Boolean) {
        isNameUpdate = nameUpdate
    }

    fun getDeviceSn() = deviceSn
    fun setDeviceSn(deviceSn: String) {
        this.deviceSn = deviceSn
    }

    fun getRemoteId() = remoteId
    fun setRemoteId(remoteId: String) {
        this.remoteId = remoteId
    }

    fun getDeviceType() = deviceType
    fun setDeviceType(deviceType: Int) {
        this.deviceType = deviceType
    }

    fun getUserId() = userId
    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getMemberId() = memberId
    fun setMemberId(memberId: String) {
        this.memberId = memberId
    }

    fun getAvatar() = avatar
    fun setAvatar(avatar: String) {
        this.avatar = avatar
    }

    fun isUploaded() = isUploaded
    fun setUploaded(uploaded: Boolean) {
        isUploaded = uploaded
    }

    fun isUploading() = isUploading
    fun setUploading(uploading: Boolean) {
        isUploading = uploading
    }

    /**
     * Repeats the constructor's decoding on an existing record and does not log. It leaves id,
     * note, name, owner and sync fields unchanged, so any change to the byte layout has to be made
     * here and in the constructor alike.
     */
    fun setContent(file: KtBleFile) {
        file.let {
            fileName = it.name.substring(0, 14)
            deviceName = it.deviceName
            val content = it.content
            fileVersion = content[0].toInt()
            fileType = content[1].toInt()
            time = ByteUtils.toUInt(content.copyOfRange(2, 6)).toLong()
            date = Date(time * 1000)
            measureMode = content[6].toInt()
            measureInterval = ByteUtils.toInt(content.copyOfRange(7, 9))
            uploadState = (content[9].toInt() and 0x01).toByte()
            statusCode = content[10].toInt()
            sys = ByteUtils.toUInt(content.copyOfRange(11, 13))
            dia = ByteUtils.toUInt(content.copyOfRange(13, 15))
            mean = ByteUtils.toUInt(content.copyOfRange(15, 17))
            pr = content[17].toInt() and 0xff
            diagnose = content[18].toInt()
        }
    }

    /**
     * The offsets are read for the record's own instant in the default time zone, so the DST part
     * depends on that date. At UTC+8 with no DST, a date of epoch 0 comes back as 28800000 ms.
     */
    fun getGMT0Date(): Date {
        val date = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The whole zone offset, minutes and daylight saving included, is added in milliseconds.
        // At +5:30 the result moves by 5.5 hours.
        calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        return calendar.time
    }

    /**
     * At UTC-5 with no DST, a date of 3600000 ms yields -14400000.
     */
    fun getGMT0DateTime(): Long {
        val date = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        // This is the same shift as getGMT0Date, returned as epoch milliseconds.
        calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        return calendar.time.time
    }
}
