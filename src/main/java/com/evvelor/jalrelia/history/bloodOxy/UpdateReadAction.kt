/*
 * Marks a record as read in memory, then saves it through the repository's insert call.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

class UpdateReadAction(
    private val data: BloodOxyData,
    private val viewModel: BloodOxyHistoryViewModel
) {
    suspend operator fun invoke(
    ) {
        data.isRead=true
        viewModel.repository.insertBloodOxyData(data)

    }
}
