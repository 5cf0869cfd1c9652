/*
 * Formats Unix timestamps given in seconds as date and time strings in four layouts. Each call
 * builds its own formatter, with month names in the device's default locale.
 */
package com.evvelor.bp.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun unixTimeString(time: Long): String {
    val sdf = SimpleDateFormat("HH:mm MMM dd, yyyy", Locale.getDefault())
    // Fixing the zone at GMT+0 gives UTC output whatever the device's time zone is.
    sdf.timeZone = TimeZone.getTimeZone("GMT+0")
    // Date expects milliseconds, so the seconds are multiplied by 1000; in an English locale,
    // 86400 formats as "00:00 Jan 02, 1970".
    return sdf.format(Date(time * 1000))
}

fun unixTimeMdy(time: Long): String {
    val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("GMT+0")
    return sdf.format(Date(time * 1000))
}

fun unixTimeHms(time: Long): String {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("GMT+0")
    return sdf.format(Date(time * 1000))
}

fun unixTimeHmd(time: Long): String {
    val sdf = SimpleDateFormat("HH:mm, MMM dd", Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("GMT+0")
    return sdf.format(Date(time * 1000))
}
