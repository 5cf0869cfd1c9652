/*
 * Reads, inserts, updates and deletes rows of baby_patch_config, each keyed by device name plus
 * MAC, with getConfigFlow giving an observable form of the same lookup.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * 贴片配置DAO
 */
@Dao
interface BabyPatchDao {

    @Query("SELECT * FROM baby_patch_config WHERE deviceName=:deviceName AND mac=:mac")
    fun getConfig(deviceName: String, mac: String): BabyPatchConfig?

    @Query("SELECT * FROM baby_patch_config WHERE deviceName=:deviceName AND mac=:mac")
    fun getConfigFlow(deviceName: String, mac: String): Flow<BabyPatchConfig?>

    /**
     * With IGNORE, an existing row for that name and MAC stays unchanged and Room returns -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: BabyPatchConfig): Long

    /**
     * Matches by the name and MAC key and returns the number of rows changed, 0 if none matched.
     */
    @Update
    suspend fun update(obj: BabyPatchConfig): Int

    @Query("delete from baby_patch_config where deviceName=:deviceName and mac=:mac")
    suspend fun delete(deviceName: String, mac: String)
}
