/*
 * Room DAO for the ventilator_statistics_daily table. Every query is scoped by user_id or
 * member_id, and most list results are newest first by utc_date. Methods that return Flow emit
 * again when the table changes, while the plain List queries run synchronously on the caller's
 * thread. Inserts replace rows that conflict.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface VentilatorStatisticsDataDao {

    @Query("SELECT * from ventilator_statistics_daily WHERE sn =:sn and user_id = :userId ORDER BY utc_date DESC")
    fun getAllDataBySn(userId: String, sn: String): List<VentilatorStatisticsDailyData>

    @Query("SELECT * from ventilator_statistics_daily where user_id = :userId and member_id = :memberId ORDER BY utc_date DESC")
    fun getAllData(userId: String, memberId: String): Flow<List<VentilatorStatisticsDailyData>>

    /**
     * Keeps only rows with recording_time above 300, and so drops the shortest sessions.
     */
    @Query("SELECT * from ventilator_statistics_daily where user_id = :userId and member_id = :memberId and recording_time > 300 ORDER BY utc_date DESC")
    fun getAllDataMoreThan5Min(userId: String, memberId: String): List<VentilatorStatisticsDailyData>

    @Query("SELECT * from ventilator_statistics_daily where user_id = :userId and member_id = :memberId and recording_time > 300 ORDER BY utc_date DESC")
    fun getAllDataMoreThan5MinFlow(userId: String, memberId: String): Flow<List<VentilatorStatisticsDailyData>>

    /**
     * Both bounds are strict, so rows exactly at startDate or endDate are excluded.
     */
    @Query("SELECT * from ventilator_statistics_daily where utc_date > :startDate and utc_date < :endDate and user_id = :userId and member_id = :memberId ORDER BY utc_date DESC")
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long
    ): Flow<List<VentilatorStatisticsDailyData>>

    @Query("SELECT * from ventilator_statistics_daily WHERE user_id = :userId and file_name = :fileName ORDER BY utc_date DESC")
    fun getData(userId: String, fileName: String): Flow<List<VentilatorStatisticsDailyData>>

    /**
     * Emits a single row, which is the first row of the descending order and so the latest
     * utc_date, or null when nothing matches.
     */
    @Query("SELECT * from ventilator_statistics_daily WHERE sn = :sn and user_id = :userId and file_name = :fileName ORDER BY utc_date DESC")
    fun getDataWithSn(
        sn: String,
        userId: String,
        fileName: String
    ): Flow<VentilatorStatisticsDailyData?>

    /**
     * Selects rows whose upload_flag equals 1.
     */
    @Query("SELECT * from ventilator_statistics_daily WHERE user_id = :userId and upload_flag = 1")
    suspend fun getDataByUnUpload(userId: String): List<VentilatorStatisticsDailyData>

    /**
     * The LIMIT with the descending order gives at most the three most recent rows.
     */
    @Query("SELECT * from ventilator_statistics_daily where user_id = :userId and member_id = :memberId ORDER BY utc_date DESC LIMIT 3")
    fun getLastData(userId: String, memberId: String): Flow<List<VentilatorStatisticsDailyData>>

    /**
     * Returns read_id values, not whole rows, for the given service_id values.
     */
    @Query("SELECT read_id from ventilator_statistics_daily WHERE user_id=:userId AND service_id IN (:serviceIds)")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<VentilatorStatisticsDailyData>)

    /**
     * With REPLACE, a row that conflicts is deleted and the new one inserted; the returned Long is
     * the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: VentilatorStatisticsDailyData): Long

    /**
     * Matches rows by primary key and returns how many were changed, which is 0 if no row matched.
     */
    @Update
    suspend fun update(obj: VentilatorStatisticsDailyData): Int

    @Update
    suspend fun update(obj: List<VentilatorStatisticsDailyData>)

    /**
     * Despite its name, deletes only rows that match both memberId and fileName.
     */
    @Query("DELETE FROM ventilator_statistics_daily WHERE member_id =:memberId AND file_name =:fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    @Query("DELETE FROM ventilator_statistics_daily WHERE user_id =:userId AND file_name IN (:fileName)")
    suspend fun deleteData(userId: String, fileName: List<String>)
}
