/*
 * Room DAO for tb_config_m1 whose inserts replace any row with the same deviceName and mac, whose
 * delete removes by that key, and whose query observes it as a Flow.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface M1ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(m1Configs: List<M1Config>)

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: M1Config): Long

    @Query("delete from tb_config_m1 where deviceName = :deviceName and mac = :mac")
    suspend fun delete(deviceName: String,mac: String)

    @Query("select * from tb_config_m1 where deviceName = :deviceName and mac = :mac")
    fun getConfig(deviceName: String,mac: String): Flow<M1Config>
}
