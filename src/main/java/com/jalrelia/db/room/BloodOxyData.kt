/*
 * Extension helpers turn a BloodOxyData row's sleep fields into display values: a quality label,
 * and each sleep stage's percentage share.
 */
package com.jalrelia.db.room

import android.content.Context
import com.evvelor.common.R
import com.evvelor.common.util.kt.roundToDecimals

/**
 * With no sleep (sleepDuration zero or below) this shows "--"; otherwise 0..59 is poor, 60..79 is
 * fair, and every other score is good, including negative ones.
 */
fun BloodOxyData.getSleepQualityStr(context: Context): String {
    return if (sleepDuration <= 0) "--" else when (sleepQualityScore) {
        in 0..59 -> context.getString(R.string.poor)
        in 60..79 -> context.getString(R.string.fair)
        else -> context.getString(R.string.good)
    }
}

//有睡眠周期数据
fun BloodOxyData.hasSleepCycle() = sleepDuration > 0 && sleepStartTime > 0 && sleepEndTime > 0

//计算睡眠时长状态各自占比（0 清醒，1 浅睡，2 深睡）
fun BloodOxyData.claSleepDurationPercent(state: Int): Float {
    // Shares are taken from the sum of the three stages, not from sleepDuration. For example,
    // awake 30, light 120 and deep 50 give a total of 200, so state 1 yields 60.0.
    val totalDuration = deepSleepDuration + lightSleepDuration + awakeDuration
    // A zero total returns 0 before any division, so no stage data means 0 for every state.
    if (totalDuration == 0) {
        return 0F
    }
    return when(state) {
        0 -> {
            awakeDuration / totalDuration.toFloat()
        }
        1 -> {
            lightSleepDuration / totalDuration.toFloat()
        }
        2 -> {
            deepSleepDuration / totalDuration.toFloat()
        }
        else -> {
            0F
        }
    }.times(100F).roundToDecimals(1).coerceIn(0F, 100F)
}
