package com.evvelor.common.util.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Time formatting and parsing. Times are milliseconds since the epoch unless a name says otherwise.
 */
object TimeUtils {

    const val YMD_DATE = "yyyy-MM-dd"

    private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val LOCAL_PATTERN = "yyyy-MM-dd HH:mm:ss"

    fun getLocale(): Locale = Locale.getDefault()

    /**
     * Same as getLocale(), for property-style callers.
     */
    val locale: Locale
        @JvmName("currentLocale") get() = getLocale()

    private fun format(time: Long, pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        // A pattern ending in a literal 'Z' is a UTC time.
        if (pattern.endsWith("'Z'")) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(time))
    }

    /**
     * With [isOrder] the year, month and day of [pattern] are put in the order the locale uses
     * (e.g. dd-MM-yyyy or MM-dd-yyyy); the separators of [pattern] are kept.
     */
    private fun orderPattern(pattern: String, isOrder: Boolean): String {
        if (!isOrder) return pattern
        val m = Regex("^(y+)([^yMd]+)(M+)([^yMd]+)(d+)(.*)$").find(pattern) ?: return pattern
        val (y, sep1, mo, sep2, d, rest) = m.destructured
        val localPattern = (DateFormat.getDateInstance(DateFormat.SHORT, getLocale()) as? SimpleDateFormat)?.toPattern()
            ?: return pattern
        val order = localPattern.filter { it == 'y' || it == 'M' || it == 'd' }.toList().distinct()
        if (order.size != 3) return pattern
        val parts = order.map { c -> when (c) { 'y' -> y; 'M' -> mo; else -> d } }
        return parts[0] + sep1 + parts[1] + sep2 + parts[2] + rest
    }

    @JvmOverloads
    fun getDateStrYmd(time: Long, pattern: String = YMD_DATE, isOrder: Boolean = true): String =
        format(time, orderPattern(pattern, isOrder))

    @JvmOverloads
    fun getDateStrHms(time: Long, pattern: String = "HH:mm:ss", isOrder: Boolean = true): String =
        format(time, orderPattern(pattern, isOrder))

    fun getDateStrHms(time: Long, isOrder: Boolean): String = getDateStrHms(time, "HH:mm:ss", isOrder)

    /**
     * By default the compact form used in file names, e.g. 20240131083000.
     */
    @JvmOverloads
    fun getDateStr(time: Long, pattern: String = "yyyyMMddHHmmss"): String = format(time, pattern)

    /**
     * A local "yyyy-MM-dd HH:mm:ss" time as a UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" string; null when it
     * cannot be parsed.
     */
    fun getUTCDate(localTime: String): String? {
        val time = string2Time(localTime.trim(), LOCAL_PATTERN) ?: return null
        return format(time, UTC_PATTERN)
    }

    /**
     * A UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" string (or a plain yyyy-MM-dd date) as a local yyyy-MM-dd
     * date; null when it cannot be parsed.
     */
    fun getYmdDate(utcTime: String?): String? {
        if (utcTime.isNullOrEmpty()) return null
        val utc = SimpleDateFormat(UTC_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = try {
            utc.parse(utcTime)
        } catch (e: Exception) {
            try {
                SimpleDateFormat(YMD_DATE, Locale.US).parse(utcTime)
            } catch (e: Exception) {
                null
            }
        } ?: return null
        return SimpleDateFormat(YMD_DATE, Locale.US).format(date)
    }

    /**
     * Milliseconds of [time] read with [pattern] in local time; null when it does not match.
     */
    fun string2Time(time: String, pattern: String): Long? {
        return try {
            SimpleDateFormat(pattern, Locale.US).parse(time)?.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Like string2Time, but 0 when the text does not match.
     */
    fun timeTimeMillis(time: String, pattern: String): Long = string2Time(time, pattern) ?: 0L

    /**
     * The local date for the given parts; month counts from 1.
     */
    @JvmOverloads
    fun getTimeToSpecificTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int = 0): Date {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, hour, minute, second)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Hour of day (0-23) of [time].
     */
    fun getDateForHours(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Whole days from [start] to [end].
     */
    fun getDaysBetween(start: Long, end: Long): Long = TimeUnit.MILLISECONDS.toDays(end - start)

    fun getF5BodyFatTime(time: Long): String = format(time, orderPattern("yyyy-MM-dd HH:mm", true))

    fun getF8PdfTime(time: Long): String = format(time, orderPattern("yyyy/MM/dd HH:mm:ss", true))

    /**
     * The time stamp put in shared file names.
     */
    @JvmOverloads
    fun getPdfShareTime(time: Long = System.currentTimeMillis()): String = format(time, "yyyyMMddHHmmss")

    /**
     * Seconds as a clock, e.g. 75 gives "01:15", or "00:01:15" with [showHour].
     */
    fun getRecordTime(seconds: Int, separator: String, showHour: Boolean): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = if (showHour) (s % 3600) / 60 else s / 60
        val sec = s % 60
        return if (showHour) {
            String.format(Locale.US, "%02d%s%02d%s%02d", h, separator, m, separator, sec)
        } else {
            String.format(Locale.US, "%02d%s%02d", m, separator, sec)
        }
    }

    fun getRecordTime(seconds: Long, separator: String, showHour: Boolean): String =
        getRecordTime(seconds.toInt(), separator, showHour)

    /**
     * Hour, minute and second of the phone clock now.
     */
    fun getCurrentTimeHMS(): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance()
        return Triple(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
    }
}
