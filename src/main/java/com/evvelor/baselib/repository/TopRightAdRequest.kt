/*
 * Fetches the VIP top-right ad for one user by sending userId in a parameter map to
 * CommonService.vipTopRightAd.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.topRightAdRequest(
    userId: Int
): RetrofitRes<VipTopRightAd> {
    val params: TreeMap<String, Any> = TreeMap()

    params["userId"] = userId

    return vipTopRightAd(params)
}
