/*
 * Holds one blood pressure reading stored with Realm, created either with placeholders or by
 * reading a device file's bytes at fixed offsets into header, timestamp and measured values. The
 * two time getters return the stored date shifted by the local zone offset without changing any
 * field.
 */
package com.evvelor.bp.objs

import com.evvelor.bp.utils.BpLogs
import com.evvelor.ktble.ble.objs.KtBleFile
import com.evvelor.ktble.util.toHex
import com.evvelor.ktble.util.toUInt
import io.realm.RealmObject
import java.util.Calendar
import java.util.Date

/**
 * - @description: 血圧計の実測データ
 */
open class BeBpResult : RealmObject {
    var fileName: String
    var deviceName: String
    var fileVersion: Int
    var fileType: Int
    var time: Long
    var date: Date

    var statusCode: Int

    var sys: Int
    var dia: Int
    var mean: Int
    var pr: Int
    var diagnose: Int
    /**
     * Neither constructor sets these flags, so every new result starts unread and not deleted.
     */
    var isRead: Boolean = false
    var note: String
    var name: String

    var isDelete: Boolean = false

    // 日付にタイムゾーンのオフセット(時間単位)を足す
    fun getGMT0Date(): Date {
        val date = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The whole zone offset, minutes and daylight saving included, is added. At UTC+5:30 the
        // date moves 5.5 hours.
        calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        return calendar.time
    }

    /**
     * Applies the same shift as getGMT0Date but returns epoch milliseconds, so the two must change
     * together.
     */
    fun getGMT0DateTime(): Long {
        val date = date
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MILLISECOND, calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
        return calendar.time.time
    }

    /**
     * Realm needs a no-argument constructor; this one fills placeholders and the current date.
     */
    constructor() : super() {
        deviceName = "BP2 0000"
        fileName = "000000000000"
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
        note = ""
        name = ""
    }

    constructor(file: KtBleFile) : super() {
        fileName = file.name
        deviceName = file.deviceName
        val content = file.content
        fileVersion = content[0].toInt()
        fileType = content[1].toInt()
        // Bytes 2 to 5 hold seconds, and the next line scales them to the milliseconds Date
        // expects, so 1000 seconds becomes 1,000,000 ms.
        time = content.copyOfRange(2, 6).toUInt().toLong()
        date = Date(time * 1000)
        BpLogs.d(content.copyOfRange(2, 6).toHex())
        BpLogs.d(fileName + " : " + content.copyOfRange(2, 6).toUInt() + " , in Long: " + time)
        statusCode = content[10].toInt()
        // Systolic, diastolic and mean each take two bytes, at 11–12, 13–14 and 15–16.
        sys = content.copyOfRange(11, 13).toUInt()
        dia = content.copyOfRange(13, 15).toUInt()
        mean = content.copyOfRange(15, 17).toUInt()
        // The mask reads the pulse byte as unsigned, so 0xC8 gives 200 rather than -56.
        pr = content[17].toInt() and 0xff
        diagnose = content[18].toInt()
        note = ""
        name = ""
    }
}
