/*
 * Reads, writes and deletes DuoekConfig rows in duoek_config. Rows are looked up by device name
 * and MAC address using LIKE, so wildcards in either argument widen the match.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DuoEKConfigDao {
    @Query("select * from duoek_config where deviceName like :deviceName and mac like :mac")
    suspend fun getConfig(deviceName: String, mac: String): DuoekConfig?


    @Query("select * from duoek_config where deviceName like :deviceName and mac like :mac")
    fun getConfigFlow(deviceName: String, mac: String): Flow<DuoekConfig?>

    /**
     * With IGNORE, a conflicting row is skipped and -1 comes back instead of a row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(obj: DuoekConfig): Long

    /**
     * Matches the row by primary key and returns the count of rows changed, so 0 means no row
     * matched.
     */
    @Update
    suspend fun update(obj: DuoekConfig): Int

    @Insert
    suspend fun insert(duoEKConfigs: List<DuoekConfig>)

    @Query("delete from duoek_config where deviceName like :deviceName and mac like :mac")
    suspend fun delete(deviceName: String, mac: String)
}
