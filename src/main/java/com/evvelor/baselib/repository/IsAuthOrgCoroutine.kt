/*
 * Asks the service whether a user is authorized for an organization and service, and returns its
 * response as is.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

import java.util.TreeMap

class IsAuthOrgCoroutine(private val serviceId: Int, private val orgId: Long, private val userId: Int) {
    suspend operator fun invoke(service: CommonService): RetrofitRes<Boolean> {
        return service.isAuthOrg(
            TreeMap<String, Any>().apply {
                put("serveId", serviceId)
                put("orgId", orgId)
                put("userId", userId)
            })
    }
}
