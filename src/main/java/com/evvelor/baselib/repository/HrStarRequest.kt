/*
 * Passes an id and starFlag to CommonService.hrStar in a name-sorted TreeMap and returns its
 * response.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun CommonService.hrStarRequest(id: Long, starFlag: Int): RetrofitRes<*> {
    val param = TreeMap<String, Any>()
    param["id"] = id
    param["starFlag"] = starFlag
    return hrStar(param)
}
