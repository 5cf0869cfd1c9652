/*
 * Reads, replaces and deletes BpConfig rows by their deviceName and mac pair. The suspend read
 * gives null when no row matches, while the Flow read emits again after the table changes.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BpConfigDao {
    @Query("SELECT * FROM bpConfig WHERE deviceName=:deviceName AND mac=:mac")
    suspend fun getConfig(deviceName: String, mac: String): BpConfig?

    @Query("SELECT * FROM bpConfig WHERE deviceName=:deviceName AND mac=:mac")
    fun getConfigFlow(deviceName: String, mac: String): Flow<BpConfig?>

    @Query("DELETE FROM bpConfig WHERE deviceName=:deviceName AND mac=:mac")
    suspend fun delete(deviceName: String, mac: String)

    /**
     * REPLACE drops any row with the same key first, so this acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: BpConfig): Long //And return inserted row ID

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bpConfigs: List<BpConfig>)

    /**
     * Returns 0 when no row has that key, and inserts nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: BpConfig): Int //And return number of rows affected

}
