/*
 * Reads, writes and deletes the sleep clip settings row for one device name and MAC pair, either
 * once or as a Flow that Room emits again whenever the table changes.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface BabySleepClipDao {

    /**
     * This is not a suspend function, so the caller picks the thread. It returns null when no row
     * matches.
     */
    @Query("SELECT * FROM BabySleepClipConfig WHERE deviceName = :deviceName AND mac = :mac LIMIT 1")
    fun getConfig(deviceName: String, mac: String): BabySleepClipConfig?

    @Query("SELECT * FROM BabySleepClipConfig WHERE deviceName = :deviceName AND mac = :mac LIMIT 1")
    fun getConfigFlow(deviceName: String, mac: String): Flow<BabySleepClipConfig?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: BabySleepClipConfig): Long

    /**
     * Matches rows by the composite key and returns how many it changed. It returns zero when the
     * row does not exist yet, so a first save needs insert.
     */
    @Update
    suspend fun update(obj: BabySleepClipConfig): Int

    /**
     * Deleting a pair that has no row changes nothing.
     */
    @Query("DELETE FROM BabySleepClipConfig WHERE deviceName = :deviceName AND mac = :mac")
    suspend fun delete(deviceName: String, mac: String)
}
