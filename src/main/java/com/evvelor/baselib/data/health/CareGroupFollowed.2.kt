package com.evvelor.baselib.data.health

import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

//关注我的关注组列表
internal suspend fun careGroupFollowed(service: CommonService): RetrofitRes<List<CareGroupFollowed>> {
    // No request parameters are sent, and the service result is returned as is.
    return service.careGroupFollowed()
}
