/*
 * Maps one day of ventilator statistics to its recordingTime as a Float, with no null case.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class SixMonthRecordingTimeValue: (VentilatorStatisticsDailyData) -> Float {
    override fun invoke(it: VentilatorStatisticsDailyData): Float {
        return it.recordingTime.toFloat()
    }
}
