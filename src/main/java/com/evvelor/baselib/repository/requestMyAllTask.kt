/*
 * Puts the paging, user, member and task-type arguments into one parameter map and passes it to
 * getAllTask.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.SyncRes
import com.jalrelia.db.room.TaskData
import java.util.TreeMap

suspend fun CommonService.requestMyAllTask(
    current: Int,
    size: Int,
    userID: String,
    memberId: Long,
    taskType: Int
): RetrofitRes<SyncRes<TaskData>> {
    // TreeMap sorts keys, so iteration runs current, memberId, size, taskType, userId whatever the
    // insertion order.
    val params = TreeMap<String, Any>().apply {
        put("current", current)
        put("size", size)
        put("userId", userID)
        put("memberId", memberId)
        put("taskType", taskType)
    }
    return getAllTask(params)
}
