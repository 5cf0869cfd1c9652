/*
 * Collects an edited task's fields into a sorted parameter map and sends them through
 * CommonService.updateTask; taskId goes out under the key id.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.updateTaskRequest(
    taskId: Int,
    userId: String,
    memberId: Long,
    taskTypeId: Int,
    weeks: String,
    timeSelect: Array<String>,
    encouragement: String,
    timeZone: Int
): RetrofitRes<*> {
    val params: TreeMap<String, Any> = TreeMap()

    params["id"] = taskId
    params["userId"] = userId
    params["memberId"] = memberId
    params["taskTypeId"] = taskTypeId
    params["weeks"] = weeks
    params["timeSelect"] = timeSelect
    params["encouragement"] = encouragement
    // Integer division truncates toward zero, so 480 becomes 8, 330 becomes 5 and -90 becomes -1.
    params["timeZone"] = timeZone / 60

    return updateTask(params)
}
