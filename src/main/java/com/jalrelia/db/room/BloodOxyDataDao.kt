/*
 * Room data-access interface for BloodOxyData rows, nearly all of them filtered by userId and many
 * also by memberId. Reads come back as Flow queries that re-emit on table changes, as suspend
 * lists, or from plain calls that run synchronously on the calling thread. Writes are suspend
 * inserts, plus updates and deletes keyed by fileName, memberId or userId.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodOxyDataDao {

    /**
     * Returns the new row id. With the default conflict strategy, a duplicate primary key throws.
     */
    @Insert
    suspend fun insert(obj: BloodOxyData): Long

    /**
     * Room inserts the whole list in one transaction, so one conflicting row rolls back the rest.
     */
    @Insert
    suspend fun insert(bos: List<BloodOxyData>)

    /**
     * BETWEEN includes both bounds. Rows come newest first, and rows with the same measure_time
     * are ordered by device_type descending.
     */
    @Query("SELECT * FROM BloodOxyData WHERE measure_time BETWEEN :startDate AND :endDate and memberId = :memberId and userId = :userId ORDER BY measure_time Desc,device_type Desc")
    fun getDataByTimeInterval(userId: String, memberId: String, startDate: Long, endDate: Long): Flow<List<BloodOxyData>>

    /**
     * IN with a single bound value acts as equality. When several rows share that time, limit 1
     * returns whichever row SQLite reads first.
     */
    @Query("SELECT * FROM BloodOxyData WHERE measure_time in (:measureTime) and userId = :userId limit 1")
    fun getBloodOxyDataByMeasureTime(userId: String, measureTime: Long): Flow<BloodOxyData>

    /**
     * Runs synchronously and returns null when the user has no row with that fileName.
     */
    @Query("SELECT * FROM BloodOxyData WHERE fileName = (:fileName) and userId = :userId limit 1")
    fun getBloodOxyDataByFileName(userId: String, fileName: String): BloodOxyData?

    @Query("DELETE FROM BloodOxyData WHERE memberId = :memberId and fileName = :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * Room expands the list into one bind argument per item; an empty list excludes no rows.
     */
    @Query("SELECT * FROM BloodOxyData WHERE fileName not in (:fileNameList) and userId = :userId")
    suspend fun getSleepBoData(userId: String, fileNameList: List<String>): List<BloodOxyData>

    /**
     * The deviceSn argument is matched against the DeviceId column.
     */
    @Query("SELECT * FROM BloodOxyData WHERE DeviceId = :deviceSn and userId = :userId")
    suspend fun getByDeviceSnAndUserId(deviceSn: String, userId: String): List<BloodOxyData>

    @Query("SELECT * FROM BloodOxyData WHERE DeviceType = :deviceType and userId = :userId")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<BloodOxyData>

    /**
     * Counts across all of the user's members, not a single memberId.
     */
    @Query("SELECT count(*) FROM BloodOxyData where deviceType = :deviceType and userId = :userId")
    fun queryDataCountByDeviceType(userId: String, deviceType: Int): Int

    /**
     * Returns only measure_time values, and an empty serviceIds list matches no rows.
     */
    @Query("SELECT measure_time FROM BloodOxyData where serviceId in (:serviceIds) and userId = :userId")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Query("SELECT * FROM BloodOxyData where sleepAlgoStatus in (:status) and userId = :userId")
    fun queryBloodOxyBySleepAlgStatus(userId: String, status: List<Int>): List<BloodOxyData>

    /**
     * Selects only rows whose uploadStatus is exactly 2, across all members.
     */
    @Query("SELECT * FROM BloodOxyData where uploadStatus = 2 and userId = :userId")
    suspend fun getBloodOxyDataByUpload(userId: String): List<BloodOxyData>

    /**
     * Moves every row of that file under this user to the given memberId.
     */
    @Query("UPDATE BloodOxyData SET memberId = :memberId WHERE fileName = :fileName and userId = :userId")
    suspend fun updateBloodOxyDataMemberId(userId: String, memberId: String, fileName: String)

    @Query("DELETE FROM BloodOxyData WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("SELECT * FROM BloodOxyData WHERE userId = :userId")
    suspend fun getBloodOxyDataByUserId(userId: String): List<BloodOxyData>

    //查询visitor
    @Query("SELECT * FROM BloodOxyData WHERE userId = 'visitor'")
    suspend fun getBloodOxyDataByVisitor(): List<BloodOxyData>

    /**
     * Limit 1 inside a list type yields either an empty list or the single newest row, re-emitted
     * on each table change.
     */
    @Query("SELECT * FROM BloodOxyData WHERE userId = :userId and memberId = :memberId order by measure_time desc limit 1")
    fun getLastBloodOxyData(userId: String, memberId: String): Flow<List<BloodOxyData>>

    //上次睡眠结束时间
    @Query("SELECT * FROM BloodOxyData WHERE userId = :userId and memberId = :memberId and deviceType != 23 order by measure_time desc limit 1")
    fun getLastSleepEndTimeData(userId: String, memberId: String): BloodOxyData?

    @Query("SELECT * FROM BloodOxyData where userId = :userId and memberId in (:memberIds)")
    fun getAllBloodOxyData(userId: String, memberIds: List<String>): Flow<List<BloodOxyData>>

    //查询result 内部账号 和 member都为空的数量
    @Query("SELECT count(*) FROM BloodOxyData WHERE userId = '' and memberId = ''")
    suspend fun userAndMemberEmptyCount(): Int
    //查询result 内部账号为空的数量
    @Query("SELECT count(*) FROM BloodOxyData WHERE userId = ''")
    suspend fun userEmptyCount(): Int
}
