/*
 * Lists the date range choices, declared from shortest span to longest.
 */
package com.evvelor.jalrelia.history.ventilator

enum class DateType {
    DAY,
    WEEK,
    MONTH,
    SIX_MONTH,
    YEAR
}
