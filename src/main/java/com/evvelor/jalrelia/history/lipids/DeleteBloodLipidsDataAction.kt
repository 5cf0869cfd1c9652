package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class DeleteBloodLipidsDataAction(private val bloodLipidsData: BloodLipidsData, private val viewModel: LipidsHistoryViewModel) {
    fun run() {
        // Records known to the server are deleted there first; local-only records are removed directly
        if (bloodLipidsData.serviceId > 0) {
            // Server deletion runs as a coroutine, and any failure, thrown or returned, keeps the
            // local record.
            viewModel.launch({ DeleteBloodLipidsDataRequest(viewModel, bloodLipidsData)() }, DeleteBloodLipidsDataError(viewModel)::invoke)
        } else {
            viewModel.localDelete(bloodLipidsData)
        }
    }
}
