/*
 * Extension helpers for Date that read or shift calendar fields through a fresh Calendar in the
 * default time zone. They cover day, month and year comparisons, the start and end of a day, field
 * getters, field arithmetic and an age check.
 */
@file:JvmName("DateKt")

package com.evvelor.lib.bodyfat.utils

import java.util.Calendar
import java.util.Date

/**
 * other date is the same day
 * Contrast time
 *
 * @param date date to compare with
 */
fun Date.isTheSameDay(date: Date): Boolean {
    val thisCalendar = Calendar.getInstance()
    thisCalendar.time = this
    val otherCalendar: Calendar = Calendar.getInstance()
    otherCalendar.time = date
    // Compares year, month and day of month, so two times on the same calendar day match.
    val isSameYear: Boolean = thisCalendar.get(Calendar.YEAR) === otherCalendar.get(Calendar.YEAR)
    val isSameMonth: Boolean = thisCalendar.get(Calendar.MONTH) === otherCalendar.get(Calendar.MONTH)
    val isSameWeek: Boolean = thisCalendar.get(Calendar.DAY_OF_MONTH) === otherCalendar.get(Calendar.DAY_OF_MONTH)
    return isSameYear && isSameMonth && isSameWeek
}

fun Date.isTheSameMonth(date: Date): Boolean {
    val thisCalendar = Calendar.getInstance()
    thisCalendar.time = this
    val otherCalendar: Calendar = Calendar.getInstance()
    otherCalendar.time = date
    val isSameYear: Boolean = thisCalendar.get(Calendar.YEAR) === otherCalendar.get(Calendar.YEAR)
    val isSameMonth: Boolean = thisCalendar.get(Calendar.MONTH) === otherCalendar.get(Calendar.MONTH)
    val isSameWeek: Boolean = thisCalendar.get(Calendar.DAY_OF_MONTH) === otherCalendar.get(Calendar.DAY_OF_MONTH)
    // Any two days in the same month of the same year match, e.g. 1 and 31 March.
    return isSameYear && isSameMonth
}

fun Date.isTheSameYear(date: Date): Boolean {
    val thisCalendar = Calendar.getInstance()
    thisCalendar.time = this
    val otherCalendar: Calendar = Calendar.getInstance()
    otherCalendar.time = date
    val isSameYear: Boolean = thisCalendar.get(Calendar.YEAR) === otherCalendar.get(Calendar.YEAR)
    val isSameMonth: Boolean = thisCalendar.get(Calendar.MONTH) === otherCalendar.get(Calendar.MONTH)
    val isSameWeek: Boolean = thisCalendar.get(Calendar.DAY_OF_MONTH) === otherCalendar.get(Calendar.DAY_OF_MONTH)
    // Only the year decides the result.
    return isSameYear
}

/**
 * Get the start time of the day
 */
fun Date.start(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // HOUR_OF_DAY is the 24-hour field, so midnight is set whether the time was AM or PM.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.time
}

/**
 * Get the end time of there day
 */
fun Date.end(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // Sets 23:59:59 on the same calendar day.
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    return calendar.time
}


/**
 * current year
 */
fun Date.curYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    return calendar[Calendar.YEAR]
}

/**
 * current month
 */
fun Date.curMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    // Calendar months are zero-based, so March reads as 2 and is returned as 3.
    return calendar[Calendar.MONTH] + 1
}

/**
 * current day
 */
fun Date.curDate(): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(this)
    return calendar[Calendar.DAY_OF_MONTH]
}


/**
 * Add or subtract the time specified by the time attribute
 */
fun Date.addField(field: Int, num: Int): Date {
    val calendar = Calendar.getInstance()
    this.also { calendar.time = it }
    // Calendar.add carries into larger fields, e.g. DAY_OF_MONTH -1 on 1 January yields 31
    // December of the year before.
    calendar.add(field, num)
    return calendar.time
}


fun Date.isLessThan18Age(choseDate: Date): Boolean {
    var calendar = Calendar.getInstance()
    // Moves the current moment back 18 years and returns true when choseDate is after that cutoff;
    // e.g. on 1 May 2024 the cutoff is 1 May 2006, so a choseDate in 2007 gives true.
    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
    return calendar.time.before(choseDate)
}
