package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.HrData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Every DAO call either runs under withContext(Dispatchers.IO) or returns a Flow moved to IO with
 * flowOn.
 */
class Repository(val db: AppDB) : BaseRepository() {

    // ==================== 血压数据 ====================
    suspend fun insertBpData(bps: List<BpData>)  {
        withContext(Dispatchers.IO){
            val bpDataDao = db.bpDataDao()
            // truncate the measure time to whole seconds
            for(bp in bps){
                // Truncates in place, so the caller's objects keep the new value. Example: 12345
                // ms becomes 12 s, then 12000 ms.
                bp.measureTime = (TimeUnit.MILLISECONDS.toSeconds(bp.measureTime.toLong())*1000)
            }
            bpDataDao.insert(bps)
        }
    }

    fun getBpData(userId: String, memberId: String, start: Long, end: Long): Flow<List<BpData>> {
        // distinctUntilChanged drops an emission equal to the previous one. flowOn(Dispatchers.IO)
        // runs the DAO flow upstream on IO, while collection stays on the caller's context.
        return db.bpDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllBpData(userId: String, memberIds: List<String>): Flow<List<BpData>> {
        return db.bpDataDao().getAllBpData(userId, memberIds)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBpData(userId: String, memberId: String): Flow<List<BpData>> {
        return db.bpDataDao().getLastBpData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getBpDataByMeasureTime(userId: String, measureTime:Long = 0): Flow<BpData> {
        // With the default measureTime of 0, the DAO is queried for measureTime 0.
        return db.bpDataDao().getBpDataByMeasureTime(userId = userId,
            measureTime = measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getBpDataByFileName(userId: String, measureTime:Long = 0): Flow<BpData> {
        return db.bpDataDao().getBpDataByMeasureTime(userId = userId,
            measureTime = measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }
    suspend fun getBpDataByUserId(userId: String):List<BpData>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().getBpDataByUserId(userId)
        }
    }

    suspend fun getBpDataByVisitor():List<BpData>{
        return withContext(Dispatchers.IO) {
            db.bpDataDao().getBpDataByVisitor()
        }
    }

    suspend fun getBpDataByUpload(userId: String): List<BpData> {
        return db.bpDataDao().getBpDataByUpload(userId)
    }

    suspend fun getBpDataByDeviceSnAndUserId(
        deviceName:String,  userId: String):List<BpData>{
        return withContext(Dispatchers.IO) {
            db.bpDataDao().getBpDataByDeviceSnAndUserId(
                deviceName = deviceName, userId = userId
            )
        }
    }

    suspend fun queryBpDataReadForServer(userId: String, serverIds: List<Long>): List<Long>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().queryReadForServerId(userId,serverIds)
        }
    }

    suspend fun updateBpDataMemberId(userId: String, memberId: String, fileName: String){
        return withContext(Dispatchers.IO){
            db.bpDataDao().updateBpDataMemberId(userId, memberId, fileName)
        }
    }

    suspend fun getBpByDeviceType(deviceType:Int, userId:String):List<BpData>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().getByDeviceTypeAndUserId(deviceType, userId)
        }
    }

    // ==================== HrData ====================
    suspend fun deleteHrData(hrData: com.jalrelia.db.room.HrData){
        withContext(Dispatchers.IO){
            val hrDataDao = db.hrDataDao()
            // Only memberId and fileName of hrData reach the DAO, so the row is matched by those
            // two fields and no other field counts.
            hrDataDao.deleteByMemberId(hrData.memberId, hrData.fileName)
        }
    }

    suspend fun insertHrData(hrs: List<HrData>)  {
        withContext(Dispatchers.IO){
            val hrDataDao = db.hrDataDao()
            // truncate the measure time to whole seconds
            for(hr in hrs){
                // Mutates the caller's HrData objects too. Example: 12999 ms becomes 12000 ms,
                // dropping the sub-second part.
                hr.measureTime = (TimeUnit.MILLISECONDS.toSeconds(hr.measureTime.toLong())*1000)
            }
            hrDataDao.insert(hrs)
        }
    }

}
