/*
 * Fetches the authorized organizations by calling the common service directly, with no parameters
 * and no extra handling.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun getAuthorizeOrganization(service: CommonService): RetrofitRes<List<AuthorizeOrganization>> {
    return service.getAuthorizeOrganization()
}
