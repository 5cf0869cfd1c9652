/*
 * Suspending CommonService extension that calls getMembershipInfo with no parameters and returns
 * its response unchanged.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.requestMembershipInfo(): RetrofitRes<Membership> {
    return getMembershipInfo()
}
