package com.welsanex.blepro.ble.data

import java.util.Calendar
import java.util.Date

/** Local time as the devices take it: year (2 bytes, low first), month, day, hour, minute, second. */
class TimeData(date: Date) {
    var year: Int
    var month: Int
    var day: Int
    var hour: Int
    var minute: Int
    var second: Int

    init {
        val c = Calendar.getInstance()
        c.time = date
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH) + 1
        day = c.get(Calendar.DAY_OF_MONTH)
        hour = c.get(Calendar.HOUR_OF_DAY)
        minute = c.get(Calendar.MINUTE)
        second = c.get(Calendar.SECOND)
    }

    fun convert2Data(): ByteArray = byteArrayOf(
        year.toByte(), (year shr 8).toByte(), month.toByte(), day.toByte(),
        hour.toByte(), minute.toByte(), second.toByte()
    )
}
