/*
 * Reassigns, by file name, only the records of the first list that are absent from the second to
 * the given user and member id; the distribution flag is left untouched.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

class DistributeBloodLipidsDataDifference(
    private val bls: List<BloodLipidsData>,
    private val list: List<BloodLipidsData>,
    private val viewModel: LipidsHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend fun run() {
        for (item in bls.minus(list.toSet())) {
            viewModel.repository.updateBloodLipidsDataMemberId(userId, memberId, item.fileName)
        }
    }
}
