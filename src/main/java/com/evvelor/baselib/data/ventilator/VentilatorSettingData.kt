/*
 * Holds one flat set of setting values covering every mode at once, with pressures and times as
 * Float and frequency, rise time and triggers as Int.
 */
package com.evvelor.baselib.data.ventilator

data class VentilatorSettingData(
    val ventilation_mode: Int,
    val cpap_pressure: Float,
    val apap_pressure_max: Float,
    val apap_pressure_min: Float,
    val ipap: Float,
    val epap: Float,
    val inspiratory_time: Float,
    val respiratory_frequency: Int,
    val rise_time: Int,
    val i_trigger: Int,
    val e_trigger: Int,
    val inspiratory_time_max: Float,
    val inspiratory_time_min: Float,
)
