/*
 * Room data-access interface for the body_fat_data table, with suspend inserts and deletes, Flow
 * reads that re-emit when the table changes, and lookups and counts for rows whose userId or
 * memberId is empty. Every row-returning query filters on recordDelete, so flagged rows stay out
 * of results except in getBodyFatDataByUpload, which asks for them.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BodyFatDataDao {

    @Insert
    suspend fun insert(obj: BodyFatData): Long

    @Insert
    suspend fun insert(bfs: List<BodyFatData>)

    @Delete
    suspend fun delete(obj: BodyFatData): Int

    @Query("DELETE FROM body_fat_data WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * Deletes the member's own rows, and also rows with an empty memberId whose userId equals the
     * same value.
     */
    @Query("DELETE FROM body_fat_data WHERE memberId = :memberId OR (memberId = '' AND userId = :memberId)")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * An empty memberIds list matches no rows, and results run oldest measureTime first.
     */
    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId IN (:memberIds) AND recordDelete = 0 ORDER BY measureTime ASC")
    fun getBodyFatDataByMemberId(userId: String, memberIds: List<String>): Flow<List<BodyFatData>>

    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId = :memberId AND recordDelete = 0 ORDER BY measureTime ASC")
    fun getAllBodyFatData(userId: String, memberId: String): Flow<List<BodyFatData>>

    /**
     * Emits a list holding at most the single newest row, or an empty list when the member has
     * none.
     */
    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId = :memberId AND recordDelete = 0 ORDER BY measureTime DESC LIMIT 1")
    fun getLastBodyFatData(userId: String, memberId: String): Flow<List<BodyFatData>>

    /**
     * BETWEEN is inclusive at both ends: with startDate 1000 and endDate 2000, rows measured at
     * 1000 and at 2000 are both included.
     */
    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId = :memberId AND recordDelete = 0 AND measureTime BETWEEN :startDate AND :endDate ORDER BY measureTime ASC")
    fun getDataByTimeInterval(userId: String, memberId: String, startDate: Long, endDate: Long):
            Flow<List<BodyFatData>>

    @Query("SELECT * FROM body_fat_data WHERE measureTime = :measureTime AND userId = :userId AND recordDelete = 0")
    fun getBodyFatDataByMeasureTime(userId: String, measureTime: Long): Flow<BodyFatData>

    /**
     * Each of the user's rows with an empty memberId gets its userId copied into memberId, so
     * member-filtered queries above then match it.
     */
    @Query("UPDATE body_fat_data SET memberId = userId WHERE memberId = '' AND userId = :userId")
    fun updateOwnerUnknownData(userId: String, memberId: String)

    @Query("SELECT COUNT(*) FROM body_fat_data WHERE userId = '' AND memberId = ''")
    suspend fun userAndMemberEmptyCount(): Int

    @Query("SELECT COUNT(*) FROM body_fat_data WHERE userId = ''")
    suspend fun userEmptyCount(): Int

    @Query("SELECT * FROM body_fat_data WHERE userId = '' AND memberId = '' AND recordDelete = 0")
    suspend fun getBodyFatDataByVisitor(): List<BodyFatData>

    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId = '' AND recordDelete = 0")
    suspend fun getBodyFatDataByUserId(userId: String): List<BodyFatData>

    @Query("SELECT * FROM body_fat_data WHERE userId = :userId AND memberId = '' AND recordDelete = 1")
    suspend fun getBodyFatDataByUpload(userId: String): List<BodyFatData>

    /**
     * Returns only those given ids that exist for this user, are not flagged deleted and are
     * marked read; ids with no match are simply absent.
     */
    @Query("SELECT id FROM body_fat_data WHERE id IN (:serviceIds) AND userId = :userId AND recordDelete = 0 AND isRead = 1")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>
}
