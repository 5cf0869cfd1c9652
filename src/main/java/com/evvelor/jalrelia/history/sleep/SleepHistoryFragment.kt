package com.evvelor.jalrelia.history.sleep

import org.joda.time.DateTime

// Times from 20:00 on are counted toward the next day's sleep
fun Long.getSleepMillis(): Long {
    val dateTime = DateTime(this)
    // Only the date moves: 21:30 on one day becomes 21:30 the next.
    return if (dateTime.hourOfDay >= 20) dateTime.plusDays(1).millis else this
}
