/*
 * Picks the member id a measurement record is saved under and hands it to doSaveData. If a pair is
 * given, its second element is that id. Otherwise the logged-in user's current member is read once
 * from the repository flow.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.evvelor.baselib.user.LoginHelper
import kotlinx.coroutines.flow.firstOrNull

class SaveMeasureDataAction(private val user: Pair<Int, Long>?, private val viewModel: CkProMainViewModel, private val data: Any?, private val slmRecord: CheckmeBleResponse.SlmRecord) {
    suspend operator fun invoke() {
        if (user != null) {
            // The pair's first Int is not used here.
            viewModel.doSaveData(user.second, data, slmRecord)
        } else {
            // If the flow is empty or emits null, nothing is saved.
            viewModel.repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                // Fall back to the start member id when no member id is set
                val mainId = if (it.memberId == 0L) {
                    it.startMemberId
                } else it.memberId
                viewModel.doSaveData(mainId, data, slmRecord)
            }
        }
    }
}
