/*
 * Orders DateTime values by epoch milliseconds, earliest first, regardless of their time zones.
 */
package com.evvelor.jalrelia.history.ventilator

import org.joda.time.DateTime

class VentilatorHistoryViewModelGenerateDateRangeDataComparator : Comparator<DateTime> {
    override fun compare(o1: DateTime, o2: DateTime): Int {
        return (o1.millis compareTo o2.millis)
    }
}
