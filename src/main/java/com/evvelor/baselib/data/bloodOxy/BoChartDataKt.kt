/*
 * Extension that maps sleepQuality to a localized poor, fair or good string.
 */
@file:JvmName("BoChartDataKt")

package com.evvelor.baselib.data.bloodOxy

import android.content.Context
import com.evvelor.common.R

fun BoChartData.getSleepQualityStr(context: Context): String {
    // A zero or negative duration shows the placeholder instead of rating a default quality.
    if (sleepDuration <= 0) {
        return "--"
    }
    // Example: 59 gives poor, 60 gives fair and 80 gives good.
    return when (sleepQuality) {
        in 0..59 -> {
            context.getString(R.string.poor)
        }
        in 60..79 -> {
            context.getString(R.string.fair)
        }
        else -> {
            context.getString(R.string.good)
        }
    }
}
