/*
 * DAO for event marks: inserts replace on conflict, and reads come by file name, all rows, or rows
 * with ecg_id 0.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EcgEventDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: EcgEventData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tasks: List<EcgEventData>)

    /**
     * Keyed only by file name, not user or ecg_id; ascending order follows the marks along the
     * trace.
     */
    @Query("select * from ecg_event_table where filename = :fileName order by mark_position asc")
    fun getEventDataList(fileName: String): Flow<List<EcgEventData>>

    @Query("select * from ecg_event_table")
    suspend fun getAllEventData(): List<EcgEventData>

    /**
     * Picks rows whose ecg_id is still the field default 0.
     */
    @Query("select * from ecg_event_table where ecg_id == 0")
    suspend fun getUploadEventData(): List<EcgEventData>
}
