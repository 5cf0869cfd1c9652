package com.evvelor.baselib.repository

import android.content.Context
import androidx.room.withTransaction
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadBodyFatWorker
import com.evvelor.baselib.net.work.UploadFitWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.EcgData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository(context: Context, db: AppDB) : BaseRepository() {

    private val context = context
    private val db = db

    // 获取数据
    suspend fun getEcgDataByMeasureTime(
        memberId: String,
        userId: String,
        measureTime: Long
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByMeasureTime(memberId, userId, measureTime)
        }

    suspend fun getEcgDataFlowByMeasureTime(
        memberId: String,
        userId: String,
        measureTime: Long
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataFlowByMeasureTime(userId, memberId, measureTime)
        }

    suspend fun getEcgDataByDeviceNameAndFileName(
        userId: String,
        fileName: String
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByUserIdAndFileName(userId, fileName)
        }

    suspend fun updateEcgData(ecgData: EcgData) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().update(ecgData)
        }

    // 获取未上传数据
    suspend fun getEcgDataByUpload(userId: String) = db.ecgDataDao().getEcgDataByUpload(userId)

    // 获取已上传数据
    suspend fun getEcgDataByUploaded(userId: String) = db.ecgDataDao().getEcgDataByUploaded(userId)

    // 会一直更新
    fun getLastEcgData(userId: String, memberId: String): Flow<List<EcgData>> {
        return db.ecgDataDao().getLastEcgData(userId, memberId)
            .flowOn(Dispatchers.IO)
    }

    private fun getTableColumnsWithPragma(tableName: String): List<String> {
        val cursor = db.openHelper.writableDatabase.query("PRAGMA table_info($tableName)")
        val columnNames = mutableListOf<String>()
        while (cursor.moveToNext()) {
            val columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            columnNames.add(columnName)
        }
        cursor.close()
        return columnNames
    }

    suspend fun queryEcgDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    suspend fun insertUploadBodyFatData(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                insertUploadBodyFatDataTransaction(bodyFatData)
            }
            // The workers are scheduled only after the transaction has committed, so they never
            // run for a write that rolled back. An empty userId skips uploading entirely.
            if (bodyFatData.userId.isNotEmpty()) {
                UploadBodyFatWorker.run(context, bodyFatData.userId)
                UploadFitWorker.run(context, bodyFatData.userId)
            }
        }
    }

    suspend fun deleteBodyFatData(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().deleteByMemberId(bodyFatData.memberId, bodyFatData.fileName)
        }
    }

    suspend fun deleteBodyFatDataObj(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().delete(bodyFatData)
        }
    }

    suspend fun insertBodyFatData(bfs: List<BodyFatData>) {
        withContext(Dispatchers.IO) {
            // Drops sub-second precision from each measureTime before insert, so 1700000123456
            // becomes 1700000123000.
            db.bodyFatDataDao().also {dao ->
                bfs.forEach { data ->
                    data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
                    // A blank fileName is replaced with the rounded measureTime as text, so it
                    // matches the stored time.
                    if (!data.fileName.isNotEmpty()) {
                        data.fileName = data.measureTime.toString()
                    }
                }
                dao.insert(bfs)
            }

        }
    }

    fun getBodyFatDataByMemberId(userId: String, memberIds: List<String>): Flow<List<BodyFatData>> {
        // Room can re-emit the same rows after unrelated writes, so identical consecutive lists
        // are dropped here.
        return db.bodyFatDataDao().getBodyFatDataByMemberId(userId, memberIds).distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
}
