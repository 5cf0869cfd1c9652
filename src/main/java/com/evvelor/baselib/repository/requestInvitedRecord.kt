/*
 * Suspending CommonService extension that calls getInvitedRecord with no parameters and returns
 * its response unchanged.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.requestInvitedRecord(): RetrofitRes<List<InviteRecord>> {
    return getInvitedRecord()
}
