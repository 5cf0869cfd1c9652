/*
 * Room DAO for sub device rows. The inserts and the delete are suspending. The lookups filter on
 * userId and run as plain blocking calls on the calling thread.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SubDeviceInfoDao {
    /**
     * Uses Room's default ABORT conflict strategy, so inserting an existing deviceSn fails.
     * Returns the new row id.
     */
    @Insert
    suspend fun insert(obj: SubDeviceInfo):Long

    @Insert
    suspend fun insert(devices: List<SubDeviceInfo>)

    /**
     * Matches the row by its primary key deviceSn and returns the number of rows removed.
     */
    @Delete
    suspend fun delete(obj: SubDeviceInfo):Int

    @Query("DELETE FROM cozo_sub_device_info WHERE userId = :userId")
    suspend fun deleteByUserId(userId:String)

    /**
     * A null userId or deviceSn binds SQL NULL, and `= NULL` matches no row, so the result is
     * null.
     */
    @Query("SELECT * FROM cozo_sub_device_info WHERE userId = :userId AND deviceSn = :deviceSn" )
    fun getSubDeviceInfoBySn(userId:String?,deviceSn:String?):SubDeviceInfo?

    @Query("SELECT * FROM cozo_sub_device_info WHERE userId = :userId AND mainDeviceName = :mainDeviceName AND mainDeviceSn = :mainDeviceSn" )
    fun getSubDeviceInfoByMainDevice(userId:String?,mainDeviceName:String?,mainDeviceSn:String?):List<SubDeviceInfo>?

    @Query("SELECT * FROM cozo_sub_device_info WHERE userId = :userId" )
    fun getSubDeviceByUserId(userId:String?):List<SubDeviceInfo>?
}
