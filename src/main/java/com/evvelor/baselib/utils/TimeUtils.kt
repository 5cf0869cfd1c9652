package com.evvelor.baselib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date strings for the ECG/BP records; times are milliseconds.
 */
object TimeUtils {

    private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    private fun format(time: Long, pattern: String, utc: Boolean = false): String {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun getDateStrYmdHms(time: Long): String = format(time, "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun getDateStrYmd(time: Long): String = format(time, "yyyy-MM-dd")

    @JvmStatic
    fun getDateStrHms(time: Long): String = format(time, "HH:mm:ss")

    @JvmStatic
    fun getMeasuringTime(time: Long): String = format(time, "yyyy-MM-dd HH:mm:ss")

    /**
     * The measuring time sent with uploads, in local time.
     */
    @JvmStatic
    fun getUploadTime(time: Long): String = format(time, "yyyy-MM-dd HH:mm:ss")

    /**
     * [time] as a UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" string; null for a negative time.
     */
    @JvmStatic
    fun getUTCDate(time: Long): String? = if (time < 0) null else format(time, UTC_PATTERN, true)

    /**
     * The server's UTC analysis time shown in local time; text that is not such a time is
     * returned unchanged.
     */
    @JvmStatic
    fun getAnalysisTime(utcTime: String): String {
        return try {
            val sdf = SimpleDateFormat(UTC_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val date = sdf.parse(utcTime) ?: return utcTime
            format(date.time, "yyyy-MM-dd HH:mm:ss")
        } catch (e: Exception) {
            utcTime
        }
    }
}
