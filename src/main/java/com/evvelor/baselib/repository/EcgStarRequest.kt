/*
 * Sends a star flag for the ECG record with this ID, passing the flag unchanged under starFlag.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun ecgStar(service: CommonService, serviceId:Long, flag: Int): RetrofitRes<Any>{
    val ecgStarMap = TreeMap<String, Any>()
    ecgStarMap["id"] = serviceId
    ecgStarMap["starFlag"] = flag

    return service.ecgStar(ecgStarMap)
}
