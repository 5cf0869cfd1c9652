/*
 * Success callback for member assignment that updates the local record and the history list only
 * when the server reports success.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess

class SyncAssignedMemberSuccess(
    val viewModel: BaseAiBpFragmentViewModel, val userId: String, val device: Device,
    val deviceId: String, val memberName: String, val memberId: String
) : (RetrofitRes<String>?) -> Unit {
    override fun invoke(p1: RetrofitRes<String>?) {
        // A null or unsuccessful response is ignored without any message, and the database update
        // runs before the refresh event is posted.
        if (p1 != null && p1.isSuccess()) {
            viewModel.updateDbBpAfterAssignedMember(userId, device, deviceId, memberName, memberId)
            viewModel.refreshDataListUI()
        }
    }
}
