package com.evvelor.baselib.net.work

import java.util.Calendar
import java.util.Date

/**
 * The date's wall-clock time in UTC, as a timestamp to format in the local zone: the local zone
 * and daylight offsets are taken off, so formatting it locally shows the UTC time.
 */
fun Date.getUTCDateTime(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
    return time - offset
}

@JvmName("getUTCDateTimeOf")
fun getUTCDateTime(date: Date): Long = date.getUTCDateTime()
