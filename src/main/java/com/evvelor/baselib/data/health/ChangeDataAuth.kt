/*
 * Packs the service ID, data ID list, user ID and expiry time into a key-sorted map for
 * CommonService.changeDataAuth.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

//修改分享权限
internal suspend fun changeDataAuth(
    service: CommonService,
    serviceId: Int,
    dataList: List<Int>,
    userId: Int,
    time: String
): RetrofitRes<String> {
    val map = TreeMap<String, Any>()
    map["serveId"] = serviceId
    // The list goes in as one value under dataIdList, not split into entries.
    map["dataIdList"] = dataList
    map["userId"] = userId
    map["expiredTime"] = time
    return service.changeDataAuth(map)
}
