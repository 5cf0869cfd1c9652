package com.evvelor.baselib.repository

import android.content.Context
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.TempData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class Repository : BaseRepository() {

    private lateinit var db: AppDB
    private lateinit var context: Context


    suspend fun getTempByDeviceType(deviceType: Int, userId: String): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getByDeviceTypeAndUserId(deviceType, userId)
        }
    }

    suspend fun deleteTempData(tempData: TempData) {
        return withContext(Dispatchers.IO) {
            // Only memberId and fileName pick the rows to delete. Other fields of tempData are
            // ignored.
            db.tempDataDao().deleteByMemberId(tempData.memberId, tempData.fileName)
        }
    }

    suspend fun insertTempData(temps: List<TempData>) {
        return withContext(Dispatchers.IO) {
            // Truncate measure times to whole seconds before storing
            temps.forEach {
                // For example, 12345 ms becomes 12 s and is stored back as 12000 ms.
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            db.tempDataDao().insert(temps)
        }
    }

    suspend fun getTempDataByUpload(userId: String): List<TempData> {
        return db.tempDataDao().getTempDataByUpload(userId)
    }

    fun getTempData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<List<TempData>> {
        // distinctUntilChanged drops any emission equal to the previous list, so collectors are
        // not notified of unchanged results. flowOn runs the upstream query on IO.
        return db.tempDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    fun getAllTempData(userId: String, memberId: String ="") = db.tempDataDao().getAllTempData(userId,memberId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)


    fun getLastTempData(userId: String, memberId: String): Flow<List<TempData>> {
        return db.tempDataDao().getLastTempData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    fun getTempDataByMeasureTime(userId: String, fileName: String): Flow<TempData> {
        return db.tempDataDao().getTempDataByMeasureTime(userId, fileName)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    suspend fun getTempDataByUserId(userId: String): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByUserId(userId)
        }
    }


    suspend fun getTempDataByVisitor(): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByVisitor()
        }
    }

    suspend fun getTempDataByDeviceNameAndUserId(
        deviceName: String,
        userId: String
    ): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByDeviceNameAndUserId(deviceName, userId)
        }
    }

    suspend fun queryTempDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().queryReadForServerId(userId, serverIds)
        }
    }


    suspend fun insertUploadBpData(bpData: BpData) {
        withContext(Dispatchers.IO) {
            // Measure time is truncated to whole seconds, as for temperature records: 12345 ms is
            // stored as 12000 ms.
            bpData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bpData.measureTime) * 1000
            // The insert happens before the workers are queued, so the row already exists when
            // either worker is started.
            db.bpDataDao().insert(bpData)

            // Uploads are queued only for records tied to a user. With an empty userId the reading
            // is stored locally and neither worker is started.
            if (bpData.userId.isNotEmpty()) {
                UploadWorker.run(context, bpData.userId)
                UploadFitWorker.run(context, bpData.userId)
            }
        }
    }

    suspend fun deleteBpData(bpData: BpData) {
        return withContext(Dispatchers.IO) {
            db.bpDataDao().deleteByMemberId(bpData.memberId, bpData.fileName)
        }
    }

}
