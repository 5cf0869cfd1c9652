/*
 * Stores a BP device's identity, version, protocol and serial fields as a Realm record keyed by
 * device name. Its constructors fill every field, either copying a full BleDeviceInfo or using
 * fixed placeholder values where the source gives less.
 */
package com.evvelor.baselib.realm.dto.bp

import com.evvelor.baselib.dto.BleDeviceInfo
import com.evvelor.baselib.dto.BpmDeviceInfo
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm record of a BP device's identity and version information.
 */
open class BeDevice : RealmObject {
    /**
     * Realm treats name as the unique key, so two records with the same name are the same device.
     */
    @PrimaryKey
    var name: String
    var btlV: String//bootloader version
    var hwV: String//hardware version
    var fmV: String//firmware version
    var branchCode: String
    var deviceType: Int
    var protocolV: String   // protocol version
    var curTime: Long
    var snLen: Int
    var sn: String//sn, based on snLen
    var protocolMaxLen: Int

    /**
     * Realm needs a no-argument constructor, and this one fills every field with placeholders.
     */
    constructor() {
        name = "BP2 0000"
        hwV = "A"
        fmV = "0.0.0"
        btlV = "0.0.0"
        branchCode = "00000000"
        deviceType = 0
        protocolV = "0.0"
        curTime = 0L
        protocolMaxLen = 0
        snLen = 10
        sn = "0000000000"
    }

    /**
     * Copies every field from BleDeviceInfo one-to-one, including curTime, snLen and sn.
     */
    constructor(info: BleDeviceInfo) {
        name = info.name
        hwV = info.hwV
        fmV = info.fmV
        btlV = info.btlV
        branchCode = info.branchCode
        deviceType = info.deviceType
        protocolV = info.protocolV
        curTime = info.curTime
        protocolMaxLen = info.protocolMaxLen
        snLen = info.snLen
        sn = info.sn
    }

    /**
     * Takes only the name and fills the other fields with the same placeholders as the no-argument
     * constructor.
     */
    constructor(name: String) {
        this.name = name
        hwV = "A"
        fmV = "0.0.0"
        btlV = "0.0.0"
        branchCode = "00000000"
        deviceType = 0
        protocolV = "0.0"
        curTime = 0L
        protocolMaxLen = 0
        snLen = 10
        sn = "0000000000"
    }

    constructor(info: BpmDeviceInfo) {
        this.name = info.name
        hwV = "A"
        // fmV has two parts here, so mainVersion 1 and secondVersion 2 give "1.2", not the
        // three-part "0.0.0" pattern.
        fmV = "${info.mainVersion}.${info.secondVersion}"
        btlV = "0.0.0"
        branchCode = "00000000"
        deviceType = 0
        protocolV = "0.0"
        curTime = 0L
        protocolMaxLen = 0
        snLen = 10
        sn = "0000000000"

    }

    /**
     * curTime and snLen are not part of the printed text.
     */
    override fun toString(): String {
        return """
            Device Info:
            Name: $name
            Hardware version: ${hwV}
            Firmware version: ${fmV}
            Bootloader version: ${btlV}
            Branch Code: ${branchCode}
            Device type: ${deviceType}
            Protocol Version: ${protocolV}
            Protocol max length: ${protocolMaxLen}
            SN: ${sn}
        """.trimIndent()
    }
}
