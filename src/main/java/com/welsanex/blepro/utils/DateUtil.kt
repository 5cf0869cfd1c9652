package com.welsanex.blepro.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    @JvmStatic
    fun stringFromDate(date: Date, format: String): String =
        SimpleDateFormat(format, Locale.ENGLISH).format(date)

    /** Offset of the default time zone from UTC at this moment, in milliseconds. */
    @JvmStatic
    fun getTimeZoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis())

    /** Seconds since the epoch of a local "yyyy-MM-dd HH:mm:ss" text, 0 if it can't be read. */
    @JvmStatic
    fun getSecondTimestamp(time: String): Long {
        val date = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(time)
        } catch (e: Exception) {
            null
        }
        return (date?.time ?: 0L) / 1000
    }
}
