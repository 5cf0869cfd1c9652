/*
 * Sends a ventilator daily-data record's id with a star flag value to the matching service call,
 * using a sorted parameter map.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.ventilatorDailyDataStar(serviceId: Long, flag: Int): RetrofitRes<*> {
    val map = sortedMapOf<String, Any>()
    map["id"] = serviceId
    map["starFlag"] = flag
    return ventilatorDailyDataStar(map)
}
