/*
 * Holds one weight log entry with BMI, date, time, source and log id.
 */
package com.evvelor.baselib.user.fit.fitbit.data

data class FitbitWeightInfo(
    val bmi: Double,
    val weight: Double,
    val date: String,
    val logId: Long,
    val source: String,
    val time: String,
)
