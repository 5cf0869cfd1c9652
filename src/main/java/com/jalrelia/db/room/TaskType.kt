/*
 * Room row for task_type; ids are not generated, so each row's id must be supplied.
 */
package com.jalrelia.db.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "task_type")
data class TaskType(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0, //主键
    var name: String = "", //任务名称
    var description: String = "", //任务描述
    var imageUrl: String = "" //任务图标
)
