package com.evvelor.bp.elemnt

import java.util.Calendar
import java.util.Date

data class BpChartItem(
    val sys: Int,
    val dis: Int,
    val time: Long
) {

    /**
     * Whole-hour integer division drops partial offsets: UTC+5:30 shifts back only 5 hours;
     * daylight saving is not included.
     */
    fun getDate(): Date {
        val c = Calendar.getInstance()
        val d = Date(time)
        c.time = d
        // Shift back by the raw time zone offset, in whole hours
        c.add(Calendar.HOUR_OF_DAY, -(c[Calendar.ZONE_OFFSET] / 3600000))
        return c.time
    }
}
