/*
 * Looks up or deletes the tone settings row for one device name and MAC pair. It declares no
 * insert or update.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BabyToneConfigDao {
    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM BabyToneConfig WHERE deviceName = :deviceName AND mac = :mac LIMIT 1")
    suspend fun getConfig(deviceName: String, mac: String): BabyToneConfig?

    @Query("DELETE FROM BabyToneConfig WHERE deviceName = :deviceName AND mac = :mac")
    suspend fun delete(deviceName: String, mac: String)
}
