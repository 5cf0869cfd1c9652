/*
 * Builds a sorted parameter map from the id and star flag and sends it through
 * CommonService.lipidsStar, returning the response unchanged.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

//收藏、取消收藏
suspend fun lipidsStarRequest(
        commonService: CommonService,
        serviceId: Long,
        starFlag: Int
): RetrofitRes<*> {
    val map = sortedMapOf<String, Any>()
    map["id"] = serviceId
    map["starFlag"] = starFlag
    return commonService.lipidsStar(map)
}
