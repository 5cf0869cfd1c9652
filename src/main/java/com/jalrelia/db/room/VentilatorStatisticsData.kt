/*
 * Extension functions that turn a daily ventilator record's JSON metric strings into MedicalMetric
 * objects and score the day out of 100: usage time gives up to 40, P95 leak up to 20, AHI up to 30
 * and mask removals up to 10. The leak score reads leakMM, so setMedicalMetricValues must run
 * before setScore. The event indices are counts per hour of recording, rounded to one decimal.
 */
package com.jalrelia.db.room

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.gson.GsonUtil
import com.evvelor.common.util.gson.MedicalMetric
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getP95RealValue
import kotlin.math.roundToInt

fun VentilatorStatisticsDailyData.setMedicalMetricValues() {
    leakMM = GsonUtil.gson2Bean(leak, MedicalMetric::class.java)
    spo2ValueMM = GsonUtil.gson2Bean(spo2Value, MedicalMetric::class.java)
    pulseRateMM = GsonUtil.gson2Bean(pulseRate, MedicalMetric::class.java)
    heartRateMM = GsonUtil.gson2Bean(heartRate, MedicalMetric::class.java)
    pressureMM = GsonUtil.gson2Bean(pressure, MedicalMetric::class.java)
    exhalePressureMM = GsonUtil.gson2Bean(exhalePressure, MedicalMetric::class.java)
    inhalePressureMM = GsonUtil.gson2Bean(inhalePressure, MedicalMetric::class.java)
    tidalVolumeMM = GsonUtil.gson2Bean(tidalVolume, MedicalMetric::class.java)
    minuteVentilationMM = GsonUtil.gson2Bean(minuteVentilation, MedicalMetric::class.java)
    breathRateMM = GsonUtil.gson2Bean(breathRate, MedicalMetric::class.java)
    inhaleTimeMM = GsonUtil.gson2Bean(inhaleTime, MedicalMetric::class.java)
    subsectionBreathProMM = GsonUtil.gson2Bean(subsectionBreathPro, MedicalMetric::class.java)

}

/**
 * Passing false recomputes the four part scores but leaves todayScore as it was.
 */
fun VentilatorStatisticsDailyData.setScore(needCalTotal: Boolean = true) {
    useTimeScore = calculateUseTimeScore()
    leakP95Score = calculateP95LeakScore()
    ahiScore = calculateAhiScore()
    removeNumberScore = calculateRemoveScore()
    if (needCalTotal) {
        todayScore = useTimeScore + leakP95Score + ahiScore + removeNumberScore
    }
}

/**
 * recordingTime is divided by 3600 to give hours, and 10 points are given per hour above 2; for
 * example, 4.5 h gives 25, and 6 h or more gives 40.
 */
fun VentilatorStatisticsDailyData.calculateUseTimeScore(): Int {
    val recordingTimeInHours = recordingTime / 3600.0

    fun calculateScore(hours: Double): Int {
        return when {
            hours <= 2 -> 0
            else -> if (hours >= 6) 40 else ((hours - 2) * 10).roundToInt().coerceIn(0, 40)
        }
    }

    return calculateScore(recordingTimeInHours)
}

fun VentilatorStatisticsDailyData.calculateP95LeakScore(): Int {
    if (leakMM == null) {
        LogUtils.e("leakMM == null")
    }
    // A null leakMM is only logged, and the call still goes ahead with it.
    val leak = leakMM.getP95RealValue(MedicalMetricScale.LEAK)
    return when {
        leak in 0.0f..5.0f -> 20
        // For example, a leak of 11 gives (65 - 11) / 3 = 18, and 20 gives 15, which matches the
        // next band at its lower edge.
        leak > 5.0f && leak <= 20.0f -> ((65 - leak) / 3).roundToInt().coerceIn(0, 20)
        // A leak of 32 gives 30 - 24 = 6, and the score reaches 0 at 40; a negative leak falls
        // through to 0.
        leak > 20.0f && leak < 40.0f -> (30 - 0.75f * leak).roundToInt().coerceIn(0, 20)
        else -> 0
    }
}

fun VentilatorStatisticsDailyData.calculateAhiScore(): Int {
    val ahi = calculateAHI()
    // For example, an AHI of 15 gives (6 - 3) * 6 = 18, and the formula gives 30 at 5 and 0 at 30,
    // so the bands meet.
    return when {
        ahi <= 5.0 -> 30
        ahi > 30.0 -> 0
        else -> ((6.0 - ahi / 5.0) * 6.0).roundToInt().coerceIn(0, 30)
    }
}

/**
 * A negative removeNumber falls through to 0.
 */
fun VentilatorStatisticsDailyData.calculateRemoveScore() = removeNumber.let {
    when {
        it in 0..2 -> 10
        it in 3..5 -> 5
        else -> 0
    }
}

// Events per hour of recording, rounded to one decimal place.
fun VentilatorStatisticsDailyData.calculateAHI() =
    (ahiCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f

/**
 * Uses the same rounding as calculateAHI: 5 events over 14400 s gives 1.25 per hour, then 12.5,
 * rounded to 13, so 1.3. A count and time of zero give NaN, which is mapped to 0.
 */
fun VentilatorStatisticsDailyData.calculateAI() =
    (aiCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f

fun VentilatorStatisticsDailyData.calculateHI() =
    (hiCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f

fun VentilatorStatisticsDailyData.calculateCAI() =
    (caiCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f

fun VentilatorStatisticsDailyData.calculateOAI() =
    (oaiCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f

fun VentilatorStatisticsDailyData.calculateRERA() =
    (rearCount * 3600f / recordingTime * 10).let { if (it.isNaN()) 0f else it }.roundToInt() / 10f
