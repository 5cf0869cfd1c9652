/*
 * Wraps a list of TaskData rows in one records field.
 */
package com.jalrelia.db.room

data class TaskDataRecords(
    val records: List<TaskData>
)
