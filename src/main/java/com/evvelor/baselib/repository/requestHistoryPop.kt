/*
 * Wraps getHistoryPop, sending the given user id as the only entry of a parameter map.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.requestHistoryPop(userId: Int): RetrofitRes<VipAdInfo> {
    // TreeMap keeps keys in sorted order.
    val params = TreeMap<String, Any>().apply {
        put("userId", userId)
    }
    return getHistoryPop(params)
}
