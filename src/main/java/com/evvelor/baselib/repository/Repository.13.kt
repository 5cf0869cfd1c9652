package com.evvelor.baselib.repository

import android.content.Context
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.common.util.FileUtils
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.HrData
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class Repository(
    private val context: Context,
    internal val db: AppDB
) : BaseRepository() {

    /**
     * HrData
     */
    suspend fun insertUploadHrData(
        deviceType: Int,
        fileName: String,
        array: ByteArray,
        hrData: HrData
    ) = withContext(IO) {
        // The file is written before the row is inserted, so if the write throws, no row is stored
        // and no upload starts.
        FileUtils.writeHostDirFile(
            context,
            deviceType,
            "$fileName.dat",
            array
        )
        db.hrDataDao().insert(hrData.apply {
            // Drops the sub-second part but keeps milliseconds, e.g. 12345 becomes 12000. This
            // changes the caller's HrData object in place.
            measureTime = TimeUnit.MILLISECONDS.toSeconds(measureTime) * 1000L
        })
        // Upload workers are only scheduled for a non-empty userId. Rows with an empty userId stay
        // local.
        if (hrData.userId.isNotEmpty()) {
            UploadWorker.run(context, hrData.userId)
            UploadFitWorker.run(context,hrData.userId)
        }
    }

    fun getHrData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<MutableList<HrData>> {
        // The query runs on IO. Equal consecutive results are not emitted again.
        return db.hrDataDao()
            .getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(IO)
    }

    fun getAllHrData(userId: String, memberId: String = ""): Flow<MutableList<HrData>> {
        return db.hrDataDao().getAllHrData(userId, memberId)
            .distinctUntilChanged().flowOn(IO)
    }

    fun getLastHrData(userId: String, memberId: String): Flow<MutableList<HrData>> {
        return db.hrDataDao().getLastHrData(userId, memberId)
            .distinctUntilChanged().flowOn(IO)
    }

    fun getHrDataByMeasureTime(userId: String, measureTime: Long = 0): Flow<HrData> {
        return db.hrDataDao().getHrDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged().flowOn(IO)
    }

    suspend fun getHrDataByUserId(userId: String): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByUserId(userId)
        }
    }

    suspend fun getHrDataByVisitor(): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByVisitor()
        }
    }

    suspend fun getHrDataByUpload(userId: String): MutableList<HrData> {
        return db.hrDataDao().getHrDataByUpload(userId)
    }

    suspend fun getHrDataByUserIdAndDeviceName(
        userId: String,
        deviceName: String
    ): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByUserIdAndDeviceName(userId, deviceName)
        }
    }

    suspend fun queryHrDataReadForServer(userId: String, serverIds: List<Long>): List<Long> {
        return withContext(IO) {
            db.hrDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    suspend fun updateHrDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(IO) {
            db.hrDataDao().updateHrDataMemberId(userId, memberId, fileName)
        }
    }

    suspend fun insertEcgData(ecgData: EcgData) {
        withContext(IO) {
            db.ecgDataDao().insert(ecgData.apply {
                measureTime = TimeUnit.MILLISECONDS.toSeconds(measureTime) * 1000L
            })
        }
    }

    suspend fun deleteEcgData(ecgData: EcgData) {
        withContext(IO) {
            // Rows are matched by memberId and fileName, not by the entity itself.
            db.ecgDataDao().deleteByMemberId(ecgData.memberId,ecgData.fileName)
        }
    }

    suspend fun insertEcgData(ecgs: List<EcgData>) {
        withContext(IO) {
            db.ecgDataDao().insert(ecgs.apply {
                forEach {
                    // Same truncation as for a single record. Each element of the caller's list is
                    // changed in place, and that same list is inserted.
                    it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000L
                }
            })
        }
    }

}
