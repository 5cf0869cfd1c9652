/*
 * Reassigns each record, by file name, to the given user and member id through the repository,
 * then sets the distribution flag true once every update has returned.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class DistributeBloodLipidsDataAll(
    private val bls: List<BloodLipidsData>,
    private val viewModel: LipidsHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend fun run() {
        for (item in bls) {
            viewModel.repository.updateBloodLipidsDataMemberId(userId, memberId, item.fileName)
        }
        viewModel._distribution.value = true
    }
}
