/*
 * Deletes or reads tb_config_oxy rows by deviceName and mac; the suspend read returns null when no
 * row matches.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Query

@Dao
interface OxyConfigDao {

    @Query("delete from tb_config_oxy where deviceName = :deviceName and mac = :mac")
    suspend fun delete(deviceName: String,mac: String)

    @Query("select * from tb_config_oxy where deviceName = :deviceName and mac = :mac")
    suspend fun getConfig(deviceName: String,mac: String):OxyConfig?
}
