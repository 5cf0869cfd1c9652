/*
 * A mutable data class carrying a Long date, two Float values with their String forms, and two
 * Boolean flags, each with a default.
 */
package com.evvelor.baselib.view

data class ReportDetailChartData(
    var date: Long = 0,
    var v1: Float = 0f,
    var v1Str: String= "",
    var v2: Float = 0f,
    var v2Str: String= "",
    var f1: Boolean = false,
    var f2: Boolean = false
)
