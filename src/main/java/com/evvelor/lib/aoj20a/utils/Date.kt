/*
 * Compares two java.util.Date values through their deprecated local-time field getters, either to
 * the minute or to the day.
 */
package com.evvelor.lib.aoj20a.utils

import java.util.Date

fun Date.sameMin(date: Date): Boolean {
    return (year == date.year) && (month == date.month) && (this.date == date.date) && (hours == date.hours) && (minutes == date.minutes)
}

fun Date.sameDay(date: Date): Boolean {
    return (year == date.year) && (month == date.month) && (this.date == date.date)
}
