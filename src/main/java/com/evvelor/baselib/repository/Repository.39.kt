package com.evvelor.baselib.repository

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.health.CalenderProgress
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.TaskData

import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Every remote call returns null without contacting anything when api is null; the database
 * methods work either way.
 */
class Repository(
    private val context: Context,
    private val api: CommonService?,
    private val db: AppDB
) :
    BaseRepository() {

    /**
     * TreeMap keeps the request parameters sorted by key. The result is null when api is null.
     */
    suspend fun setFcmToken(userId: String, token: String): Response<out Any>? =
        withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any>()
                params["userId"] = userId
                params["token"] = token
                executeResponse(it.setFcmToken(params))
            }
        }

    suspend fun getAllTaskType(userID: String, memberId: Long): Response<List<TaskType>>? = api?.let {
        execute(it) { service -> service.getAllTaskType(userID, memberId) }
    }

    suspend fun createTask(
        userID: String,
        memberId: Long,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffset: Int
    ): Response<Int>? = api?.let {
        execute(it, false) { service ->
            service.createTask(userID, memberId, taskType, weeks, timeString, encourage, timeOffset)
        }
    }

    suspend fun updateTask(
        taskId: Int,
        userID: String,
        memberId: Long,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffsetMill: Int

    ): Response<Any>? = api?.let {
        execute(it, false) { service ->
            service.updateTask(taskId, userID, memberId, taskType, weeks, timeString, encourage, timeOffsetMill)
        }
    }

    suspend fun deleteTaskRemote(taskId: Int): Response<Any>? = api?.let {
        execute(it) { service -> service.deleteTask(taskId) }
    }

    suspend fun stopTask(taskId: Int): Response<Any>? = api?.let {
        execute(it) { service -> service.stopTask(taskId) }
    }

    suspend fun getMyAllTask(
        current: Int,
        size: Int,
        userID: String,
        memberId: Long,
        taskType: Int,
        asyncTime: String? = null
    ): Response<SyncRes<TaskData>>? = api?.let {
        execute(it) { service -> service.getMyAllTask(current, size, userID, memberId, taskType) }
    }

    suspend fun getCalenderProgress(
        userID: String,
        memberId: Long,
        begin: String,
        end: String
    ): Response<List<CalenderProgress>>? = api?.let {
        execute(it) { service -> service.getCalenderProgress(userID, memberId, begin, end) }
    }

    suspend fun getDayClockRecord(userId: String, memberId: Long, date: Long): Response<List<DayClockRecord>>? =
        api?.let {
            execute(it) { service -> service.getDayClockRecord(userId, memberId, date) }
        }

    /**
     * The service takes check before id, the reverse of this method's parameter order.
     */
    suspend fun clockIn(id: Int, check: Boolean): Response<Any>? = api?.let {
        execute(it) { service -> service.clockIn(check, id) }
    }

    suspend fun getTaskDetail(userId: String, memberId: Long, taskId: Int): Response<TaskData>? = api?.let {
        execute(it) { service -> service.getTaskDetail(userId, memberId, taskId) }
    }

    suspend fun insertTaskData(taskData: List<TaskData>) {
        db.taskDataDao().insert(taskData)
    }

    suspend fun deleteRunningTaskData() {
        db.taskDataDao().deleteRunningTask()
    }

    suspend fun deleteStopTaskData() {
        db.taskDataDao().deleteStopTask()
    }

    suspend fun deleteTaskData(id: Int) {
        db.taskDataDao().deleteTaskById(id)
    }

    suspend fun queryTaskData(id: Int): TaskData {
        return db.taskDataDao().queryTaskList(id)
    }

    suspend fun insertTaskData(taskData: TaskData): Long {
        return db.taskDataDao().insert(taskData)
    }

    /**
     * distinctUntilChanged drops an emission whose list equals the previous one, so observers are
     * not re-notified when a query rerun changes nothing; flowOn moves the upstream query to IO.
     */
    fun queryTaskList(userId: String, memberId: String): Flow<List<TaskData>> {
        return db.taskDataDao().queryTaskList(userId, memberId)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            )
    }

////////////////////////////////////////////////////////////////////////
// Bb Clip
////////////////////////////////////////////////////////////////////////
    suspend fun insertBbClipData(data: BbClipData, array: ByteArray) {
        val file = FileUtils.writeHostDirFileAsync(context, data.deviceType, data.fileName, LocalFileType.DAT, array)
        // The row is inserted only when the file write returned a file, so a failed write leaves
        // the database unchanged.
        if (file != null) {
            LogUtils.d("insertBbClipData ${file.name}, $data")
            // drop the sub-second part of the measure time
            data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
            withContext(Dispatchers.IO) {
                db.bbClipDataDao().insert(data)
            }
        }
    }

    /**
     * Truncates every item's measureTime in place, mutating the caller's objects, before the bulk
     * insert.
     */
    suspend fun insertBbClipData(monitors: List<BbClipData>) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            monitors.forEach {
                // Rounds down to whole seconds, e.g. 12345 ms becomes 12000 ms.
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            bbClipDataDao.insert(monitors)
        }
    }

    suspend fun updateBbClipData(data: BbClipData, eventFileName: String, event: ByteArray) {
        // Set before the write, so data carries the new event name even if the write fails and
        // nothing is persisted.
        data.eventFileName = eventFileName
        val file = FileUtils.writeHostDirFileAsync(context, data.deviceType, eventFileName, LocalFileType.DAT, event)
        // The database is updated only after the event file was written.
        if (file != null) {
            LogUtils.d("updateBbClipData ${file.name}")
            withContext(Dispatchers.IO) {
                updateBbClipData(data)
            }
        }
    }

    /**
     * Rows are matched by member id plus file name, not by primary key.
     */
    suspend fun deleteBbClipData(memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            bbClipDataDao.delete(memberId, fileName)
        }
    }

    suspend fun deleteBbClipData(data: BbClipData) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            bbClipDataDao.delete(data.memberId, data.fileName)
        }
    }


}
