package com.evvelor.jalrelia.history.weight

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BodyFatData

class DeleteBodyFatDataAction(private val bodyFatData: BodyFatData, private val viewModel: WeightHistoryViewModel) {
    /**
     * A positive serviceId is deleted through the repository first; local removal happens only
     * after Response.Success.
     */
    fun run() = if (bodyFatData.serviceId > 0) {
        viewModel.launch({
            when (viewModel.repository.deleteBodyFat(bodyFatData.serviceId)) {
                is Response.Success -> viewModel.localDelete(bodyFatData)
                else -> viewModel._weightDelete.value = (false)
            }
        }, {
            // A thrown error is reported like a failed response.
            viewModel._weightDelete.value = (false)
        })
    } else {
        viewModel.localDelete(bodyFatData)
        Unit
    }
}
