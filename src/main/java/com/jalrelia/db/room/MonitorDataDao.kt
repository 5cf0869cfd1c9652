/*
 * Room access to monitor_table, with every query scoped by userId except the last two.
 * Flow-returning queries re-emit whenever the table changes, while suspend functions run once in a
 * coroutine.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MonitorDataDao {

    /**
     * An empty memberIds list produces an empty IN list and matches no rows.
     */
    @Query("SELECT * FROM monitor_table WHERE userId = :userId AND memberId IN (:memberIds) ORDER BY monitorTime DESC")
    fun getAllMonitorData(userId: String, memberIds: List<String>): Flow<List<MonitorData>>

    /**
     * This query orders by startTime, not monitorTime, and returns a list of at most one row,
     * which is empty when nothing matches.
     */
    @Query("SELECT * FROM monitor_table WHERE userId = :userId AND memberId = :memberId ORDER BY startTime DESC LIMIT 1")
    fun getLastMonitorData(userId: String, memberId: String): Flow<List<MonitorData>>


    /**
     * A row matches only if its whole span lies inside the range, with both ends inclusive. For a
     * range of 100 to 200, a row from 120 to 180 matches, but one from 90 to 150 does not.
     */
    @Query("SELECT * FROM (SELECT * FROM monitor_table WHERE userId = :userId AND startTime >= :startDate AND endTime <= :endDate ORDER BY monitorTime DESC) WHERE memberId = :memberId")
    fun getDataByTimeInterval(userId: String, memberId: String, startDate: Long, endDate: Long): Flow<List<MonitorData>>

    /**
     * With IGNORE, a conflicting row is skipped, and Room returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: MonitorData): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(monitors: List<MonitorData>)

    /**
     * Returns rows with uploaded = 0 for the user, oldest first.
     */
    @Query("SELECT * FROM monitor_table WHERE uploaded = 0 AND userId = :userId ORDER BY monitorTime ASC")
    suspend fun getMonitorDataByUpload(userId: String): List<MonitorData>

    @Query("SELECT * FROM monitor_table WHERE userId = :userId AND monitorTime = :measureTime LIMIT 1")
    fun getMonitorDataByMeasureTime(userId: String, measureTime: Long): Flow<MonitorData>

    @Query("SELECT * FROM monitor_table WHERE userId = :userId AND deviceType = :deviceType ORDER BY monitorTime DESC LIMIT 1")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<MonitorData>

    /**
     * This call is not suspend, so it blocks the calling thread.
     */
    @Query("SELECT serverId FROM monitor_table WHERE userId = :userId AND uploadTime IN (:serviceIds)")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Query("delete FROM monitor_table where userId = :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * This update only touches rows whose memberId is still empty and whose uploadTime is
     * negative.
     */
    @Query("UPDATE monitor_table SET memberId = :memberId, dataPath = :fileName WHERE userId = :userId AND memberId = '' AND uploadTime < 0")
    suspend fun updateMonitorDataMemberId(
        userId: String, memberId: String, fileName: String
    )

    /**
     * Because of the memberId != '' condition, an empty memberId argument deletes nothing.
     */
    @Query("DELETE FROM monitor_table WHERE memberId = :memberId AND dataPath = :fileName AND memberId != '' AND uploadTime < 0")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * Counts the rows where both userId and memberId are empty.
     */
    @Query("SELECT COUNT(*) FROM monitor_table WHERE userId = '' AND memberId = ''")
    suspend fun userAndMemberEmptyCount(): Int
}
