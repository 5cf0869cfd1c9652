/*
 * Submits scanned QR data with the user id to the web login call, returning the raw service
 * result.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.webLogin(
    qrData: String,
    userId: Int,
): RetrofitRes<*> {
    val map = sortedMapOf<String, Any>()
    map["qrCode"] = qrData
    map["userId"] = userId
    return webLogin(map)
}
