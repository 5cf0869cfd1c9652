/*
 * Room DAO for the health_blood_pressure table, keyed mainly by userId, and in some queries also
 * by localMember or fileName. Queries returning Flow re-emit whenever the table changes, while the
 * suspend and plain functions run once. Most Flow reads skip soft-deleted rows (isDeleted = 0).
 * The time-based reads also drop rows dated after the current moment. Inserts overwrite
 * conflicting rows.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BpDataDao {
    /**
     * strftime('%s','now') gives seconds, so it is multiplied by 1000 to compare with millisecond
     * measureTime. BETWEEN includes both ends, so if endDate lies in the future, results still
     * stop at the present.
     */
    @Query(
        """SELECT * FROM health_blood_pressure WHERE userId = :userId AND localMember = :memberId AND isDeleted = 0 AND measureTime < strftime('%s', 'now') * 1000
            AND measureTime BETWEEN :startDate and :endDate ORDER BY measureTime ASC"""
    )
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long
    ): Flow<List<BpData>>

    /**
     * The result is a list holding at most one row, the newest past measurement, and is empty when
     * none exist.
     */
    @Query(
        """SELECT * FROM health_blood_pressure WHERE userId = :userId AND localMember = :memberId and isDeleted = 0
            AND measureTime < strftime('%s', 'now') * 1000 ORDER BY measureTime DESC LIMIT 1"""
    )
    fun getLastBpData(userId: String, memberId: String): Flow<List<BpData>>

    @Query(
        "SELECT * FROM health_blood_pressure WHERE isDeleted = 0 AND userId = :userId AND fileName = :fileName"
    )
    /**
     * Emits null when no row matches; if several match, only the first row returned by SQLite is
     * used.
     */
    fun getBpDataByFilename(userId: String, fileName: String): Flow<BpData?>

    @Query(
        "SELECT * FROM health_blood_pressure WHERE isDeleted = 0 AND userId = :userId AND measureTime =:measureTime "
    )
    fun getBpDataByMeasureTime(userId: String, measureTime: Long): Flow<BpData?>

    /**
     * Matches rows missing either the member or the user, apart from one fixed userId value, and
     * does not filter on isDeleted.
     */
    @Query("SELECT * FROM health_blood_pressure WHERE (localMember == '' OR userId == '') AND userId != 'abbottclm'")
    suspend fun getBpDataByVisitor(): List<BpData>

    /**
     * Includes soft-deleted rows, unlike the Flow reads above.
     */
    @Query("SELECT * FROM health_blood_pressure WHERE userId = :userId")
    suspend fun getBpDataByUpload(userId: String): List<BpData>

    @Query("SELECT * FROM health_blood_pressure WHERE userId = :userId")
    suspend fun getBpDataByUserId(userId: String): List<BpData>

    @Query("SELECT * FROM health_blood_pressure WHERE deviceSN = :deviceSn and userId = :userId")
    suspend fun getBpDataByDeviceSnAndUserId(deviceSn: String, userId: String): List<BpData>

    @Query("SELECT * FROM health_blood_pressure WHERE deviceType = :deviceType and userId = :userId")
    suspend fun getByDeviceTypeAndUserId(deviceType: Int, userId: String): List<BpData>

    /**
     * An empty memberIds list matches no rows.
     */
    @Query("SELECT * FROM health_blood_pressure WHERE userId = :userId AND localMember IN (:memberIds)")
    fun getAllBpData(userId: String, memberIds: List<String>): Flow<List<BpData>>

    /**
     * Not a suspend function, so it blocks the calling thread. It returns only those of the given
     * server ids already stored for the user.
     */
    @Query("SELECT serverId FROM health_blood_pressure WHERE userId = :userId AND serverId IN (:serviceIds)")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Query("DELETE FROM health_blood_pressure WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * Hard delete, matched by member and file name for any userId.
     */
    @Query("DELETE FROM health_blood_pressure WHERE localMember = :memberId AND fileName = :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    @Query(
        "UPDATE health_blood_pressure SET localMember = :memberId WHERE userId = :userId AND fileName = :fileName"
    )
    suspend fun updateBpDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * REPLACE deletes the conflicting row and inserts the new one, returning its rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: BpData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bps: List<BpData>)

    /**
     * Both fields must be empty here, whereas getBpDataByVisitor accepts either.
     */
    @Query("SELECT count() FROM health_blood_pressure WHERE localMember = '' AND userId = ''")
    suspend fun userAndMemberEmptyCount(): Int

    @Query("SELECT count() FROM health_blood_pressure WHERE userId = ''")
    suspend fun userEmptyCount(): Int

}
