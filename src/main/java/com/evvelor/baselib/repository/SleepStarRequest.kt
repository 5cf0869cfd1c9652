/*
 * Sends id and starFlag to CommonService.sleepStar in a sorted parameter map and returns its
 * untyped RetrofitRes.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.sleepStarRequest(id: Long, starFlag: Int): RetrofitRes<*> {

    val params: TreeMap<String, Any> = TreeMap()

    params["id"] = id
    params["starFlag"] = starFlag

    return sleepStar(params)
}
