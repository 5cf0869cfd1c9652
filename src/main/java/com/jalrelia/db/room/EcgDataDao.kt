/*
 * Room DAO for ECG recording rows, scoped by user and often by member, found by file name, measure
 * time or device. The upload_success flag splits the data: getLastEcgData and getAllEcgData read
 * uploaded rows, getLastEcgTime reads pending ones, and getEcgDataByUpload and
 * getEcgDataByUploaded return either side. Inserts replace on key conflict. Flows feed observers,
 * and suspend calls serve one-shot sync work.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface EcgDataDao {

    /**
     * EcgEventData has ON DELETE CASCADE on this id, so a REPLACE that removes an existing row can
     * take its event marks with it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: EcgData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ecgs: List<EcgData>)

    @Update
    suspend fun update(obj: EcgData): Int

    /**
     * limit 1 keeps the list at zero or one row, the newest uploaded recording, and it is empty
     * when there is none.
     */
    @Query("select * from ecg_data_table where user_id = :userId and member_id = :memberId and upload_success = true order by measure_time desc limit 1")
    fun getLastEcgData(userId: String, memberId: String): Flow<List<EcgData>>

    /**
     * Only the time column is read, for the newest recording not yet uploaded.
     */
    @Query("select measure_time from ecg_data_table where user_id = :userId and member_id = :memberId and upload_success = false order by measure_time desc limit 1")
    fun getLastEcgTime(userId: String, memberId: String): Flow<List<Long>>

    /**
     * Unlike getLastEcgData, this matches every member in the list rather than a single one.
     */
    @Query("select * from ecg_data_table where user_id = :userId and upload_success = true and member_id in (:memberIds) order by measure_time desc")
    fun getAllEcgData(userId: String, memberIds: List<String>): Flow<List<EcgData>>

    /**
     * Room binds parameters by name, so memberId coming before userId has no effect on the match;
     * the first matching row is returned, or null.
     */
    @Query("select * from ecg_data_table where user_id = :userId and member_id = :memberId and measure_time = :measureTime order by measure_time desc")
    suspend fun getEcgDataByMeasureTime(
        memberId: String,
        userId: String,
        measureTime: Long
    ): EcgData?

    @Query("select * from ecg_data_table where user_id = :userId and member_id = :memberId and measure_time = :measureTime")
    fun getEcgDataFlowByMeasureTime(
        userId: String,
        memberId: String,
        measureTime: Long
    ): Flow<EcgData>

    /**
     * This overload drops the member filter, so it matches a row from any member at that time.
     */
    @Query("select * from ecg_data_table where user_id = :userId and measure_time = :measureTime")
    fun getEcgDataByMeasureTime(
        userId: String,
        measureTime: Long
    ): Flow<EcgData>

    @Query("select * from ecg_data_table where user_id = :userId")
    suspend fun getEcgDataByUserId(userId: String): List<EcgData>

    @Query("select * from ecg_data_table where user_id = :userId and filename = :fileName")
    fun getEcgDataByFileName(userId: String, fileName: String): Flow<EcgData>

    @Query("select * from ecg_data_table where user_id = :userId and filename = :fileName")
    suspend fun getEcgDataByUserIdAndFileName(userId: String, fileName: String): EcgData?

    @Query("select * from ecg_data_table where user_id = :userId and filename = :fileName order by measure_time desc limit 1")
    suspend fun getEcgByFileName(userId: String, fileName: String): EcgData?

    @Query("select * from ecg_data_table where upload_success = 0 and user_id = :userId")
    suspend fun getEcgDataByUpload(userId: String): List<EcgData>

    /**
     * The opposite half of getEcgDataByUpload; together they cover every row of the user.
     */
    @Query("select * from ecg_data_table where upload_success = 1 and user_id = :userId")
    suspend fun getEcgDataByUploaded(userId: String): List<EcgData>

    /**
     * Takes no argument, because the user_id filter is a constant in the query.
     */
    @Query("select * from ecg_data_table where user_id = 1")
    suspend fun getEcgDataByVisitor(): List<EcgData>

    /**
     * Not limited by user, so the same member and file pair is deleted under every user.
     */
    @Query("delete from ecg_data_table where member_id = :memberId and filename = :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    @Query("update ecg_data_table set member_id = :memberId where user_id = :userId and filename = :fileName")
    suspend fun updateEcgDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * Rows of memberId move to a member id equal to the user id; for example, with userId u1 and
     * memberId m0, rows (u1, m0) become (u1, u1). Not suspend, so it blocks.
     */
    @Query("update ecg_data_table set member_id = :userId where user_id = :userId and member_id = :memberId")
    fun updateOwnerUnknownData(userId: String, memberId: String)

    @Query("delete from ecg_data_table where user_id = :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("select * from ecg_data_table where user_id =:userId and device_sn = :deviceSn")
    suspend fun getByDeviceSnAndUserId(deviceSn: String, userId: String): List<EcgData>

    @Query("select * from ecg_data_table where user_id = :userId and device_type = :deviceType")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<EcgData>

    @Query("SELECT COUNT(*) FROM ecg_data WHERE userId = ''")
    suspend fun userEmptyCount(): Int

    /**
     * Both columns must be blank, so this count never exceeds userEmptyCount.
     */
    @Query("SELECT COUNT(*) FROM ecg_data WHERE userId = '' AND memberId = ''")
    suspend fun userAndMemberEmptyCount(): Int

    /**
     * Returns local id values, not server ids, for read rows whose server_id is in the list; it is
     * blocking.
     */
    @Query("select id from ecg_data_table where user_id =:userId and server_id in(:serviceIds) and isRead = 1")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>
}
