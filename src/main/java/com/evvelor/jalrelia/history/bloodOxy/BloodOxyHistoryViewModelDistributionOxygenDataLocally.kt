/*
 * Reassigns each record in bos to memberId by file name, then sets the distribution flag to true,
 * even when bos is empty.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

internal suspend fun bloodOxyHistoryViewModelDistributionOxygenDataLocally(
    bos: List<BloodOxyData>,
    model: BloodOxyHistoryViewModel,
    userId: String,
    memberId: String
) {
    for (bo in bos) {
        model.repository.updateBloodOxyDataMemberId(userId, memberId, bo.fileName)
    }
    model._distribution.value = true
}
