/*
 * Room DAO for device rows, scoped by user id and looked up by serial, upload id, name and MAC.
 * Flow queries emit again whenever their table changes, while suspend queries run once inside a
 * coroutine. The isCurrent flag is cleared for all of a user's rows by updateCurrentDeviceInfo and
 * set by updateDeviceCode, so a caller switching devices clears first and then sets. Sorting on
 * isCurrent desc puts a flagged device first in lists and in limit 1 picks.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceInfoDao {

    //将所有的当前设备置为false
    @Query("update device_info_table set isCurrent = 0 where user_id = :userId")
    suspend fun updateCurrentDeviceInfo(userId: String)

    /**
     * Not suspend, so it blocks its caller; when several rows share the serial, Room returns the
     * first one, and it returns null when none match.
     */
    @Query("select * from device_info_table where user_id = :userId and device_sn = :deviceSn")
    fun getDeviceInfoBySn(userId: String, deviceSn: String): DeviceInfo?

    @Query("select * from device_info_table where user_id = :userId and device_sn = :deviceSn and remote_device_id > 0 limit 1")
    fun getRemoteDeviceInfoBySn(userId: String, deviceSn: String): DeviceInfo?

    @Query("select * from device_info_table where user_id = :userId and upload_Id = :uploadId")
    fun getDeviceInfoByUploadId(userId: String,  uploadId: String): DeviceInfo?

    @Query("select * from device_info_table where user_id = :userId order by isCurrent desc")
    fun getDeviceInfoByUserIdFlow(userId: String): Flow<List<DeviceInfo>>

    /**
     * Holds rows still waiting to be uploaded and skips soft-deleted ones.
     */
    @Query("SELECT * FROM device_info WHERE userId = :userId AND  isUploaded = 0 AND isDeleted = 0")
    suspend fun getDeviceInfoByUnUpload(userId: String): List<DeviceInfo>

    /**
     * REPLACE deletes any row with a conflicting key and then inserts, so the returned row id is
     * that of the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: DeviceInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(devices: List<DeviceInfo>)

    /**
     * Matches on primary key; the count is 0 when no stored row has that key.
     */
    @Update
    suspend fun update(obj: DeviceInfo): Int

    @Delete
    suspend fun delete(obj: DeviceInfo): Int

    @Query("SELECT * FROM device_info WHERE userId = :userId AND isCurrent = 1 AND isDeleted = 0 ")
    fun getCurrentDeviceInfoFlow(userId: String): Flow<DeviceInfo>

    @Query("select * from device_info_table where user_id = :userId order by isCurrent desc")
    suspend fun getAllDeviceInfoList(userId: String): List<DeviceInfo>

    /**
     * Room expands types into one placeholder per element and returns at most one row, preferring
     * the current device.
     */
    @Query("select * from device_info_table where user_id = :userId and device_type in(:types) order by isCurrent desc limit 1")
    fun getDeviceInfoList(userId: String, types: List<Int>): Flow<DeviceInfo>

    /**
     * A row must fall outside both lists; a row with NULL BranchCode is also dropped, because NULL
     * NOT IN (...) is not true in SQL.
     */
    @Query("select * from device_info_table where user_id = :userId and device_type not in(:types) and BranchCode not in (:branchCodes) order by isCurrent desc limit 1")
    fun getNotViBeatDevice(
        userId: String,
        types: List<Int>,
        branchCodes: List<String>
    ): Flow<DeviceInfo>

    /**
     * Either flag qualifies, and rows with isCurrent come ahead of rows marked only by
     * current_device.
     */
    @Query("select * from device_info_table where user_id = :userId and (current_device = true or isCurrent = true) order by isCurrent desc limit 1")
    suspend fun getCurrentDeviceInfo(userId: String): DeviceInfo?

    @Query("select * from device_info_table where user_id = :userId and device_name = :deviceName and device_sn = :deviceSn and device_mac = :mac")
    fun getLocalDeviceInfo(
        userId: String,
        deviceName: String,
        deviceSn: String,
        mac: String
    ): Flow<List<DeviceInfo>>

    /**
     * A one-shot overload; the three getDeviceInfoList methods differ only in parameters and
     * return type.
     */
    @Query("SELECT * FROM device_info WHERE userId = :userId AND isDeleted = 0  AND deviceName != \"\"")
    suspend fun getDeviceInfoList(userId: String): List<DeviceInfo>

    @Query("select * from device_info_table where user_id = :userId and device_name = :deviceName and device_mac = :mac")
    suspend fun getDeviceInfoList(userId: String, deviceName: String, mac: String): List<DeviceInfo>

    /**
     * Writes branchCode into DeviceCode but never clears isCurrent on other rows, so
     * updateCurrentDeviceInfo has to run first.
     */
    @Query("update device_info_table set DeviceCode = :branchCode, isCurrent = true where user_id = :userId and device_name = :deviceName and device_sn = :sn")
    suspend fun updateDeviceCode(userId: String, deviceName: String, sn: String, branchCode: String)

    @Query("delete from device_info_table where user_id = :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("delete from device_info_table where user_id =:userId and remote_device_id =:remoteId")
    suspend fun deleteByRemoteId(userId: String, remoteId: Int)

    @Query("SELECT COUNT(*) FROM device_info WHERE userId = \"\" AND isDeleted = 0")
    suspend fun userEmptyCount(): Int
}
