/*
 * Singleton mapping one day of ventilator statistics to its todayScore as a Float, shared by all
 * callers.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal object YearTodayScoreMapper : (VentilatorStatisticsDailyData) -> Float {
    override fun invoke(it: VentilatorStatisticsDailyData): Float {
        return it.todayScore.toFloat()
    }
}
