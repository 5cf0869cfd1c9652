/*
 * Holds one dated body-composition reading for a chart; every measurement defaults to 0.0, so only
 * the date must be given.
 */
package com.evvelor.baselib.data.bodyfat

/**
 * As a data class, it gives value equality and copy() across all fourteen fields.
 */
data class BodyFatChartData (
    val date:String,
    val weightKg:Double = 0.0,
    val weightLb:Double = 0.0,
    val bodyFatPercent:Double = 0.0,
    val bmi:Double = 0.0,
    val musclePercent:Double = 0.0,
    val boneMass:Double = 0.0,
    val moisturePercent:Double = 0.0,
    val bmr:Double = 0.0,
    val smPercent:Double = 0.0,
    val proteinPercent:Double = 0.0,
    val visceralFat:Double = 0.0,
    val subcutaneousFatPercent:Double = 0.0,
    val physicalAge:Double = 0.0
)
