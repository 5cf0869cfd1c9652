/*
 * Asks the service for the ad info of the device popup for a user.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

suspend fun devicePopup(service: CommonService, userId:Int, branchCode: String): RetrofitRes<VipAdInfo>{
    val devicePopupMap = TreeMap<String, Any>()
    devicePopupMap["userId"] = userId
    // The branch code is sent under the key code, not branchCode.
    devicePopupMap["code"] = branchCode

    return service.devicePopup(devicePopupMap)
}
