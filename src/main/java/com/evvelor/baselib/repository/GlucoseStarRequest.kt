/*
 * Passes an id and starFlag to CommonService.glucoseStar in a TreeMap, which keeps its keys sorted
 * by name, and returns the response.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.glucoseStarRequest(id: Long, starFlag: Int): RetrofitRes<*> {
    val param = TreeMap<String, Any>()
    param["id"] = id
    param["starFlag"] = starFlag
    return glucoseStar(param)
}
