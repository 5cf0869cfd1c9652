/*
 * Stores the identity and version details of one device as a Realm record keyed by its name. Each
 * field has a getter and setter, and toString builds a multi-line summary from the stored values.
 * The firmware version is the one value the getter changes on the way out.
 */
package com.jalrelia.db.bp.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Device
 */
open class BeDevice : RealmObject() {
    /**
     * Because name is the primary key, no two stored devices can share a name. Any device whose
     * name is never set keeps "BP2 0000".
     */
    @PrimaryKey
    @JvmField var name = "BP2 0000"
    @JvmField var hwV = "A"
    @JvmField var fmV = "0.0.0"
    @JvmField var btlV = "0.0.0"
    @JvmField var branchCode = "00000000"
    private var deviceType = 0
    @JvmField var protocolV = "0.0"
    @JvmField var curTime: Long = 0
    @JvmField var protocolMaxLen = 0
    /**
     * The default length of 10 matches the ten-character default serial number. The setters don't
     * tie snLen to sn, so they can disagree after either changes.
     */
    @JvmField var snLen = 10
    @JvmField var sn = "0000000000"

    fun getName(): String {
        return this.name
    }

    fun setName(value: String) {
        this.name = value
    }

    fun getHwV(): String {
        return this.hwV
    }

    fun setHwV(value: String) {
        this.hwV = value
    }

    // A leading "0" in the stored firmware version is reported as "1"
    fun getFmV(): String {
        // For example, a stored "0.1.2" is returned as "1.1.2", while "2.0.0" and "" come back
        // unchanged. setFmV stores its value as given, so reading it back can differ from what was
        // written.
        return if (this.fmV.startsWith("0")) "1" + this.fmV.substring(1) else this.fmV
    }

    fun setFmV(value: String) {
        this.fmV = value
    }

    fun getBtlV(): String {
        return this.btlV
    }

    fun setBtlV(value: String) {
        this.btlV = value
    }

    fun getBranchCode(): String {
        return this.branchCode
    }

    fun setBranchCode(value: String) {
        this.branchCode = value
    }

    fun getDeviceType(): Int {
        return this.deviceType
    }

    fun setDeviceType(value: Int) {
        this.deviceType = value
    }

    fun getProtocolV(): String {
        return this.protocolV
    }

    fun setProtocolV(value: String) {
        this.protocolV = value
    }

    fun getCurTime(): Long {
        return this.curTime
    }

    fun setCurTime(value: Long) {
        this.curTime = value
    }

    fun getProtocolMaxLen(): Int {
        return this.protocolMaxLen
    }

    fun setProtocolMaxLen(value: Int) {
        this.protocolMaxLen = value
    }

    fun getSnLen(): Int {
        return this.snLen
    }

    fun setSnLen(value: Int) {
        this.snLen = value
    }

    fun getSn(): String {
        return this.sn
    }

    fun setSn(value: String) {
        this.sn = value
    }

    /**
     * trimIndent removes the shared leading indent of the block. The firmware line uses getFmV, so
     * it shows the adjusted version, and curTime and snLen are left out of the summary.
     */
    override fun toString(): String {
        return """
            Device Info:
            Name: $name
            Hardware version: $hwV
            Firmware version: ${getFmV()}
            Bootloader version: $btlV
            Branch Code: $branchCode
            Device type: $deviceType
            Protocol Version: $protocolV
            Protocol max length: $protocolMaxLen
            SN: $sn
        """.trimIndent()
    }
}
