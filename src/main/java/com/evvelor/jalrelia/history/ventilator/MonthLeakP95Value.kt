/*
 * Maps one day of ventilator statistics to the P95 value of its leakMM, scaled with
 * MedicalMetricScale.LEAK, and the result may be null.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getP95RealValue
import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class MonthLeakP95Value: (VentilatorStatisticsDailyData) -> Float? {
    override fun invoke(it: VentilatorStatisticsDailyData): Float? {
        return it.leakMM.getP95RealValue(MedicalMetricScale.LEAK)
    }
}
