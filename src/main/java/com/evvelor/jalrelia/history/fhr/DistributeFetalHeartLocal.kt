/*
 * Assigns userId and memberId to every record in bts, matched by fileName, then sets the
 * distribution flag to true.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

class DistributeFetalHeartLocal(
    private val bts: List<BabyToneData>,
    private val viewModel: FetalHrHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend operator fun invoke() {
        bts.forEach {
            viewModel.repository.updateBabyToneDataMemberId(userId, memberId, it.fileName)
        }
        // Reached only after every update returns, so an exception from the repository leaves the
        // flag unchanged.
        viewModel._distribution.value = true
    }
}
