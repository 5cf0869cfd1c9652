/*
 * Holds one dated chart entry of max/min pairs plus sleep durations and sleepQuality, all
 * defaulting to zero; getSleepQualityStr reads sleepDuration before sleepQuality.
 */
package com.evvelor.baselib.data.bloodOxy

data class BoChartData(
    val date: String,
    val spo2Max: Int = 0,
    val spo2Min: Int = 0,
    val prMax: Int = 0,
    val prMin: Int = 0,
    val scoreMax: Float = 0f,
    val scoreMin: Float = 0f,
    val dropMax: Int = 0,
    val dropMin: Int = 0,
    val lowestMax: Int = 0,
    val lowestMin: Int = 0,
    val sleepDuration: Int = 0,
    val deepDuration: Int = 0,
    val lightDuration: Int = 0,
    val awakeDuration: Int = 0,
    val sleepQuality: Int = 0
)
