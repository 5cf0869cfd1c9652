/*
 * Gives Room access to hr_table. Flow queries re-emit whenever the table changes, and suspend
 * queries read once. Most reads are scoped by userId. Only getAllHrData and getLastHrData exclude
 * rows marked isDeleted.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HrDataDao {

    /**
     * IGNORE returns the new row id, or -1 when a row with the same serviceId already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: HrData): Long

    /**
     * REPLACE overwrites any existing row that has the same serviceId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(hrs: List<HrData>)

    /**
     * 从数据库获取全部的心率数据
     */
    @Query("select * from hr_table where userId=:userId and memberId = :memberId and isDeleted=0 order by measureTime desc")
    fun getAllHrData(userId: String, memberId: String): Flow<MutableList<HrData>>

    /**
     * Emits a list with at most one element, the newest measurement, or an empty list.
     */
    @Query("select * from hr_table where userId=:userId and memberId = :memberId and isDeleted=0 order by measureTime desc limit 1")
    fun getLastHrData(userId: String, memberId: String): Flow<MutableList<HrData>>

    /**
     * Not filtered by memberId or isDeleted.
     */
    @Query("select * from hr_table where userId=:userId and measureTime=:measureTime order by measureTime limit 1")
    fun getHrDataByMeasureTime(userId: String, measureTime: Long): Flow<HrData>

    /**
     * BETWEEN includes both bounds, and rows marked deleted are also returned.
     */
    @Query("select * from hr_table where userId=:userId and memberId = :memberId and (measureTime between :startDate and :endDate) order by measureTime desc")
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long,
    ): Flow<List<HrData>>

    /**
     * Returns those of the given ids that already exist locally. Because it is not a suspend
     * function, Room rejects calls on the main thread unless main-thread queries are allowed.
     */
    @Query("select serviceId from hr_table where userId=:userId and serviceId in (:serviceIds)")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): MutableList<Long>

    @Query("select * from hr_table where userId=:userId")
    suspend fun getHrDataByUserId(userId: String): MutableList<HrData>

    @Query("select * from hr_table where userId=:userId and deviceName=:deviceName order by measureTime")
    suspend fun getHrDataByUserIdAndDeviceName(
        userId: String,
        deviceName: String,
    ): MutableList<HrData>

    @Query("select * from hr_table where isUploaded=0 and userId=:userId")
    suspend fun getHrDataByUpload(userId: String): MutableList<HrData>

    /**
     * Selects visitor rows, meaning those whose userId is empty or null.
     */
    @Query("select * from hr_table where userId='' or userId is null")
    suspend fun getHrDataByVisitor(): MutableList<HrData>

    @Query("DELETE from hr_table where userId=:userId")
    suspend fun deleteByUserId(userId: String)

    //删除单一测量记录
    @Query("DELETE from hr_table where memberId=:memberId and fileName=:fileName")
    suspend fun deleteByMemberId(memberId: String, fileName:String)

    /**
     * Changes only rows that still have no memberId, so an assigned member is never overwritten.
     */
    @Query("UPDATE hr_table SET memberId =:memberId where userId=:userId and (memberId ='' or memberId is null) and fileName=:fileName")
    suspend fun updateHrDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * Counts visitor rows, whatever their memberId.
     */
    @Query("SELECT COUNT(1) from hr_table where (userId='' or userId is null)") suspend fun userEmptyCount(): Int

    @Query("SELECT COUNT(1) from hr_table where (userId='' or userId is null) and (memberId='' or memberId is null)") suspend fun userAndMemberEmptyCount(): Int
}
