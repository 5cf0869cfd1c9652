/*
 * Sends the starFlag to the server while the loading view is shown. It then saves the record and
 * calls onChange only when the response is Response.Success.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BpData

class UpdateStarRequestBlock(
    private val viewModel: BPHistoryViewModel,
    private val bpData: BpData,
    private val onChange: (() -> Unit)
) {
    suspend operator fun invoke() {
        // The loading view is hidden again once the request has returned.
        viewModel.showLoadingView(true)
        val response =
            viewModel.repository.bpStar(bpData.serviceId, bpData.starFlag)
        viewModel.showLoadingView(false)
        // A null response ends the call with nothing saved and onChange not called.
        response ?: return
        if (response is Response.Success) {
            val data = response.data
            viewModel.showLoadingView(false)
            // The local save follows server acceptance, so a failed request writes nothing
            // locally.
            viewModel.repository.insertBpData(listOf(bpData))
            onChange()
        }
        // An Error response ends with no local save and no onChange call.
        if (response is Response.Error) {
            val exception = response.exception
            viewModel.showLoadingView(false)
        }
    }
}
