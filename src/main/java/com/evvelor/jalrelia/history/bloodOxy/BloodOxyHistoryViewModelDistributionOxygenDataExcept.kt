/*
 * Reassigns to memberId each record in bos that is absent from uploaded, one update per file name;
 * records equal to an uploaded one are skipped.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

internal suspend fun bloodOxyHistoryViewModelDistributionOxygenDataExcept(
    bos: List<BloodOxyData>,
    uploaded: List<BloodOxyData>,
    model: BloodOxyHistoryViewModel,
    userId: String,
    memberId: String
) {
    bos.minus(uploaded.toSet())
        .forEach { model.repository.updateBloodOxyDataMemberId(userId, memberId, it.fileName) }
}
