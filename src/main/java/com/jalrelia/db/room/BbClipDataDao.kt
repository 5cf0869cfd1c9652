/*
 * Room data-access methods for BbClipData rows. Most reads filter by userId, and often memberId,
 * skip soft-deleted rows (isDeleted=0) and put the newest measureTime first. Methods that return
 * Flow keep emitting whenever the table changes. Rows whose userId or memberId holds the literal
 * text 'null' are unowned. getMonitorDataByVisitor lists them, and updateMonitorDataMemberId gives
 * them an owner by fileName. delete only sets a flag, while deleteByUserId removes the rows.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BbClipDataDao {

    /**
     * Gives a live list for one member that refreshes after each insert, update or delete on the
     * table.
     */
    @Query("SELECT * FROM ${BbClipData.Table} where userId =:userId and memberId =:memberId and isDeleted=0 order by measureTime desc")
    fun getBbClipData(userId: String, memberId: String): Flow<List<BbClipData>>

    /**
     * Covers every member of the user and returns a single snapshot.
     */
    @Query("SELECT * FROM ${BbClipData.Table} where userId =:userId and isDeleted=0 order by measureTime desc")
    suspend fun getBbClipAllData(userId: String) : List<BbClipData>

    /**
     * 筛选最新的一条数据
     */
    @Query("SELECT * FROM ${BbClipData.Table} where userId =:userId and memberId =:memberId and isDeleted=0 order by measureTime desc limit 1")
    fun getLastData(userId: String, memberId: String): Flow<List<BbClipData>>

    /**
     * Returns the subset of the given server ids that already exist with a remark matching
     * Constants.UPLOAD. It does not suspend, so Room rejects it on the main thread unless the
     * database allows main-thread queries.
     */
    @Query("SELECT ServiceId FROM ${BbClipData.Table} where userId =:userId and ServiceId in (:serviceIds) and Remark like '${Constants.UPLOAD}'")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>

    /**
     * isUploaded is stored as 0/1, so this lists the user's rows still waiting to be sent.
     */
    @Query("SELECT * FROM ${BbClipData.Table} WHERE userId =:userId and isDeleted=0 and `isUploaded` = 0 ORDER BY measureTime DESC")
    suspend fun getMonitorDataByUpload(userId: String) : List<BbClipData>

    /**
     * Compares with the four-letter string 'null', so rows whose userId is SQL NULL are not
     * returned.
     */
    @Query("SELECT * FROM ${BbClipData.Table} WHERE userId = 'null' and isDeleted=0 and `isUploaded` = 0 ORDER BY measureTime DESC")
    suspend fun getMonitorDataByVisitor() : List<BbClipData>

    /**
     * REPLACE deletes any row with the same primary key before inserting, which overwrites every
     * column, isDeleted included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<BbClipData>)

    /**
     * Returns the SQLite rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: BbClipData): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: List<BbClipData>)

    /**
     * Returns how many rows changed, which is 0 when no row has this primary key.
     */
    @Update
    suspend fun update(obj: BbClipData): Int

    /**
     * If either column is 'null', both are overwritten. Soft-deleted rows are not excluded.
     */
    @Query("UPDATE ${BbClipData.Table} SET userId= :userId, memberId= :memberId WHERE (userId = 'null' OR memberId = 'null') AND fileName =:fileName")
    suspend fun updateMonitorDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * Soft delete: the row stays with isDeleted set.
     */
    @Query("UPDATE ${BbClipData.Table} SET isDeleted= 1 WHERE memberId = :memberId AND fileName = :fileName")
    suspend fun delete(memberId: String, fileName: String)

    /**
     * Removes the rows themselves, soft-deleted ones included.
     */
    @Query("DELETE  FROM ${BbClipData.Table} WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

    /**
     * If several live rows share the fileName, Room maps only the first row it reads.
     */
    @Query("SELECT * FROM ${BbClipData.Table} where userId =:userId and fileName =:fileName and isDeleted=0")
    suspend fun getDataByFileName(userId: String, fileName: String): BbClipData

    @Query("SELECT * FROM ${BbClipData.Table} where userId =:userId and fileName =:fileName and isDeleted=0")
    fun getDataByFileNameFlow(userId: String, fileName: String): Flow<BbClipData>
}
