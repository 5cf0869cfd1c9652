package com.evvelor.baselib.repository

import android.content.Context
import androidx.room.withTransaction
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {

    private val db = AppDB.instance

    /**
     * The application context is held, so this repository keeps no reference to an Activity.
     */
    private val context: Context = ApplicationManager.instance.applicationContext

    /**
     * 根据某一条测量数据的 measureTime 查询 BodyFatData
     */
    fun getBodyFatDataByMeasureTime(
        userId: String,
        measureTime: Long
    ): Flow<BodyFatData?> =
        db.bodyFatDataDao().getBodyFatDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * 根据某一用户 id 查询 BodyFatData
     */
    suspend fun getBodyFatDataByUserId(
        userId: String,
    ): List<BodyFatData> =
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().getBodyFatDataByUserId(userId)
        }

    suspend fun getBodyFatDataByVisitor(): List<BodyFatData> =
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().getBodyFatDataByVisitor()
        }

    /**
     * 查询某一时间区间内的 BodyFatData
     */
    fun getBodyFatData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long,
    ): Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun getAllBodyFatData(userId: String, memberId: String): Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getAllBodyFatData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun getLastBodyFatData(
        userId: String,
        memberId: String,
    ):
            Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getLastBodyFatData(userId, memberId).distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    suspend fun getBodyFatDataByUpload(
        userId: String,
    ): List<BodyFatData> {
        // Unlike the other reads, this does not switch to Dispatchers.IO and runs in the caller's
        // context.
        return db.bodyFatDataDao().getBodyFatDataByUpload(userId)
    }

    suspend fun queryBodyFatDataReadForServer(
        userId: String,
        serverIds: List<Long>,
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.bodyFatDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    suspend fun insertUploadBloodSugarData(
        bloodSugarData: BloodSugarData,
    ) {
        withContext(Dispatchers.IO) {
            // The insert commits before the upload is started, so the worker can see the new row.
            db.withTransaction {
                db.bloodSugarDataDao().insert(listOf(bloodSugarData))
            }
            // 立即进行上传
            if (bloodSugarData.userId.isNotEmpty()) {
                UploadWorker.run(context, bloodSugarData.userId)
            }
        }
    }

    suspend fun deleteBloodSugarData(
        bloodSugarData: BloodSugarData,
    ) {
        withContext(Dispatchers.IO) {
            // Deletes by memberId and fileName only; the other fields of the passed record are
            // ignored.
            db.bloodSugarDataDao().deleteByMemberId(bloodSugarData.memberId, bloodSugarData.fileName)
        }
    }

    suspend fun insertBloodSugarData(
        bss: List<BloodSugarData>,
    ) {
        withContext(Dispatchers.IO) {

            bss.forEach {
                // Truncates to whole seconds but keeps milliseconds as the unit, e.g.
                // 1700000123456 becomes 1700000123000. This changes the caller's objects in place.
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime).times(1000)
                // Runs after the truncation, so a defaulted fileName always equals the stored
                // measureTime, e.g. "1700000123000".
                if (it.fileName.isEmpty()) it.fileName = it.measureTime.toString()
            }

            db.bloodSugarDataDao().insert(bss)
        }
    }


    /**
     * measureTime defaults to 0L when the caller passes none.
     */
    fun getBloodSugarDataByMeasureTime(
        userId: String,
        measureTime: Long = 0L
    ): Flow<BloodSugarData?> =
        db.bloodSugarDataDao().getBloodSugarDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * 根据某一用户 id 查询 BloodSugarData
     */
    suspend fun getBloodSugarDataByUserId(
        userId: String,
    ): List<BloodSugarData> =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getBloodSugarDataByUserId(userId)
        }

    /**
     * 查询游客模式的 BloodSugarData
     */
    suspend fun getBloodSugarDataByVisitor(): List<BloodSugarData> =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getBloodSugarDataByVisitor()
        }

    fun getAllBloodSugarData(
        userId: String,
        memberId: String,
        type: Int
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getAllBloodSugarData(userId, memberId, type)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            )


    /**
     * 查询某一时间区间内的 BloodSugarData
     */
    fun getBloodSugarData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long,
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)


    fun getLastTypeBloodSugarData(
        userId: String,
        memberId: String,
        type: Int
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getLastTypeBloodSugarData(userId, memberId, type)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)


    fun getLastBloodSugarData(
        userId: String,
        memberId: String,
    ):
            Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getLastBloodSugarData(userId, memberId).distinctUntilChanged()
            .flowOn(Dispatchers.IO)

}
