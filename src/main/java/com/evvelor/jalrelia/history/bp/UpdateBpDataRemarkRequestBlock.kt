/*
 * Sends the remark to the server and stores the record locally only after a successful response.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BpData

class UpdateBpDataRemarkRequestBlock(
    private val viewModel: BPHistoryViewModel,
    private val bpData: BpData
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.remarkBpData(bpData.serviceId, bpData.remark)
        // Any response other than Response.Success, null included, sets _remark to false and skips
        // the local save.
        if (response !is Response.Success) {
            viewModel._remark.value = false
            return
        }
        viewModel.repository.insertBpData(listOf(bpData))
        viewModel._remark.value = true
    }
}
