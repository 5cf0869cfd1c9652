/*
 * Sends serve, data and user IDs in a key-sorted map to CommonService.cancelDataAuth and returns
 * its String result.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

internal suspend fun cancelDataAuth(
    service: CommonService,
    serveId: Int,
    dataId: Int,
    userId: Int
): RetrofitRes<String> {
    // The TreeMap orders the keys as dataId, serveId, userId.
    val map = TreeMap<String, Any>()
    map["serveId"] = serveId
    map["dataId"] = dataId
    map["userId"] = userId
    return service.cancelDataAuth(map)
}
