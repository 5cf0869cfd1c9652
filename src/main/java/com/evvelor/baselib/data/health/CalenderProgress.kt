/*
 * Stores, per Long date, the completed task count against the total.
 */
package com.evvelor.baselib.data.health

data class CalenderProgress(
    val date: Long,
    val completedTask: Int,
    val totalTask: Int
)
