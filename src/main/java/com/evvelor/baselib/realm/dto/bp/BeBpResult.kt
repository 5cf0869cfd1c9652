/*
 * Stores one blood pressure record as a Realm object. A record is built either by decoding the
 * byte content of a KtBleFile or by the placeholder no-argument constructor. The decoder turns a
 * seconds timestamp into date. The two GMT0 helpers shift that date by the local zone and daylight
 * saving offsets and return it as a Date or as epoch milliseconds.
 */
package com.evvelor.baselib.realm.dto.bp

import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import io.realm.RealmObject
import java.util.Calendar
import java.util.Date

/**
 * Description : 血压数据
 * Realm Support
 */
open class BeBpResult : RealmObject {
    var fileName: String = ""
    var deviceName = ""
    var fileVersion: Int = 1
    var fileType = 0
    var time: Long = 0
    var date: Date = Date()
    var statusCode = 0
    var sys = 0
    var dia = 0
    var mean = 0
    var pr = 0
    var diagnose = 0

    /**
     * whether the BP file is read
     */
    var isRead = false

    /**
     * whether this BP file is deleted by user
     */
    var isDelete = false

    var note: String = ""
    var name: String = ""

    var bpId: String = ""
    var userId: String = ""
    var member: String = ""
    var memberId: String = ""
    var isUploaded: Boolean = false
    var deviceSn: String = ""

    /**
     * Layout read: byte 0 version, byte 1 type, bytes 2–5 time, byte 10 status, 11–12 sys, 13–14
     * dia, 15–16 mean, 17 pr, 18 diagnose. Bytes 6–9 are skipped. Content shorter than 19 bytes
     * throws an index exception.
     */
    constructor(file: KtBleFile) {
        fileName = file.name
        deviceName = file.deviceName
        val data = file.content
        // toInt on a byte keeps its sign, so 0xFF becomes -1 here and in fileType, statusCode and
        // diagnose. Only pr is masked to 0–255.
        fileVersion = data[0].toInt()
        fileType = data[1].toInt()
        time = ByteUtils.toUInt(data.copyOfRange(2, 6)).toLong()
        // time is in seconds and Date takes milliseconds, so time 1 gives 1000 ms.
        date = Date(time * 1000)
        statusCode = data[10].toInt()
        sys = ByteUtils.toUInt(data.copyOfRange(11, 13))
        dia = ByteUtils.toUInt(data.copyOfRange(13, 15))
        mean = ByteUtils.toUInt(data.copyOfRange(15, 17))
        pr = data[17].toInt() and 0xff
        diagnose = data[18].toInt()
    }

    /**
     * Realm needs a no-argument constructor to create instances itself. This one fills placeholder
     * values.
     */
    constructor() {
        fileName = "000000000000"
        deviceName = "BP2 0000"
        fileVersion = 1
        fileType = 0
        time = 0
        date = Date()
        statusCode = 0
        sys = 0
        dia = 0
        mean = 0
        pr = 0
        diagnose = 0
    }

    /**
     * The full raw zone offset and the daylight saving offset are added. At UTC+8
     * the date moves 8 hours later, and +05:30 gives 5.5.
     */
    fun getGMT0Date() : Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Both offsets are in milliseconds and are taken for the default zone at this date, so a
        // date within summer time also gains the DST hour.
        calendar.add(Calendar.MILLISECOND,calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET))

        return calendar.time
    }

    /**
     * Applies the same shift as getGMT0Date but returns epoch milliseconds. At UTC+8, a date of 0
     * ms returns 28,800,000.
     */
    fun getGMT0DateTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET))
        var calculateTime  = calendar.time
        return calculateTime.time
    }

}
