/*
 * Calendar-based Date helpers in the default time zone: comparisons by day, month or year, day
 * bounds, field getters and offsets. Each call builds fresh Calendar instances, so no state is
 * shared. Plain-function forms delegate to the extensions under distinct JVM names.
 */
@file:JvmName("DateKt")

package com.evvelor.checkpod.utils

import java.util.Calendar
import java.util.Date

/**
 * Compares year, month and day-of-month, so two times on the same local day match whatever their
 * hours.
 */
fun Date.isTheSameDay(date: Date): Boolean {
    val c1 = Calendar.getInstance()
    c1.time = this

    val c2 = Calendar.getInstance()
    c2.time = date

    return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
            c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
}

fun Date.isTheSameMonth(date: Date): Boolean {
    val c1 = Calendar.getInstance()
    c1.time = this

    val c2 = Calendar.getInstance()
    c2.time = date

    val year = c1.get(Calendar.YEAR)
    val year2 = c2.get(Calendar.YEAR)
    val month1 = c1.get(Calendar.MONTH)
    val month2 = c2.get(Calendar.MONTH)
    val date1 = c1.get(Calendar.DAY_OF_MONTH)
    val date2 = c2.get(Calendar.DAY_OF_MONTH)
    return year == year2 && month1 == month2
}

fun Date.isTheSameYear(date: Date): Boolean {
    val c1 = Calendar.getInstance()
    c1.time = this

    val c2 = Calendar.getInstance()
    c2.time = date

    val year = c1.get(Calendar.YEAR)
    val year2 = c2.get(Calendar.YEAR)
    val month1 = c1.get(Calendar.MONTH)
    val month2 = c2.get(Calendar.MONTH)
    val date1 = c1.get(Calendar.DAY_OF_MONTH)
    val date2 = c2.get(Calendar.DAY_OF_MONTH)
    return year == year2
}

/**
 * Zeroes hour, minute and second but leaves milliseconds as they were.
 */
fun Date.start(): Date = Calendar.getInstance().run {
    time = this@start
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    time
}

/**
 * Sets 23:59:59 with milliseconds left as they were.
 */
fun Date.end(): Date = Calendar.getInstance().run {
    time = this@end
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    time
}



fun Date.curYear(): Int = Calendar.getInstance().run {
    time = this@curYear
    get(Calendar.YEAR)
}
/**
 * Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
 */
fun Date.curMonth(): Int = Calendar.getInstance().run {
    time = this@curMonth
    get(Calendar.MONTH) + 1
}
fun Date.curDate(): Int = Calendar.getInstance().run {
    time = this@curDate
    get(Calendar.DATE)
}


/**
 * field is a Calendar field constant; add rolls larger fields over, e.g. 1 DAY_OF_MONTH added to
 * 31 January gives 1 February, and a negative num goes back.
 */
fun Date.addField(num: Int, field: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(field, num)
    return calendar.time
}

// the non-extension form for callers written with the date as argument; own JVM name (the extension has the same signature)
@JvmName("startOf")
fun start(date: Date): Date = date.start()

@JvmName("endOf")
fun end(date: Date): Date = date.end()

@JvmName("curYearOf")
fun curYear(date: Date): Int = date.curYear()

@JvmName("curMonthOf")
fun curMonth(date: Date): Int = date.curMonth()

@JvmName("curDateOf")
fun curDate(date: Date): Int = date.curDate()

@JvmName("isTheSameYearOf")
fun isTheSameYear(date: Date, other: Date): Boolean = date.isTheSameYear(other)
