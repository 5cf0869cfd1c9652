/*
 * Room data access for the babytonedata table, mostly filtered by userId and often memberId. Reads
 * returning Flow emit again whenever the table changes, while suspend and plain calls return one
 * snapshot. Inserts, deletes and the memberId update write to the same table those observed reads
 * watch.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BabyToneDataDao {

    @Insert
    suspend fun insert(babyTones: List<BabyToneData>)

    @Insert
    suspend fun insert(obj: BabyToneData): Long

    /**
     * Both bounds are inclusive and only rows with isRead = 2 are returned, newest first; for
     * example, startDate 100 and endDate 200 include rows measured at exactly 100 or 200.
     */
    @Query(
        "select * from babytonedata where userId = :userId and memberId = :memberId " +
                "and isRead = 2 and measureTime >= :startDate and measureTime <= :endDate " +
                "order by measureTime desc"
    )
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long
    ): Flow<List<BabyToneData>>

    /**
     * Emits null when no row matches the exact measureTime.
     */
    @Query("select * from babytonedata where userId = :userId and measureTime = :measureTime limit 1")
    fun getBabyToneDataByMeasureTime(userId: String, measureTime: Long): Flow<BabyToneData?>

    /**
     * The list holds at most one row, the newest with isRead = 2, so an empty list means no such
     * row.
     */
    @Query("select * from babytonedata where userId = :userId and memberId = :memberId and isRead = 2 order by measureTime desc limit 1")
    fun getLastBabyToneData(userId: String, memberId: String): Flow<List<BabyToneData>>

    @Query("delete from babytonedata where userId = :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("delete from babytonedata where memberId = :memberId and fileName = :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    @Query("update babytonedata set memberId = :memberId where userId = :userId and fileName = :fileName")
    suspend fun updateBabyToneDataMemberId(userId: String, memberId: String, fileName: String)

    @Query("select * from babytonedata where userId = :userId and memberId = :memberId")
    fun getAllBabyToneData(userId: String, memberId: String): Flow<List<BabyToneData>>

    @Query("select * from babytonedata where userId = :userId and isRead = 1")
    suspend fun getBabyToneDataByUpload(userId: String): List<BabyToneData>

    /**
     * Returns only the given serviceIds already stored for this user. It is not suspend, so it
     * blocks its caller.
     */
    @Query("select SERVICEID from BABYTONEDATA where USERID = :userId and SERVICEID in (:serviceIds)")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    @Query("select * from babytonedata where userId = '0'")
    suspend fun getBabyToneDataByVisitor(): List<BabyToneData>

    @Query("select * from babytonedata where userid = :userId")
    suspend fun getBabyToneDataByUserId(userId: String): List<BabyToneData>

    @Query("select count(*) from babytonedata where userId = ''")
    suspend fun userEmptyCount(): Int

    @Query("select count(*) from babytonedata where userId = '' and memberId = ''")
    suspend fun userAndMemberEmptyCount(): Int
}
