/*
 * Wraps one user ID in a key-sorted map for CommonService.careGroupFollowedCancel and returns its
 * response with an unspecified body type.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

//关注组取消关注
internal suspend fun careGroupFollowedCancel(
    service: CommonService,
    userId: Int
): RetrofitRes<*> {
    val map = TreeMap<String, Any>()
    map["userId"] = userId
    return service.careGroupFollowedCancel(map)
}
