/*
 * Room queries for the BloodSugarData table: inserts, counts of rows still awaiting upload,
 * lookups by user, member, type, device or time, and updates or deletes by key. Flow methods are
 * not suspend; Room re-runs them and emits again whenever the table changes, while suspend methods
 * run once. Many reads skip rows with isDeleted set, but the DELETE methods remove rows outright.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodSugarDataDao {
    /**
     * The default conflict strategy aborts, so inserting a row whose userId and fileName pair
     * already exists throws rather than replacing it; the result is the new rowid.
     */
    @Insert
    suspend fun insert(obj: BloodSugarData): Long

    /* 统计需要上传数据的用户userId为空且memberId为空的个数 */
    @Query("SELECT COUNT(*) FROM BloodSugarData WHERE (userId = '' AND memberId = '') AND isUploaded = 0 AND isDeleted = 0")
    suspend fun userAndMemberEmptyCount(): Int

    /**
     * Unlike userAndMemberEmptyCount, memberId is not checked, so this count is always at least as
     * large. For example, three pending rows with an empty userId, one of which also has an empty
     * memberId, give 3 here and 1 there.
     */
    @Query("SELECT COUNT(*) FROM BloodSugarData WHERE userId = '' AND isUploaded = 0 AND isDeleted = 0")
    suspend fun userEmptyCount(): Int

    /**
     * The list is inserted in one transaction, so a single duplicate key aborts and rolls back the
     * whole batch.
     */
    @Insert
    suspend fun insert(bss: List<BloodSugarData>)

    /**
     * Newest measurement first; a change anywhere in the table triggers a new emission.
     */
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND (memberId = :memberId AND type = :type) AND isDeleted = 0 ORDER BY measureTime DESC")
    fun getAllBloodSugarData(userId: String, memberId: String, type: Int): Flow<List<BloodSugarData>?>

    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND isDeleted = 0")
    suspend fun getBloodSugarDataByUserId(userId: String): List<BloodSugarData>?

    @Query("UPDATE BloodSugarData SET memberId = :memberId WHERE userId= :userId AND  fileName= :fileName")
    suspend fun updateBloodSugarDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * userId is not part of the filter, so matching rows are removed for every user with that
     * memberId and fileName.
     */
    @Query("DELETE from BloodSugarData where memberId = :memberId AND  fileName= :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * Removes every row of the user, including rows not yet uploaded and rows already flagged
     * isDeleted.
     */
    @Query("DELETE from BloodSugarData where  userId= :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * Because userId and fileName form the primary key, this changes at most one row.
     */
    @Query("UPDATE BloodSugarData SET state = :state WHERE userId= :userId AND  fileName= :fileName")
    suspend fun updateBloodSugarState(userId: String, fileName: String, state: Int)

    /**
     * LIMIT 1 means the list holds either the single latest reading or nothing.
     */
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND memberId = :memberId AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1")
    fun getLastBloodSugarData(userId: String, memberId: String): Flow<List<BloodSugarData>?>

    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND fileName= :fileName")
    suspend fun getData(userId: String, fileName: String): BloodSugarData

    /**
     * There is no isDeleted filter here, so soft-deleted readings are included.
     */
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND deviceSn =:deviceSn")
    suspend fun getByDeviceSnAndUserId(deviceSn: String, userId: String): List<BloodSugarData>?

    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND deviceType =:deviceType")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<BloodSugarData>?

    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND (CASE WHEN measureTime = :measureTime AND isDeleted = 0 THEN 1 ELSE 0 END) ORDER BY id ASC")
    fun getBloodSugarDataByMeasureTime(userId: String, measureTime: Long): Flow<BloodSugarData?>

    /** 查询服务器id对应哪些read=true*/
    @Query("SELECT serviceId FROM BloodSugarData WHERE userId = :userId AND isRead = 1 AND serviceId IN (:serviceIds)")
    fun queryReadForServerId(userId: String ,serviceIds: List<Long>): MutableList<Long>?

    /** 获取此用户找到的非访客用户血糖数据*/
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND isUploaded = 0 AND isDeleted = 0")
    suspend fun getBloodSugarDataByUpload(userId: String): List<BloodSugarData?>

    /** 获取访客用户的血糖数据*/
    @Query("SELECT * FROM BloodSugarData WHERE userId = '' AND deviceSn ='SN000000000000000000'")
    suspend fun getBloodSugarDataByVisitor(): List<BloodSugarData?>

    /** 通过多个条件查询数据*/
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND isDeleted = 0 AND memberId = :memberId AND (measureTime >= :startDate AND measureTime <= :endDate) ORDER BY measureTime DESC")
    fun getDataByTimeInterval(userId: String, memberId: String, startDate: Long, endDate: Long): Flow<List<BloodSugarData?>>

    /** 获取指定类型最近的测量数据*/
    @Query("SELECT * FROM BloodSugarData WHERE userId = :userId AND memberId = :memberId AND type = :type AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1")
    fun getLastTypeBloodSugarData(userId: String, memberId: String, type: Int): Flow<List<BloodSugarData?>>
}
