/*
 * Room queries over temp_data, measurement rows keyed by userId, memberId, fileName and device.
 * NULL userId marks visitor rows; rows with NULL memberId can be claimed by
 * updateOwnerUnknownData. The latest-record and upload queries map NULL measure_time to -1, so
 * such rows sort last under DESC and first under ASC. Flow methods re-emit when the table changes.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TempDataDao {

    /***************************插入*************************/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: TempData): Long

    /**
     * REPLACE overwrites any row whose key already exists rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(temps: List<TempData>)

    /***************************删除*************************/
    @Query("DELETE FROM temp_data WHERE memberId IS :memberId AND  fileName IS :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    @Query("DELETE FROM temp_data WHERE userId IS :userId")
    suspend fun deleteByUserId(userId: String = "")

    /***************************修改*************************/
    @Query("UPDATE temp_data SET isRead = :isRead WHERE userId IS :userId AND fileName IS :fileName")
    fun updateTempDataIsRead(userId: String, fileName: String, isRead: Boolean)

    @Query("UPDATE temp_data SET memberId = :memberId WHERE userId IS :userId AND fileName IS :fileName")
    suspend fun updateTempDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * Assigns the member to every row of this user that has no memberId yet; rows that already
     * have one stay unchanged.
     */
    @Query("UPDATE temp_data SET memberId = :memberId WHERE userId IS :userId AND memberId is NULL")
    fun updateOwnerUnknownData(userId: String, memberId: String)

    /***************************查询*************************/
    @Query("SELECT * FROM temp_data WHERE userId IS :userId AND memberId IS :memberId AND channel =0 ORDER BY CASE WHEN measure_time IS NULL THEN -1 ELSE measure_time END DESC  LIMIT 1")
    fun getLastTempData(userId: String, memberId: String): Flow<List<TempData>>

    /**
     * BETWEEN includes both ends: with startDate 100 and endDate 200, rows at 100 and 200 match,
     * and rows with NULL measure_time never do.
     */
    @Query("SELECT * FROM temp_data WHERE userId IS :userId AND memberId IS :memberId AND measure_time BETWEEN :startDate AND :endDate")
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long,
    ): Flow<List<TempData>>

    @Query("SELECT * FROM temp_data WHERE userId IS :userId AND memberId IS :memberId")
    fun getAllTempData(userId: String, memberId: String): Flow<List<TempData>>

    /**
     * fileName may be null, and IS then matches rows whose fileName is NULL, which = would not.
     */
    @Query("SELECT * FROM temp_data WHERE userId IS :userId AND fileName IS :fileName")
    fun getTempDataByMeasureTime(userId: String, fileName: String?): Flow<TempData>

    /**
     * Room expands serviceIds into one bound parameter per element; isRead = 0 keeps only rows
     * stored as false.
     */
    @Query("SELECT * FROM temp_data WHERE id IN (:serviceIds) AND isRead  = 0 AND userId IS :userId")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Query("SELECT * FROM temp_data WHERE userId IS :userId")
    suspend fun getTempDataByUserId(userId: String): MutableList<TempData>?

    @Query("SELECT * FROM temp_data WHERE userId IS :userId AND upload_flag = 0 ORDER BY CASE WHEN measure_time IS NULL THEN -1 ELSE measure_time END ASC")
    suspend fun getTempDataByUpload(userId: String): List<TempData>?  // 查询未上传的数据

    @Query("SELECT * FROM temp_data WHERE userId IS NULL")//游客数据
    suspend fun getTempDataByVisitor(): MutableList<TempData>?

    @Query("SELECT COUNT(*) FROM temp_data WHERE userId IS NULL and memberId IS NULL")
    suspend fun userAndMemberEmptyCount(): Int

    /**
     * Counts the rows getTempDataByVisitor returns; userAndMemberEmptyCount also needs a NULL
     * memberId, so it is never larger.
     */
    @Query("SELECT COUNT(*) FROM temp_data WHERE userId IS NULL ")
    suspend fun userEmptyCount(): Int

    /**
     * Only rows with storage_flag 0 are returned for this device name and user.
     */
    @Query("SELECT * FROM temp_data WHERE deviceName IS :deviceName AND userId IS :userId AND storage_flag = 0")
    suspend fun getTempDataByDeviceNameAndUserId(
        deviceName: String,
        userId: String
    ): MutableList<TempData>?

    @Query("SELECT * FROM temp_data WHERE deviceType IS :deviceType AND userId IS :userId AND storage_flag = 0 ")
    suspend fun getByDeviceTypeAndUserId(
        deviceType: Int,
        userId: String
    ): MutableList<TempData>?
}
