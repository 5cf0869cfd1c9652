/*
 * Reassigns every record in ecgs to memberId under userId, matching each by file name, then sets
 * _distribution to true.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class DistributionEcgDataLocalAction(
    private val ecgs: List<EcgData>,
    private val viewModel: EcgHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend operator fun invoke() {
        ecgs.forEach { ok ->
            viewModel.repository.updateEcgDataMemberId(userId, memberId, ok.fileName)
        }
        // This is set after the loop, so observers see true only once every update call has
        // returned.
        viewModel._distribution.value = true
    }
}
