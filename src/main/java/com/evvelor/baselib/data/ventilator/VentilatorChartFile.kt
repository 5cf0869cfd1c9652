/*
 * Describes one ventilator chart file: its size, duration, remote URL and optional local copy.
 */
package com.evvelor.baselib.data.ventilator

import com.welsanex.blepro.utils.DateUtil

import java.io.File

data class VentilatorChartFile(
    private val measureTime: Long,
    val duration: Int,
    val fileSize: Int,
    val fileUrl: String,
    var localFile: File?,
) {
    // measureTime shifted by the time zone offset
    var measureTime_: Long = 0
        get() = measureTime - DateUtil.getTimeZoneOffset()
}
