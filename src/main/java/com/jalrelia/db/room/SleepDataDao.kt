/*
 * Declares the Room queries over the sleep_data table, each scoped to a user_id and most narrowed
 * further by member, device type, upload or read flags, or a time range. The suspend methods run
 * once and return a snapshot, while the methods returning Flow emit a fresh result whenever Room
 * sees the table change. Inserts abort on conflict.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SleepDataDao {

    /**
     * With ABORT, a constraint conflict throws and nothing is written; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(obj: SleepData): Long

    /**
     * Room runs a list insert in one transaction, so one conflicting row aborts the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(sps: MutableList<SleepData>)

    /**
     * Ordering by start_sleep descending with limit 1 yields the record that started last, or null
     * when the user has no rows.
     */
    @Query("select * from sleep_data where user_id=:userId order by start_sleep desc limit 1")
    suspend fun getLastSleepData(userId: String): SleepData?

    @Query("select * from sleep_data where user_id=:userId and member_id=:memberId order by start_sleep desc")
    fun getLastSleepData(userId: String, memberId: String): Flow<List<SleepData>>

    /**
     * Only device_type and file_name are selected, so the returned SleepData objects carry just
     * those two columns from each row.
     */
    @Query("select device_type, file_name from sleep_data where user_id=:userId order by device_type")
    suspend fun getSleepDataTags(userId: String): List<SleepData>?

    @Query("select device_type, file_name from sleep_data where user_id=:userId and upload_status == 0 order by device_type")
    suspend fun getSleepDataByUpload(userId: String): List<SleepData>?

    @Query("select file_name from sleep_data where user_id=:userId and upload_status ==0 order by device_type")
    suspend fun getSleepDataFileName(userId: String): List<String>?

    @Query("select * from sleep_data where user_id=:userId and device_type=:deviceType order by start_sleep desc")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<SleepData>?

    @Query("delete from sleep_data where member_id=:memberId and file_name=:fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * Removes every record of the user, across all members and devices.
     */
    @Query("delete from sleep_data where user_id=:userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * Matches on the exact start_sleep value, so the Flow emits null while no row has that start
     * time.
     */
    @Query("select * from sleep_data where user_id=:userId and start_sleep=:startSleep")
    fun getSleepDataByStartSleep(userId: String, startSleep: Long): Flow<SleepData?>

    /**
     * An empty memberIds list matches no member, so the Flow emits an empty list.
     */
    @Query("select * from sleep_data where user_id=:userId and member_id in (:memberIds) order by start_sleep DESC")
    fun getAllSleepData(userId: String, memberIds: List<String>): Flow<List<SleepData>>

    @Query("select count(*) from sleep_data where user_id =:userId order by device_type")
    fun getSleepDataSize(userId: String): Flow<Int>

    /**
     * BETWEEN includes both ends and tests end_sleep, not start_sleep, so a sleep ending exactly
     * at endDate is included even if it began before startDate.
     */
    @Query("select * from sleep_data where user_id=:userId and member_id=:memberId and end_sleep between :startDate and :endDate order by start_sleep DESC")
    fun getDataByTimeInterval(userId: String, memberId: String, startDate: Long, endDate: Long): Flow<List<SleepData>>

    @Query("select is_server_read from sleep_data where user_id=:userId and service_id in (:serviceIds) and is_server_read==0")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>?

    @Query("select count(*) from sleep_data where user_id=:userId and member_id=:memberId and is_read=0")
    fun getUnreadSleepCount(userId: String, memberId: String): Flow<Int>

}
