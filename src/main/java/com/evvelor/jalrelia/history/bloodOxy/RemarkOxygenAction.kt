/*
 * Sends a record's remark to the server using its serviceId, and saves the record locally only if
 * the response is Success. In both cases it reports the outcome in _remark and then hides the
 * loading view.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData

class RemarkOxygenAction(
    private val bloodOxyData: BloodOxyData,
    private val viewModel: BloodOxyHistoryViewModel
) {
    suspend operator fun invoke(
    ) {
        var response=viewModel.repository.remarkOxygenData(bloodOxyData.serviceId,bloodOxyData.remark)
        if(response is Response.Success){
            viewModel.repository.insertBloodOxyData(bloodOxyData)
            viewModel._remark.value=true
        }else{
            viewModel._remark.value=false
        }
        viewModel.showLoadingView(false)
    }

}
