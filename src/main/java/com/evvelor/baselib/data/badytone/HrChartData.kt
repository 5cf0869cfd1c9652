/*
 * One chart entry per date string, with maxHr and minHr both defaulting to 0.0.
 */
package com.evvelor.baselib.data.badytone

data class HrChartData(
    val date: String,
    val maxHr: Double = 0.0,
    val minHr: Double = 0.0
)
