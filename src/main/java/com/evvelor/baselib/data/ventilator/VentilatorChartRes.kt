/*
 * Wraps a nullable list of chart file entries.
 */
package com.evvelor.baselib.data.ventilator

data class VentilatorChartRes(val fileList: List<VentilatorChartFile>?)
