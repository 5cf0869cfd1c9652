/*
 * Holds one follower entry (id, email, date string, avatar) and fetches the list by delegating
 * straight to CommonService, returning its RetrofitRes unchanged.
 */
package com.evvelor.baselib.data.health

import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

data class CareGroupFollowed(
    val followUserId: Int,
    val followUserEmail :String,
    val followDateTime: String,
    val followUserAvatar: String
)

//关注我的关注组列表
internal suspend fun careGroupFollowed(service: CommonService): RetrofitRes<List<CareGroupFollowed>> {
    return service.careGroupFollowed()
}
