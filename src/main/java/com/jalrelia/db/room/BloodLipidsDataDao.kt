/*
 * Room queries for BloodLipidsData. They scope rows by userId and memberId, skip soft-deleted rows
 * and sort by newest measureTime. Flow variants re-emit whenever the table changes. Rows holding
 * the literal 'null' as owner are unowned. The two count methods measure them,
 * getBloodLipidsDataByVisitor lists those not yet uploaded, and updateBloodLipidsDataMemberId
 * assigns them by fileName. getDataByTimeInterval excludes startDate and includes endDate: with
 * start 1000 and end 2000, a measurement at 2000 is returned but one at 1000 is not.
 * deleteByMemberId only sets isDeleted, whereas deleteByUserId removes rows.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Compares with the string 'null', not SQL NULL.
 */
@Dao
interface BloodLipidsDataDao {
    /**
     * 统计userId和memberId都为'null'的数据条数
     */
    @Query("SELECT count(*) FROM BloodLipidsData WHERE userId = 'null' AND memberId = 'null'")
    suspend fun userAndMemberEmptyCount():Int

    /**
     * Ignores memberId, so its count is never smaller than userAndMemberEmptyCount.
     */
    @Query("SELECT count(*) FROM BloodLipidsData WHERE userId = 'null'")
    suspend fun userEmptyCount():Int


    /**
     * 仅展示PC300 血脂数据
     */
    @Query("SELECT * FROM BloodLipidsData where userId = :userId and memberId = :memberId and deviceType = :deviceType and isDeleted=0 order by measureTime desc")
    fun onlyPc300Data(userId: String, memberId: String, deviceType: Int): Flow<List<BloodLipidsData>>
    /**
     * 血脂全部数据
     */
    @Query("SELECT * FROM BloodLipidsData where userId = :userId and memberId = :memberId and isDeleted=0 order by measureTime desc")
    fun getAllBloodLipidsData(userId: String, memberId: String): Flow<List<BloodLipidsData>>

    /**
     * 获取最近一次的血脂数据
     */
    @Query("SELECT * FROM BloodLipidsData where  userId = :userId and memberId = :memberId and isDeleted=0 order by measureTime desc limit 1")
    fun getLastBloodLipidsData(userId: String, memberId: String): Flow<List<BloodLipidsData>>

    /**
     * 获取指定时间段内的血脂数据
     */
    @Query("SELECT * FROM BloodLipidsData where userId = :userId and memberId =:memberId and measureTime >:startDate and measureTime <=:endDate and isDeleted=0 order by measureTime desc")
    fun getDataByTimeInterval(
        userId: String,
        memberId: String,
        startDate: Long,
        endDate: Long
    ): Flow<List<BloodLipidsData>>

    /**
     * SQLite matches column names without regard to case, so serviceId here and ServiceId in the
     * select both resolve to the same column. It does not suspend, so it must be called off the
     * main thread.
     */
    @Query("SELECT ServiceId FROM BloodLipidsData where userId = :userId and serviceId in (:serviceIds) and Remark like '${Constants.UPLOAD}'")
    fun queryReadForServerId(userId: String, serviceIds: List<Long>): List<Long>


    /**
     * 查询没上传的数据
     */
    @Query("select * from BloodLipidsData where userId = :userId and isDeleted=0 and isUploaded =0 order by measureTime desc")
    suspend fun getBloodLipidsDataByUpload(userId: String): List<BloodLipidsData>

    /**
     * 查询用户的全部数据
     */
    @Query("select * from BloodLipidsData where userId = :userId and isDeleted=0 order by measureTime desc")
    suspend fun getBloodLipidsDataByUserId(userId: String): List<BloodLipidsData>

    /**
     * 查询未登录的BloodLipidsData
     */
    @Query("select * from BloodLipidsData where userId = 'null' AND isDeleted=0 AND isUploaded =0 order by measureTime desc")
    suspend fun getBloodLipidsDataByVisitor(): List<BloodLipidsData>

    /**
     * 根据测量时间查询血脂数据，返回一条或者null
     */
    @Query("select * from BloodLipidsData where userId =:userId and measureTime = :measureTime and isDeleted=0 limit 1")
    fun getBloodLipidsDataByMeasureTime(userId: String, measureTime: Long): Flow<BloodLipidsData?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: BloodLipidsData): Long

    /**
     * Room runs the whole list in one transaction, replacing rows whose serviceId already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bls: List<BloodLipidsData>)

    /**
     * If either owner column is 'null', both are overwritten, and soft-deleted rows are included.
     */
    @Query("UPDATE BloodLipidsData SET userId= :userId, memberId = :memberId WHERE (userId = 'null' or  memberId = 'null') AND fileName =:fileName")
    suspend fun updateBloodLipidsDataMemberId(userId: String, memberId: String, fileName: String)

    /**
     * Has no userId filter, so it flags matching rows of every user with this memberId and
     * fileName.
     */
    @Query("UPDATE BloodLipidsData SET isDeleted= 1 WHERE memberId = :memberId AND fileName = :fileName")
    suspend fun deleteByMemberId(memberId: String, fileName: String)

    /**
     * Removes the rows physically, soft-deleted ones included.
     */
    @Query("DELETE  FROM BloodLipidsData WHERE userId = :userId")
    suspend fun deleteByUserId(userId: String)

}
