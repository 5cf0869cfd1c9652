/*
 * Assigns userId and memberId to each record in bts that is absent from list, matching records by
 * fileName. Unlike DistributeFetalHeartLocal, it never sets the distribution flag.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

class DistributeFetalHeartAction(
    private val bts: List<BabyToneData>,
    private val list: List<BabyToneData>,
    private val viewModel: FetalHrHistoryViewModel,
    private val userId: String,
    private val memberId: String
) {
    suspend operator fun invoke() {
        bts.minus(list.toSet()).forEach {
            viewModel.repository.updateBabyToneDataMemberId(userId, memberId, it.fileName)
        }
    }
}
