package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.SleepData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {

    /**
     * Resolved once at construction, so BaseApp.instance must already be set before any Repository
     * is created.
     */
    internal val db: AppDB = BaseApp.instance.getDb()

    /* ************************************* ไขมันในเลือด ******************************************/

    suspend fun getBloodLipidsDataByUserId(userId: String) = withContext(Dispatchers.IO) {
        db.bloodLipidsDataDao().getBloodLipidsDataByUserId(userId)
    }

    /**
     * distinctUntilChanged compares lists with equals and drops an emission equal to the previous
     * one, so collectors are not re-notified with identical results. flowOn moves the upstream
     * query onto the IO dispatcher while collection stays in the caller's context. The other Flow
     * getters below follow the same pattern.
     */
    fun getAllBloodLipidsData(userId: String, memberId: String): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getAllBloodLipidsData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getBloodLipidsData(
        userId: String, memberId: String, start: Long,
        end: Long
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun onlyPc300Data(
        userId: String,
        memberId: String,
        deviceType: Int
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().onlyPc300Data(userId, memberId, deviceType)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBloodLipidsData(
        userId: String,
        memberId: String
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getLastBloodLipidsData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getBloodLipidsDataByUpload(userId: String) =
        db.bloodLipidsDataDao().getBloodLipidsDataByUpload(userId)

    /**
     * Passes the given server ids through to the DAO and returns a list of Long ids.
     */
    suspend fun queryBloodLipidsDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> =
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao().queryReadForServerId(userId, serverIds)

        }

    suspend fun updateBloodLipidsDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao().updateBloodLipidsDataMemberId(userId, memberId, fileName);
        }
    }

    suspend fun getBloodLipidsDataByVisitor() = withContext(Dispatchers.IO) {
        db.bloodLipidsDataDao().getBloodLipidsDataByVisitor()
    }

    /* ************************************* Sleep data ************************************************/
    suspend fun insertUploadSleepData(
        deviceType: Int,
        fileName: String,
        original: ByteArray,
        sleepData: SleepData
    ) {
        // This changes the passed SleepData's measureTime, so the caller sees the truncated value
        // after this returns.
        withContext(Dispatchers.IO) {
            // Stored measure times are truncated to whole seconds
            sleepData.measureTime = TimeUnit.MILLISECONDS.toSeconds(sleepData.measureTime) * 1000
            // Wraps the single record in a list so it goes through the same DAO insert as batches.
            db.sleepDataDao().insert(listOf(sleepData))
        }
    }

    suspend fun deleteSleepData(sleepData: SleepData) {
        withContext(Dispatchers.IO) {
            // Deletes by memberId and fileName, not by the object, so every row matching both
            // values is removed.
            db.sleepDataDao().deleteByMemberId(sleepData.memberId, sleepData.fileName)
        }
    }

    suspend fun insertSleepData(sps: List<SleepData>) {
        withContext(Dispatchers.IO) {
            sps.forEach {
                // Same whole-second truncation as the single insert, e.g. 1_700_000_123_456 ms
                // becomes 1_700_000_123_000. The caller's objects are changed in place before the
                // batch insert.
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            db.sleepDataDao().insert(sps)
        }
    }

    fun getSleepData(
        userId: String, memberId: String, start: Long,
        end: Long
    ): Flow<List<SleepData>> {
        return db.sleepDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllSleepData(userId: String, memberIds: List<String>): Flow<List<SleepData>> {
        return db.sleepDataDao().getAllSleepData(userId, memberIds)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastSleepData(userId: String, memberId: String): Flow<List<SleepData>> {
        return db.sleepDataDao().getLastSleepData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getUnreadSleepCount(userId: String, memberId: String): Flow<Int> {
        return db.sleepDataDao().getUnreadSleepCount(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getSleepDataSize(userId: String): Flow<Int> {
        return db.sleepDataDao().getSleepDataSize(userId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getSleepDataByStartSleep(userId: String, startSleep: Long): Flow<SleepData> {
        return db.sleepDataDao().getSleepDataByStartSleep(userId, startSleep)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getSleepDataByUpload(userId: String): List<SleepData> =
        db.sleepDataDao().getSleepDataByUpload(userId)

    suspend fun querySleepDataReadForServer(userId: String, serverIds: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.sleepDataDao().queryReadForServerId(userId, serverIds)
        }

    suspend fun getSleepDataFileName(userId: String) = withContext(Dispatchers.IO) {
        db.sleepDataDao().getSleepDataFileName(userId)
    }
}
