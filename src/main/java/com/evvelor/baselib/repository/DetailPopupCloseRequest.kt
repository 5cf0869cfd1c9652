/*
 * Sends a detail popup close for a user, whose ID is an Int here rather than the String used by
 * the record requests.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun detailPopupClose(service: CommonService, userId:Int): RetrofitRes<Any>{
    val detailPopupClose = TreeMap<String, Any>()
    detailPopupClose["userId"] = userId

    return service.detailPopupClose(detailPopupClose)
}
