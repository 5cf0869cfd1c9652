/*
 * Saves the remark of a BpData record. Records with a positive serviceId go through
 * UpdateBpDataRemarkRequestBlock inside viewModel.launch, and others are written straight to the
 * repository.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class UpdateBpDataRemarkBlock(private val bpData: BpData, private val viewModel: BPHistoryViewModel) {
    suspend operator fun invoke() {
        // Records with a server id are updated remotely before being saved locally
        if (bpData.serviceId > 0) {
            viewModel.launch({
                UpdateBpDataRemarkRequestBlock(viewModel, bpData).invoke()
            }, { error ->
                UpdateBpDataRemarkErrorBlock(viewModel).invoke(error)
            })
        } else {
            viewModel.repository.insertBpData(listOf(bpData))
            // Setting _remark to true reports success on the local-only path.
            viewModel._remark.value = true
        }
    }

}
