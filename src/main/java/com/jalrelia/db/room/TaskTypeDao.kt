/*
 * Saves task types in bulk, replacing rows with the same id, and fetches one by id, null when
 * missing.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TaskTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tasks: List<TaskType>)

    @Query("select * from task_type where id = :id")
    suspend fun getTaskTypeById(id: Int): TaskType?
}
