/*
 * Room data access for sleep_tag: inserts a batch or a single tag, streams every row sorted by
 * flag, and deletes by tag names.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SleepTagDao {
    /**
     * A row whose tag and flag pair already exists is skipped, while the single insert below
     * replaces it and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(tasks: List<SleepTag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: SleepTag): Long

    /**
     * The Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM sleep_tag order by flag")
    fun getAllSleepTag(): Flow<List<SleepTag>>

    /**
     * Removes every row with a listed tag, whatever its flag.
     */
    @Query("DELETE FROM sleep_tag WHERE tag IN (:tags)")
    suspend fun deleteTags(tags: List<String>)

}
