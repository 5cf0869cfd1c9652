/*
 * Room data access for er3_device_config: suspend inserts replace any row sharing the deviceName
 * and mac key, and lookups by that key give a nullable snapshot or a Flow.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface Er3Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(config: List<Er3Config>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: Er3Config)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: Er3Config): Long

    /**
     * Blocking query that returns null when no row matches; Room rejects it on the main thread by
     * default.
     */
    @Query("select * from er3_device_config a where a.deviceName =:deviceName and a.mac =:mac")
    fun getConfig(deviceName: String, mac: String): Er3Config?

    @Query("select * from er3_device_config a where a.deviceName =:deviceName and a.mac =:mac")
    fun getConfigFlow(deviceName: String, mac: String): Flow<Er3Config?>
}
