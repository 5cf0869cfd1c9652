/*
 * Puts userId, memberId and the task id into a TreeMap, so the keys iterate as id, memberId,
 * userId, and returns getTaskDetail's response for that map.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.jalrelia.db.room.TaskData
import java.util.TreeMap

suspend fun Repository.taskDetailFetch(service: CommonService, userId: String, memberId: Long, taskId: Int) : RetrofitRes<TaskData> {
    val map = TreeMap<String, Any>()
    map["userId"] = userId
    map["memberId"] = memberId
    map["id"] = taskId
    return service.getTaskDetail(map)
}
