/*
 * Immutable pair of an event id and a Long start time, compared by value.
 */
package com.evvelor.baselib.data.monitor

data class MonitorEventUM(
    val eventId: Int,
    val startTime: Long,
)
