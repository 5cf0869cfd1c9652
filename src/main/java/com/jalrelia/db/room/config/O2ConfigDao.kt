/*
 * Room DAO for tb_config_o2 rows keyed by deviceName and mac: rows are written by a replacing
 * insert or an update, removed by key, and read either once or as a Flow that can emit null.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface O2ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(o2Configs: List<O2Config>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: O2Config): Long

    /**
     * Returns how many rows changed, which is zero when no row matches the object's primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: O2Config): Int

    @Query("delete from tb_config_o2 where deviceName = :deviceName and mac = :mac")
    suspend fun delete(deviceName: String,mac: String)

    @Query("select * from tb_config_o2 where deviceName = :deviceName and mac = :mac")
    fun getConfig(deviceName: String,mac: String): O2Config

    @Query("select * from tb_config_o2 where deviceName = :deviceName and mac = :mac")
    fun getConfigFlow(deviceName: String,mac: String): Flow<O2Config?>
}
