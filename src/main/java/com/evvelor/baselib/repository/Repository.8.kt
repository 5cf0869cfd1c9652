package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

// Queries and writes for users and blood oxygen records. Database access runs
// on the IO dispatcher; observed reads are exposed as distinct flows.
class Repository(val db: AppDB) : BaseRepository() {

    /**
     * One-shot reads suspend the caller while the query runs on IO, so they are safe to call from
     * the main thread.
     */
    suspend fun getTouristsUserCount() = withContext(Dispatchers.IO) { db.userDataDao().getTouristsUserCount() }

    fun getUserById(id: Long): Flow<UserData> {
        // The query flow can emit again after writes that leave this result unchanged.
        // distinctUntilChanged drops any value equal to the one before it, so collectors react
        // only to real changes.
        return db.userDataDao().getUserById(id).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getUserByName(name: String): UserData? {
        return withContext(Dispatchers.IO) {
            db.userDataDao().getUserByName(name)
        }
    }

    suspend fun isUserExist(userId: String, name: String): Boolean {
        return withContext(Dispatchers.IO) {
            db.userDataDao().isExists(userId,name)
        }
    }

    fun getUserDataByMemberIdAndUserId(userId: String, memberId: String):Flow<UserData?>{
        // The DAO call receives memberId before userId, the reverse of this method's parameter
        // order. Keep that order when editing either side.
        return db.userDataDao().getUserDataByMemberIdAndUserId(memberId, userId).distinctUntilChanged().flowOn(
            Dispatchers.IO)
    }

    fun getUserDataByStartIdAndUserId(userId: String, startMemberId: String):Flow<UserData?>{
        return db.userDataDao().getUserDataByStartIdAndUserId(userId, startMemberId).distinctUntilChanged().flowOn(
            Dispatchers.IO)
    }

    fun getMaster(userId: String): Flow<UserData?> {
        return db.userDataDao().getMaster(userId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getMasterUser(userId: String): UserData? {
        return withContext(Dispatchers.IO) {
            db.userDataDao().getMasterUser(userId)
        }
    }

    fun getCurMember(userId: String): Flow<UserData?> {
        return db.userDataDao().getCurMember(userId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getUserDataByUserId(userId: String) : Flow<List<UserData>> {
        return db.userDataDao().getUserDataByUserId(userId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getServerUserData(userId: String): List<UserData> {
        return withContext(Dispatchers.IO) { db.userDataDao().getServerUserData(userId) }
    }

    fun getBloodOxyData(userId: String, memberId: String, start: Long, end: Long): Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getDataByTimeInterval(userId, memberId, start, end).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllBloodOxyData(userId: String, memberIds: List<String>):Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getAllBloodOxyData(userId, memberIds).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBloodOxyData(userId: String, memberId:String = ""): Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getLastBloodOxyData(userId,memberId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getLastOxySleepEndTimeData(userId: String, memberId:String = ""): BloodOxyData? {
        return withContext(Dispatchers.IO) {
            db.bloodOxyDataDao().getLastSleepEndTimeData(userId, memberId)
        }
    }

    fun getBloodOxyDataByMeasureTime(userId: String, measureTime: Long = 0): Flow<BloodOxyData?> {
        return db.bloodOxyDataDao().getBloodOxyDataByMeasureTime(userId,measureTime).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getBloodOxyDataByFileName(userId: String, fileName: String): BloodOxyData? {
        return withContext(Dispatchers.IO) { db.bloodOxyDataDao().getBloodOxyDataByFileName(userId, fileName) }
    }

    suspend fun queryDataCountByDeviceType(userId: String, deviceType: Int): Int {
        return withContext(Dispatchers.IO) { db.bloodOxyDataDao().queryDataCountByDeviceType(userId, deviceType) }
    }

    suspend fun insertBloodOxyData(bloodOxyData: BloodOxyData) {
        // The write completes before this function returns, so a caller can read the new row right
        // after it.
        withContext(Dispatchers.IO) { db.bloodOxyDataDao().insert(bloodOxyData) }
    }

    suspend fun deleteBloodOxyData(bloodOxyData: BloodOxyData) {
        // Only the record's memberId and fileName are passed to the delete, so its other fields
        // play no part in choosing what is removed.
        withContext(Dispatchers.IO) { db.bloodOxyDataDao().deleteByMemberId(bloodOxyData.memberId, bloodOxyData.fileName)}
    }
}
