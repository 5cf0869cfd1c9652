/*
 * Reads the blood settings row for one device name and MAC pair, either once or as a Flow. It also
 * updates rows, inserts them in batches and deletes them.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodConfigDao {
    /**
     * Returns null when nothing matches.
     */
    @Query("SELECT * FROM BloodConfig WHERE deviceName = :deviceName AND mac = :mac LIMIT 1")
    suspend fun getConfig(deviceName: String, mac: String): BloodConfig?

    @Query("SELECT * FROM BloodConfig WHERE deviceName = :deviceName AND mac = :mac LIMIT 1")
    fun getConfigFlow(deviceName: String, mac: String): Flow<BloodConfig?>?

    @Update
    suspend fun update(obj: BloodConfig): Int

    /**
     * Inserts the whole list in one call. Any row whose key already exists is replaced, and an
     * empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bloodConfigs: List<BloodConfig>)

    /**
     * Deleting a pair that has no row changes nothing.
     */
    @Query("DELETE FROM BloodConfig WHERE deviceName = :deviceName AND mac = :mac")
    suspend fun delete(deviceName: String, mac: String)
}
