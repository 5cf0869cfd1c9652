/*
 * Reassigns every given temp record, keyed by file name, to the user and member.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.distributeAllTempData(
    temps: List<TempData>,
    userId: String,
    memberId: String
) {
    temps.forEach {
        repository.updateTempDataMemberId(userId, memberId, it.fileName)
    }
    // Set only after all updates have finished.
    _distribution.value = true
}
