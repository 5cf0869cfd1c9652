/*
 * Deletes a record on the server by its service id; only a success response then removes the local
 * copy, while any other result keeps it and sets the delete flag false.
 */
package com.evvelor.jalrelia.history.lipids

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData

internal class DeleteBloodLipidsDataRequest(private val viewModel: LipidsHistoryViewModel, private val bloodLipidsData: BloodLipidsData) {
    suspend operator fun invoke() {
        val result = viewModel.repository.deleteBloodLipidsData(bloodLipidsData.serviceId)
        if (result is Response.Success) {
            viewModel.localDelete(bloodLipidsData)
        } else {
            viewModel._bloodLipidsDelete.value = false
        }
    }
}
