/*
 * Puts an ID and a star flag into a key-sorted map and passes it to CommonService.bfStar.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

internal suspend fun bfStar(
    service: CommonService,
    serviceId: Long,
    flag: Int
): RetrofitRes<*> {
    val map = TreeMap<String, Any>()
    // The serviceId argument is sent under the key id.
    map["id"] = serviceId
    map["starFlag"] = flag
    return service.bfStar(map)
}
