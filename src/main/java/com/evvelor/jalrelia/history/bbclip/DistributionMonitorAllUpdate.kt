/*
 * Assigns the member id to each given clip record, matched by its file name, through the
 * repository, then reports true.
 */
package com.evvelor.jalrelia.history.bbclip

import com.jalrelia.db.room.BbClipData

class DistributionMonitorAllUpdate(
    private val monitors: List<BbClipData>,
    private val onComplete: (Boolean) -> Unit,
    private val viewModel: BbMonitorHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend fun run() {
        monitors.forEach { bbClipData ->
            viewModel.repository.updateMonitorDataMemberId(userId, memberId, bbClipData.fileName)
        }
        // Reached only when no update threw.
        onComplete(true)
    }
}
