/*
 * Immutable monitor record with gesture, lead-off state, timing, and its duration share as both a
 * Double and an Int.
 */
package com.evvelor.baselib.data.monitor

data class MonitorRecordUM(
    val gesture: Int,
    val isLeadOff: Boolean,
    val duration: Int,
    val interval: Int,
    val startTime: Long,
    val durationPercent: Double,
    val durationPercent100: Int
)
