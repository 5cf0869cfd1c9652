/*
 * Maps one day of ventilator statistics to the value calculateAHI gives for it, which may be null.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.calculateAHI

internal class YearAhiValue: (VentilatorStatisticsDailyData) -> Float? {
    override fun invoke(it: VentilatorStatisticsDailyData): Float? {
        return it.calculateAHI()
    }
}
