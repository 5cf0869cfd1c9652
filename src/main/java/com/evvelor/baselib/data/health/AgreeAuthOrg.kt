/*
 * Puts a service, organization and user ID into a key-sorted map and passes it to
 * CommonService.agreeAuthOrg.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

internal suspend fun agreeAuthOrg(
    service: CommonService,
    serviceID: Int,
    orgId: Long,
    userId: Int
): RetrofitRes<String> {
    val map = TreeMap<String, Any>()
    // The serviceID argument is sent under the key serveId.
    map["serveId"] = serviceID
    map["orgId"] = orgId
    map["userId"] = userId
    return service.agreeAuthOrg(map)
}
