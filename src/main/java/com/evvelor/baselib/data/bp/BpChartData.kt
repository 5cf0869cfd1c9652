/*
 * Holds one chart point for a date with three averaged integer readings, each defaulting to 0.
 */
package com.evvelor.baselib.data.bp

data class BpChartData(val date: String, val sysAvg: Int = 0, val diaAvg: Int = 0, val prAvg: Int = 0)
