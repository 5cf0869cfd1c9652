/*
 * Room access to task_data: inserts that overwrite rows with an existing id, a live list per user
 * and sub-account, lookup by id, and deletes.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDataDao {


    /**
     * Returns the new row id, so inserting a TaskData with id 0 reports the generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj: TaskData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tasks: List<TaskData>)

    /**
     * 根据条件查询任务数据
     */
    @Query("select * from task_data where userId = :userId and memberId = :memberId order by createTime desc")
    fun queryTaskList(userId: String, memberId: String): Flow<List<TaskData>>

    /**
     * 清空完成或终止任务
     */
    @Query("delete from task_data where processFlag != 1")
    suspend fun deleteStopTask()

    /**
     * Like deleteStopTask, this spans every user; the two split rows on processFlag = 1.
     */
    @Query("delete from task_data where processFlag = 1")
    suspend fun deleteRunningTask()

    /**
     * 根据id查询任务
     */
    @Query("select * from task_data where id = :taskId")
    suspend fun queryTaskList(taskId: Int): TaskData?




    /**
     * 根据条件删除数据
     */
    @Query("delete from task_data where id = :id")
    suspend fun deleteTaskById(id: Int)


}
