/*
 * Carries a measurement phase byte. DashboardFragment resets its view on START (1), loads history
 * on FINISHED (2) and ignores TIME_OUT (3).
 */
package com.evvelor.lib.bodyfat.event

data class MeasureEvent(val type:Byte = ACTION_MEASURE_DEFAULT) {
    companion object{
        const val ACTION_MEASURE_DEFAULT:Byte = 0x00
        const val ACTION_MEASURE_START:Byte = 0x01
        const val ACTION_MEASURE_FINISHED:Byte = 0x02
        const val ACTION_MEASURE_TIME_OUT:Byte = 0x03
    }
}
