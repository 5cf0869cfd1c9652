package com.evvelor.baselib.repository

import android.content.Context
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BloodOxyData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending helpers that read, write and upload blood oxygen and baby tone
// records through the Room database, most of them running the database work
// on the IO dispatcher.
class Repository(
    val context: Context, private val db: AppDB
): BaseRepository() {

    suspend fun updateBloodOxyDataMemberId(userId:String, memberId:String, fileName:String): Unit = withContext(Dispatchers.IO){
        db.bloodOxyDataDao().updateBloodOxyDataMemberId(userId, memberId, fileName)
    }

    suspend fun getBloodOxyByDeviceType(deviceType:Int, userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getByDeviceTypeAndUserId(deviceType, userId)
    }

    suspend fun insertUploadBloodOxyData(deviceType:Int,fileName:String,original:ByteArray,bloodOxyData: BloodOxyData): Unit = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().insertUploadBloodOxyData(bloodOxyData, original, this@Repository, deviceType, fileName)
    }

    suspend fun insertBloodOxyData(bos: List<BloodOxyData>): Unit = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().apply {
            // Mutates the caller's objects in place before inserting, so the passed list holds the
            // truncated times afterwards.
            bos.forEach {
                // 将毫秒时间戳转成秒后再次转回毫秒
                it.measureTime = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(it.measureTime))
            }
            // Inserts only after every measureTime is truncated, so stored rows always hold
            // whole-second millisecond values, e.g. 12345678 becomes 12345000.
            insert(bos)
        }
    }

    suspend fun getBloodOxyDataByUserId(userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getBloodOxyDataByUserId(userId)
    }

    suspend fun getBloodOxyDataByVisitor() = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getBloodOxyDataByVisitor()
    }

    suspend fun getBODataByDeviceSnAndUserId(deviceSn: String, userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getByDeviceSnAndUserId(deviceSn, userId)
    }

    /**
     * Not wrapped in withContext, so the DAO call runs on the caller's coroutine context.
     */
    suspend fun getBloodOxyDataByUpload(userId: String) =
        db.bloodOxyDataDao().getBloodOxyDataByUpload(userId)

    suspend fun queryBloodOxyBySleepAlgStatus(userId: String, status:List<Int>) = withContext(Dispatchers.IO){
        db.bloodOxyDataDao().queryBloodOxyBySleepAlgStatus(userId, status)
    }

    suspend fun queryBloodOxyDataReadForServer(userId: String, serverIds:List<Long>) = withContext(Dispatchers.IO){
        db.bloodOxyDataDao().queryReadForServerId(userId, serverIds)
    }

    /**
     * Like getBloodOxyDataByUpload, this runs on the caller's context, not Dispatchers.IO.
     */
    suspend fun getSleepBoData(userId: String, fileNameList: List<String>) = db.bloodOxyDataDao().getSleepBoData(userId, fileNameList)

    suspend fun insertUploadBabyToneData(babyToneData: BabyToneData): Unit = withContext(Dispatchers.IO) {
        db.babyToneDataDao().apply {
            // Drops the sub-second part, e.g. 12345678 ms becomes 12345000 ms.
            babyToneData.measureTime = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(babyToneData.measureTime))
            insert(babyToneData)
            // Upload is scheduled only after the insert, and only for records with an owning user;
            // records with an empty userId are stored locally only.
            if (babyToneData.userId.isNotEmpty()) {
                UploadWorker.run(context, babyToneData.userId)
                UploadFitWorker.run(context, babyToneData.userId)
            }
        }
    }
}
