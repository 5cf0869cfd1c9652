/*
 * Holds one body-fat log entry with its date, time, source and log id.
 */
package com.evvelor.baselib.user.fit.fitbit.data

data class FitbitFatInfo(
    val fat: Double,
    val date: String,
    val logId: Long,
    val source: String,
    val time: String,
)
