/*
 * Requests the task types for one user and member through the common service.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun getAllTaskType(service: CommonService, userID: String, memberId :Long): RetrofitRes<List<TaskType>> {
    // A TreeMap keeps its keys sorted, so memberId comes before userId when the map is iterated.
    val allTaskMap = TreeMap<String, Any>()
    allTaskMap["userId"] = userID
    allTaskMap["memberId"] = memberId
    return service.getTaskType(allTaskMap)
}
