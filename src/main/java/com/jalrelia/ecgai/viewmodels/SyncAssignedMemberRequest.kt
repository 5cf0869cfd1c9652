/*
 * Configures the coroutine request that assigns a blood-pressure record to a family member on the
 * server. syncAssignedMemberForData builds it and hands it to retrofit, which invokes it with the
 * DSL. invoke sets the API call, then attaches the success, complete and failed handlers.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitCoroutineDsl
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes

class SyncAssignedMemberRequest(
    private val deviceId: String,
    private val memberId: String,
    private val memberName: String,
    private val viewModel: BaseAiBpFragmentViewModel,
    private val userId: String,
    private val device: Device
) : (RetrofitCoroutineDsl<RetrofitRes<String>>) -> Unit {
    override fun invoke(p1: RetrofitCoroutineDsl<RetrofitRes<String>>) {
        // deviceId holds the bpId passed to syncAssignedMemberForData, so the map is built from
        // the record id, member id and member name.
        val params = RequestParamBuilder.buildAssignedMemberMap(
            deviceId, memberId, memberName
        )
        p1.setApi(
            RetrofitManager.commonService.assignedMemberForData(
                RetrofitManager.header(params),
                params
            )
        )
        // The success handler gets the same ids plus the view model, so it can update the local
        // database and refresh the list.
        p1.onSuccess(
            SyncAssignedMemberSuccess(viewModel, userId, device, deviceId, memberName, memberId)
        )
        p1.onComplete(SyncAssignedMemberComplete)
        p1.onFailed(SyncAssignedMemberFailed)
    }
}
