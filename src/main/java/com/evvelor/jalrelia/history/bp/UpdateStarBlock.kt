/*
 * Saves a record's current starFlag. Records with a positive serviceId are sent through
 * UpdateStarRequestBlock inside viewModel.launch, and others are saved locally at once. In both
 * paths onChange runs only after the local insert.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

class UpdateStarBlock(
    private val bpData: BpData,
    private val viewModel: BPHistoryViewModel,
    private val onChange: (() -> Unit)
) {
    suspend operator fun invoke() {
        // Records with a server id are updated remotely before being saved locally
        if (bpData.serviceId > 0) {
            viewModel.launch({
                UpdateStarRequestBlock(viewModel, bpData, onChange).invoke()
            }, { error ->
                UpdateStarErrorBlock(viewModel).invoke(error)
            })
        } else {
            viewModel.repository.insertBpData(listOf(bpData))
            onChange.invoke()
        }
    }

   }
