/*
 * Sends a star flag for the FHR record with this ID, using the same map keys as the ECG star
 * request.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun fhrStar(service: CommonService, serviceId:Long, flag: Int): RetrofitRes<Any>{
    val fhrStarMap = TreeMap<String, Any>()
    fhrStarMap["id"] = serviceId
    fhrStarMap["starFlag"] = flag

    return service.fhrStar(fhrStarMap)
}
