/*
 * Assigns the member id, matched by file name, to each record of monitors that is absent from
 * list, and no callback follows.
 */
package com.evvelor.jalrelia.history.bbclip

import com.jalrelia.db.room.BbClipData

class DistributionMonitorUpdate(
    private val monitors: List<BbClipData>,
    private val list: List<BbClipData>,
    private val viewModel: BbMonitorHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend fun run() {
        // Equality decides what is removed: monitors [a, b] minus list [b] updates only a.
        monitors.minus(list.toSet()).forEach { bbClipData ->
            viewModel.repository.updateMonitorDataMemberId(userId, memberId, bbClipData.fileName)
        }
    }
}
