/*
 * Holds one wave sample pairing pressure with spo2 at a measure time.
 */
package com.evvelor.jalrelia.history.ventilator

data class VentilatorWavePoint(val measureTime: Long, val pressure: Float, val spo2: Short){
    /**
     * Prints spo2 as an Int rather than a Short.
     */
    override fun toString(): String {
        return "VentilatorWavePoint(measureTime=$measureTime, pressure=$pressure, spo2=${spo2.toInt()})"
    }
}
