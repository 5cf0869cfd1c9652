/*
 * Fetches the deep analysis link by calling the common service directly, with no parameters and
 * nothing added.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun getDeepAnalysisLink(service: CommonService):RetrofitRes<DeepAnalysis> {
    return service.getDeepAnalysisLink()
}
