package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.CalenderProgress
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.SyncRes
import com.jalrelia.db.room.TaskData

/*
 * The task requests with their values as parameters. Each puts them into the body map the task
 * endpoints of CommonService read.
 */

suspend fun CommonService.getAllTaskType(userId: String, memberId: Long): RetrofitRes<List<TaskType>> =
    getTaskType(mapOf("userId" to userId, "memberId" to memberId))

@Suppress("UNCHECKED_CAST")
suspend fun CommonService.createTask(
    userId: String,
    memberId: Long,
    taskType: Int,
    weeks: String,
    timeString: Array<String>,
    encourage: String,
    timeOffset: Int
): RetrofitRes<Int> = createTask(
    mapOf(
        "userId" to userId,
        "memberId" to memberId,
        "taskTypeId" to taskType,
        "weeks" to weeks,
        "timeSelect" to timeString.toList(),
        "encouragement" to encourage,
        "timeOffset" to timeOffset
    )
) as RetrofitRes<Int>

@Suppress("UNCHECKED_CAST")
suspend fun CommonService.updateTask(
    taskId: Int,
    userId: String,
    memberId: Long,
    taskType: Int,
    weeks: String,
    timeString: Array<String>,
    encourage: String,
    timeOffset: Int
): RetrofitRes<Any> = updateTask(
    mapOf(
        "id" to taskId,
        "userId" to userId,
        "memberId" to memberId,
        "taskTypeId" to taskType,
        "weeks" to weeks,
        "timeSelect" to timeString.toList(),
        "encouragement" to encourage,
        "timeOffset" to timeOffset
    )
) as RetrofitRes<Any>

@Suppress("UNCHECKED_CAST")
suspend fun CommonService.deleteTask(taskId: Int): RetrofitRes<Any> =
    deleteTask(mapOf("id" to taskId)) as RetrofitRes<Any>

@Suppress("UNCHECKED_CAST")
suspend fun CommonService.stopTask(taskId: Int): RetrofitRes<Any> =
    stopTask(mapOf("id" to taskId)) as RetrofitRes<Any>

suspend fun CommonService.getMyAllTask(
    current: Int,
    size: Int,
    userId: String,
    memberId: Long,
    taskType: Int
): RetrofitRes<SyncRes<TaskData>> = getAllTask(
    mapOf("current" to current, "size" to size, "userId" to userId, "memberId" to memberId, "processFlag" to taskType)
)

suspend fun CommonService.getCalenderProgress(
    userId: String,
    memberId: Long,
    begin: String,
    end: String
): RetrofitRes<List<CalenderProgress>> =
    getCalenderProgress(mapOf("userId" to userId, "memberId" to memberId, "begin" to begin, "end" to end))

suspend fun CommonService.getDayClockRecord(userId: String, memberId: Long, date: Long): RetrofitRes<List<DayClockRecord>> =
    getDayRecord(mapOf("userId" to userId, "memberId" to memberId, "date" to date))

@Suppress("UNCHECKED_CAST")
suspend fun CommonService.clockIn(check: Boolean, id: Int): RetrofitRes<Any> =
    clockIn(mapOf("id" to id, "check" to check)) as RetrofitRes<Any>

suspend fun CommonService.getTaskDetail(userId: String, memberId: Long, taskId: Int): RetrofitRes<TaskData> =
    getTaskDetail(mapOf("userId" to userId, "memberId" to memberId, "id" to taskId))
