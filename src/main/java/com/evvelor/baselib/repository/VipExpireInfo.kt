/*
 * Queries a user's VIP expiry information by passing the userId in a single-entry sorted parameter
 * map to the service.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.vipExpireInfo(userId: Int): RetrofitRes<ExpireInfo> {
    val map = sortedMapOf<String, Any>()
    map["userId"] = userId
    return vipExpireInfo(map)
}
