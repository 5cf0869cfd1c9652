/*
 * Reassigns all of bgs, not just records missing from a second list, to memberId by fileName, then
 * sets _distribution true.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.distributionBloodSugarDataDone(
    bgs: List<BloodSugarData>,
    userId: String,
    memberId: String
) {
    bgs.forEach {
        repository.updateBloodSugarDataMemberId(userId, memberId, it.fileName)
    }
    _distribution.value = true

}
