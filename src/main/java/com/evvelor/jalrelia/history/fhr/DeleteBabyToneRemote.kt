/*
 * Deletes one record on the server by its serviceId. The local copy is removed only on
 * Response.Success. Any other response sets the delete flag to false and keeps the local record.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData

class DeleteBabyToneRemote(val viewModel: FetalHrHistoryViewModel, val babyToneData: BabyToneData) {
    suspend operator fun invoke() {
        val r =
            viewModel.repository.deleteFetalHeartData(babyToneData.serviceId)
        when (r) {
            is Response.Success -> {
                viewModel.localDelete(babyToneData)
            }
            else -> viewModel._fetalHrDelete.value = false
        }
    }
}
