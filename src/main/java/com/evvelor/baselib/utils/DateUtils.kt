/*
 * Date extensions built on Calendar.getInstance(), so every result follows the device's default
 * time zone.
 */
package com.evvelor.baselib.utils

import java.util.Calendar
import java.util.Date

fun Date.isSameDate(date: Date): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.time = this
    val cal2 = Calendar.getInstance()
    cal2.time = date
    // Only year, month and day are compared; the time of day is ignored.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(
        Calendar.MONTH
    )
            && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
}

fun Date.toDateEnd():Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    // Milliseconds are kept from the original date, so the result is 23:59:59 plus the original
    // millisecond value.
    calendar.set(Calendar.SECOND, 59)
    return calendar
}
