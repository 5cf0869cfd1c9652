/*
 * Holds one wave chart sample: a measure time and its value.
 */
package com.evvelor.jalrelia.history.ventilator

data class VentilatorWaveChartData(val measureTime: Long, val value: Float)
