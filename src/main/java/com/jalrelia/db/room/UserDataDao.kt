/*
 * Stores and queries userData rows, where each row is one member grouped under a userId and told
 * apart by memberId. Writes replace rows on primary-key conflict. Most reads return Flows that
 * emit again whenever the table changes. Plain non-suspend queries return directly, and Room
 * rejects them on the main thread by default. A row whose startMemberId equals its memberId is
 * treated as the user's initial member.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation, and any list argument expands into the values of its IN
 * clause.
 */
@Dao
interface UserDataDao {

    /**
     * Rows with a null id get a new id, while rows whose id already exists overwrite the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: List<UserData>)

    /**
     * Returns the new rowid, which is the id because id is the integer primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: UserData): Long

    // 删除本地指定用户的多个成员
    @Query(value = "delete from userData where memberId in (:memberIds) and userId = :userId")
    suspend fun deleteByMemberIds(userId: String, memberIds: List<Long>)

    // 删除本地用户，整体删除
    @Query(value = "delete from userData where userId = :userId")
    suspend fun deleteByUserId(userId: String)

    // 删除本地的某个成员
    @Query(value = "delete from userData where userId = :userId and memberId = :memberId")
    suspend fun deleteByUserIdAndMemberId(userId: String, memberId: String)

    // 一个用户对应一个成员的数据，通过用户id和成员id查询
    @Query(value = "select * from userData where memberId = :memberId and userId = :userId")
    fun getUserDataByMemberIdAndUserId(memberId: String, userId: String): Flow<UserData?>

    /**
     * Takes userId first, the reverse of the memberId lookup above, so positional callers must
     * keep this order.
     */
    @Query(value = "select * from userData where startMemberId = :startMemberId and userId = :userId")
    fun getUserDataByStartIdAndUserId(userId: String, startMemberId: String): Flow<UserData?>

    // 一个用户对应多个成员的数据，通过用户Id查询
    @Query(value = "select * from userData where userId = :userId")
    fun getUserDataByUserId(userId: String): Flow<List<UserData>?>

    // 查用户的当前成员，只受 userId 影响
    @Query(value = "select * from userData where isCurMember = 1 and userId = :userId limit 1")
    fun getCurMember(userId: String): Flow<UserData?>

    // 获取用户对应的那个初始成员，只受 userId 影响
    @Query(value = "select * from userData where startMemberId = memberId and userId = :userId limit 1")
    fun getMaster(userId: String): Flow<UserData?>

    // 获取用户对应的那个初始成员，只受 userId 影响
    @Query(value = "select * from userData where startMemberId = memberId and userId = :userId limit 1")
    fun getMasterUser(userId: String): UserData?

    // 获取游客用户的所有成员
    @Query(value = "select * from userData where userId in (select distinct userId from userData where memberId = 0) order by createTime desc")
    fun getTouristsUserData(): Flow<List<UserData>?>

    /**
     * Counts users rather than rows: user A with members 0 and 5 plus user B with member 0 gives 2
     * here but 3 from userEmptyCount.
     */
    @Query(value = "select count(*) from (select distinct userId from userData where memberId = 0)")
    suspend fun getTouristsUserCount(): Int

    // 统计 memberId = 0 的用户对应的所有成员数
    @Query(value = "select count(*) from userData where userId in (select distinct userId from userData where memberId = 0)")
    suspend fun userEmptyCount(): Int

    // 查询某一个未上传至服务器的用户
    @Query(value = "select * from userData where isUploaded = 0 and userId = :userId limit 1")
    fun getMemberUnUploaded(userId: String): Flow<UserData?>

    // 查询指定用户 memberId > 0 的成员
    @Query(value = "select * from userData where memberId > 0 and userId = :userId")
    fun getServerUserData(userId: String): List<UserData>

    @Query(value = "select * from userData where id = :id limit 1")
    fun getUserById(id: Long): Flow<UserData?>

    /**
     * Matches the name across every userId, and with no ordering any matching row may be returned.
     */
    @Query(value = "select * from userData where name = :name limit 1")
    suspend fun getUserByName(name: String): UserData?

    @Query(value = "select * from userData where name = :name and userId = :userId limit 1")
    fun isExists(userId: String, name: String): Boolean
}
