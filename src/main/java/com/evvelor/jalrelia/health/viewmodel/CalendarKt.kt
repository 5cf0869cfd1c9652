package com.evvelor.jalrelia.health.viewmodel

import com.haibin.calendarview.Calendar

/**
 * The calendar day named by a "yyyyMMdd" key (the form Calendar.toString() gives and the
 * scheme-date maps use).
 */
fun Calendar(dateStr: String): Calendar {
    return calendarOf(
        dateStr.substring(0, 4).toInt(),
        dateStr.substring(4, 6).toInt(),
        dateStr.substring(6, 8).toInt()
    )
}

/**
 * The day after this one, across month and year ends.
 */
fun Calendar.nextDay(): Calendar {
    return calendarOf(year, month, day + 1)
}

/** month is 1..12; an out-of-range day rolls over into the next month. */
private fun calendarOf(year: Int, month: Int, day: Int): Calendar {
    val c = java.util.Calendar.getInstance()
    c.clear()
    c.set(year, month - 1, day)
    val now = java.util.Calendar.getInstance()
    return Calendar().apply {
        this.year = c.get(java.util.Calendar.YEAR)
        this.month = c.get(java.util.Calendar.MONTH) + 1
        this.day = c.get(java.util.Calendar.DAY_OF_MONTH)
        this.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1
        this.isCurrentMonth = this.year == now.get(java.util.Calendar.YEAR) &&
                this.month == now.get(java.util.Calendar.MONTH) + 1
        this.isCurrentDay = this.isCurrentMonth &&
                this.day == now.get(java.util.Calendar.DAY_OF_MONTH)
    }
}
