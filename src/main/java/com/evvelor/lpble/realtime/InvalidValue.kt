/*
 * Holds constant values, grouped per reading, in a companion object so callers can compare
 * readings against them without an instance. TEMP holds Float values; the other lists and arrays
 * hold Int values.
 */
package com.evvelor.lpble.realtime

interface InvalidValue {

    companion object {
        val SPO2 = intArrayOf(-1, 0, 127, 255)
        const val PC80B_HR_HIGH = 240
        val PR = intArrayOf(0, 255, 511, 65535)
        val PI = intArrayOf(0, 255)
        val MOTION = intArrayOf(255)
        val RR = intArrayOf(0, 255)
        val ATTITUDE = intArrayOf(255)
        const val HR_HIGH = 254
        const val HR_LOW = 30
        val TEMP = listOf(0.0f, 6553.5f, 65535.0f)
        val VENTILATOR = listOf(-1)
        val PRESSURE_SYS = listOf(0,65535)
        val PRESSURE_DIA = listOf(0,65535)

    }
}
