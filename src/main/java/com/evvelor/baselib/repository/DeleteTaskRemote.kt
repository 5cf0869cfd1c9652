/*
 * Asks the remote service to delete one task by id.
 */
package com.evvelor.baselib.repository

import java.util.TreeMap

suspend fun Repository.deleteTaskRemote(taskId: Int)
= services.deleteTask(TreeMap<String, Any>().apply { this["id"] = taskId })
