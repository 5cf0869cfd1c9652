/*
 * Holds one blood pressure result as a Realm record: the source file and device it came from, its
 * timing, the sys, dia, mean and pr readings, status and diagnosis codes, the user and member it
 * belongs to, and read, delete and upload flags. Every field has a getter and setter that read or
 * write it unchanged, with no checks. Fields marked @JvmField can also be reached directly from
 * Java, while the private ones are reachable only through their accessors.
 */
package com.jalrelia.db.bp.bean

import io.realm.RealmObject
import java.util.Date

/**
 * BP Result
 */
open class BeBpResult : RealmObject() {
    /**
     * Until it is set, the file name is twelve zeros and the device name is the fixed "BP2 0000",
     * so unset records can't be told apart by these fields.
     */
    @JvmField var fileName = "000000000000"
    @JvmField var deviceName = "BP2 0000"
    @JvmField var deviceSn = ""
    private var fileVersion = 1
    private var fileType = 0
    private var time: Long = 0
    /**
     * The date is set when the object is built, while time starts at 0. No code here keeps date
     * and time in step, so callers must set both.
     */
    @JvmField var date = Date()
    private var statusCode = 0
    @JvmField var sys = 0
    @JvmField var dia = 0
    @JvmField var mean = 0
    @JvmField var pr = 0
    private var diagnose = 0
    @JvmField var isRead = false
    @JvmField var isDelete = false
    @JvmField var note = ""
    private var name = ""
    private var bpId = ""
    @JvmField var userId = ""
    private var member = ""
    @JvmField var memberId = ""
    private var isUploaded = false

    fun getFileName(): String {
        return this.fileName
    }

    fun setFileName(value: String) {
        this.fileName = value
    }

    fun getDeviceName(): String {
        return this.deviceName
    }

    fun setDeviceName(value: String) {
        this.deviceName = value
    }

    fun getFileVersion(): Int {
        return this.fileVersion
    }

    fun setFileVersion(value: Int) {
        this.fileVersion = value
    }

    fun getFileType(): Int {
        return this.fileType
    }

    fun setFileType(value: Int) {
        this.fileType = value
    }

    fun getTime(): Long {
        return this.time
    }

    fun setTime(value: Long) {
        this.time = value
    }

    fun getDate(): Date {
        return this.date
    }

    fun setDate(value: Date) {
        this.date = value
    }

    fun getStatusCode(): Int {
        return this.statusCode
    }

    fun setStatusCode(value: Int) {
        this.statusCode = value
    }

    fun getSys(): Int {
        return this.sys
    }

    fun setSys(value: Int) {
        this.sys = value
    }

    fun getDia(): Int {
        return this.dia
    }

    fun setDia(value: Int) {
        this.dia = value
    }

    fun getMean(): Int {
        return this.mean
    }

    fun setMean(value: Int) {
        this.mean = value
    }

    fun getPr(): Int {
        return this.pr
    }

    fun setPr(value: Int) {
        this.pr = value
    }

    fun getDiagnose(): Int {
        return this.diagnose
    }

    fun setDiagnose(value: Int) {
        this.diagnose = value
    }

    /**
     * The Boolean flags use isX for reading and setX for writing, not getX, so isRead() reads the
     * field and setRead(true) sets it.
     */
    fun isRead(): Boolean {
        return this.isRead
    }

    fun setRead(value: Boolean) {
        this.isRead = value
    }

    fun isDelete(): Boolean {
        return this.isDelete
    }

    fun setDelete(value: Boolean) {
        this.isDelete = value
    }

    fun getNote(): String {
        return this.note
    }

    fun setNote(value: String) {
        this.note = value
    }

    fun getName(): String {
        return this.name
    }

    fun setName(value: String) {
        this.name = value
    }

    fun getBpId(): String {
        return this.bpId
    }

    fun setBpId(value: String) {
        this.bpId = value
    }

    fun getUserId(): String {
        return this.userId
    }

    fun setUserId(value: String) {
        this.userId = value
    }

    fun getMember(): String {
        return this.member
    }

    fun setMember(value: String) {
        this.member = value
    }

    fun getMemberId(): String {
        return this.memberId
    }

    fun setMemberId(value: String) {
        this.memberId = value
    }
    /**
     * isUploaded is private, so this pair is the only outside route to read or change the upload
     * state.
     */
    fun isUploaded(): Boolean {
        return this.isUploaded
    }

    fun setUploaded(value: Boolean) {
        this.isUploaded = value
    }

    fun getDeviceSn():String{
        return this.deviceSn
    }

    fun setDeviceSn(value: String) {
        this.deviceSn = value
    }
}
