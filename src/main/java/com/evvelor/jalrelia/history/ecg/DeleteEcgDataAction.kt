/*
 * Deletes one ECG record: records with a server id are deleted remotely first and removed locally
 * only after a Success response, while any other result or failure sets _ecgDelete to false.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData

internal class DeleteEcgDataAction(
    private val ecgData: EcgData,
    private val viewModel: EcgHistoryViewModel
) {
    suspend operator fun invoke() {
        // A serviceId of zero or less skips the server call and deletes locally only.
        if (ecgData.serviceId > 0)
            viewModel.launch({
                when (viewModel.repository.deleteEcgData(ecgData.serviceId)) {
                    is Response.Success -> viewModel.localDelete(ecgData)
                    else -> viewModel._ecgDelete.value = false
                }
            }, { viewModel._ecgDelete.value = false })
        else viewModel.localDelete(ecgData)
    }
}
