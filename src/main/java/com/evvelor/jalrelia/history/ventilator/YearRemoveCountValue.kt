/*
 * Maps one daily ventilator statistics record to its remove count as a Float chart value.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class YearRemoveCountValue: (VentilatorStatisticsDailyData) -> Float {
    override fun invoke(it: VentilatorStatisticsDailyData): Float {
        return it.removeNumber.toFloat()
    }
}
