/*
 * Sends a user ID and an email in a key-sorted map to CommonService.careGroupInvite and returns
 * its response.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import java.util.TreeMap

//邀请用户加入关注组
internal suspend fun careGroupInvite(
    service: CommonService,
    userId: Int,
    email: String
): RetrofitRes<*> {
    val map = TreeMap<String, Any>()
    map["userId"] = userId
    // The email is passed on without any check here.
    map["email"] = email
    return service.careGroupInvite(map)
}
