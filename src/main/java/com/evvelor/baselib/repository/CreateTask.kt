/*
 * Sends a new task for a member to the remote service, with its fields packed into a map whose
 * keys are kept in sorted order. Integer division turns the offset into whole hours, so 330
 * becomes 5 and -90 becomes -1.
 */
package com.evvelor.baselib.repository

import java.util.TreeMap

suspend fun Repository.createTask(
                                  userID:String,
                                  memberId: Long,
                                  taskType: Int,
                                  weeks: String,
                                  timeString: Array<String>,
                                  encourage: String,
                                  timeOffset: Int,
                                  )
= services.createTask(TreeMap<String, Any>().apply {
    this["userId"] = userID
    this["memberId"] = memberId
    this["taskTypeId"] = taskType
    this["weeks"] = weeks
    // The time strings go in as one array, not joined.
    this["timeSelect"] = timeString
    this["encouragement"] = encourage
    // offset is given in minutes, the server expects hours
    this["timeZone"] = timeOffset/60
})
