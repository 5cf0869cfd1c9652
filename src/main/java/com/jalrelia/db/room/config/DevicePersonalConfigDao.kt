package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * 个人配置配置数据访问对象
 */
@Dao
interface DevicePersonalConfigDao {

    /**
     * 根据分支编码获取个人配置配置
     */
    @Query("SELECT * FROM device_personal_config WHERE branchCode = :branchCode AND isDeleted = 0 LIMIT 1")
    fun getPersonalConfigByBranchCode(branchCode: String): Flow<DevicePersonalConfig?>

    /**
     * 插入或更新个人配置配置
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(obj: DevicePersonalConfig): Long
}
