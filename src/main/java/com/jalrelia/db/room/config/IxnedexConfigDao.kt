/*
 * Room DAO that reads, writes and deletes IxnedexConfig rows, each addressed by its deviceName and
 * mac composite key.
 */
package com.jalrelia.db.room.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IxnedexConfigDao {

    /**
     * REPLACE overwrites any row that shares a key pair, so inserting it again updates that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ixnedexConfigs: List<IxnedexConfig>)

    @Query("select * from mtgf_ixnedex_config where deviceName = :deviceName and mac = :mac")
    suspend fun getConfig(deviceName: String, mac : String) : IxnedexConfig?

    @Query("delete from mtgf_ixnedex_config where deviceName = :deviceName and mac = :mac")
    suspend fun delete(deviceName: String, mac : String)
}
