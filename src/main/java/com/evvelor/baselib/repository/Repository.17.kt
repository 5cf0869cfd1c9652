package com.evvelor.baselib.repository

import android.content.Context
import androidx.room.withTransaction
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodLipidsData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

// Database access for blood sugar and blood lipids records, run on the IO dispatcher where needed.
class Repository : BaseRepository() {

    /**
     * Both must be assigned before any call, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var db: AppDB

    suspend fun getBloodSugarDataByUpload(userId: String) =
        db.bloodSugarDataDao().getBloodSugarDataByUpload(userId)

    suspend fun queryBloodSugarDataReadForServer(userId: String, serverIds: List<Long>) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().queryReadForServerId(userId, serverIds)
        }

    suspend fun updateBloodSugarDataMemberId(userId: String, memberId: String, fileName: String): Unit =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().updateBloodSugarDataMemberId(userId, memberId, fileName)
        }

    suspend fun updateBloodSugarState(userId: String, fileName: String, state: Int): Unit =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().updateBloodSugarState(userId, fileName, state)
        }

    suspend fun getBloodSugarData(fileName: String, userId: String) =
        withContext(Dispatchers.IO) {
            return@withContext db.bloodSugarDataDao().getData(userId, fileName)
        }

    suspend fun getBloodSugarByDeviceType(deviceType: Int, userId: String) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getByDeviceTypeAndUserId(deviceType, userId)
        }

    suspend fun getBloodSugarByDeviceSn(deviceSn: String, userId: String) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getByDeviceSnAndUserId(deviceSn, userId)
        }

    suspend fun insertUploadBloodLipidsData(bloodSugarData: BloodLipidsData): Unit =
        withContext(Dispatchers.IO) {
            db.withTransaction {
                db.bloodLipidsDataDao().insert(listOf(bloodSugarData))
            }
            // This runs only after the transaction has committed, so the upload is scheduled once
            // the row is stored; records with an empty userId are stored but never scheduled.
            if (bloodSugarData.userId.isNotEmpty()) {
                UploadWorker.run(context, bloodSugarData.userId)
            }
        }

    suspend fun deleteBloodLipidsData(bloodSugarData: BloodLipidsData): Unit =
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao()
                .deleteByMemberId(bloodSugarData.memberId, bloodSugarData.fileName)
        }


    suspend fun insertBloodLipidsData(bss: List<BloodLipidsData>): Unit = withContext(Dispatchers.IO) {
        val dao = db.bloodLipidsDataDao()
        bss.forEach {
            // Truncates to whole seconds while keeping milliseconds as the unit, so 1700000000123
            // becomes 1700000000000.
            it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            // A record without a file name is named after its rounded time, as "1700000000000";
            // the records passed in are changed in place.
            if (it.fileName.isEmpty()) {
                it.fileName = it.measureTime.toString()
            }
        }
        dao.insert(bss)
    }

    fun getBloodLipidsDataByMeasureTime(
        userId: String, measureTime: Long = 0
    ) =
        db.bloodLipidsDataDao().getBloodLipidsDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            )

}
