/*
 * Forwards a single task id to CommonService.stopTask in a one-entry map.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.stopTaskRequest(
    taskId : Int
) : RetrofitRes<*> {
    val params: TreeMap<String, Any> = TreeMap()

    // The value goes out under the key id.
    params["id"] = taskId


    return stopTask(params)
}
