package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.TempData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class Repository(val db: AppDB) : BaseRepository() {
    suspend fun deleteBabyToneData(babyToneData: BabyToneData) {
        withContext(Dispatchers.IO){
            // Matches on memberId and fileName only, so every row sharing both is removed, not
            // just this instance.
            db.babyToneDataDao().deleteByMemberId(babyToneData.memberId,babyToneData.fileName)
        }
    }
    /**
     * Mutates the caller's objects in place before inserting, so the passed list holds the
     * truncated times afterwards. For example, 1234567 ms becomes 1234 s, then 1234000 ms.
     */
    suspend fun insertBabyToneData(babyTones: List<BabyToneData>) {
        withContext(Dispatchers.IO){
            val dao = db.babyToneDataDao()
            // Truncate the measure time to whole seconds
            babyTones.forEach { data ->
                data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
            }
            dao.insert(babyTones)
        }
    }
    fun getAllBabyToneData(
        userId: String,
        memberId: String = ""
    ): Flow<List<BabyToneData>> {
        // Drops emissions equal to the previous list, and flowOn runs the query on IO while
        // collection stays on the caller's context.
        return db.babyToneDataDao().getAllBabyToneData(userId,memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    fun getLastBabyToneData(
        userId: String,
        memberId: String
    ): Flow<List<BabyToneData>> {
        return db.babyToneDataDao().getLastBabyToneData(userId,memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    fun getBabyToneData(
        userId: String,
        memberId: String,
        start :Long,
        end :Long
    ): Flow<List<BabyToneData>> {
        return db.babyToneDataDao().getDataByTimeInterval(userId,memberId,start,end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    /**
     * Rows written by insertBabyToneData hold whole-second times, so pass a value truncated the
     * same way.
     */
    fun getBabyToneDataByMeasureTime(
        userId: String,
        measureTime : Long = 0L
    ): Flow<BabyToneData> {
        return db.babyToneDataDao().getBabyToneDataByMeasureTime(userId,measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    suspend fun getBabyToneDataByUserId(userId: String): List<BabyToneData> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().getBabyToneDataByUserId(userId)
        }
    }
    suspend fun getBabyToneDataByVisitor(): List<BabyToneData> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().getBabyToneDataByVisitor()
        }
    }
    suspend fun getBabyToneDataByUpload(userId: String): List<BabyToneData> {
        return db.babyToneDataDao().getBabyToneDataByUpload(userId)
    }

    suspend fun queryBabyToneDataReadForServer(userId :String,serverIds : List<Long>): List<Long> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().queryReadForServerId(userId,serverIds)
        }
    }

    suspend fun updateBabyToneDataMemberId(userId: String,memberId: String,fileName:String) {
        withContext(Dispatchers.IO){
            db.babyToneDataDao().updateBabyToneDataMemberId(userId,memberId,fileName)
        }
    }

    suspend fun insertUploadTempData(
        tempData: TempData,
        array: ByteArray? = null
    ) {
        LogUtils.d("insertUploadTempData ${tempData.measureTime}")
        withContext(Dispatchers.IO) {
            //进行计算
            array?.let {
                // Both bounds start at 0.0, so maxTemp is never below 0 and minTemp never above 0.
                // Bytes are read as signed, -128..127. For example, [36, 37] gives max 37, min 0,
                // avg 36.5.
                var maxTemp = 0.0
                var minTemp = 0.0
                var avgTemp = 0.0
                var avg = 0.0
                val measureTime = tempData.measureTime
                array.forEach {
                    val temp = it.toDouble()
                    if (temp > maxTemp) maxTemp = temp
                    if (temp < minTemp) minTemp = temp
                    avg += temp
                }
                // For an empty array this is 0.0 / 0, giving NaN, so the values are only stored
                // when the array is non-empty.
                avg /= array.size
                avgTemp = avg
                if (array.isNotEmpty()){
                    tempData.avgTemp = avgTemp
                    tempData.maxTemp = maxTemp
                    tempData.minTemp = minTemp
                }
            }
        }
    }

    suspend fun updateTempData(userId: String,fileName:String, isRead: Boolean =true) {
        withContext(Dispatchers.IO){
            db.tempDataDao().updateTempDataIsRead(userId,fileName,isRead)
        }
    }
    suspend fun updateTempDataMemberId(userId: String,memberId: String,fileName: String) {
        withContext(Dispatchers.IO){
            db.tempDataDao().updateTempDataMemberId(userId,memberId,fileName)
        }
    }
}
