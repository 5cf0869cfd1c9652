/*
 * Reassigns only the records in temps that are absent from list to the given user and member,
 * keyed by file name.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.distributeTempData(
    temps: List<TempData>,
    list: List<TempData>,
    userId: String,
    memberId: String
) {
    (temps - list.toSet()).forEach {
        repository.updateTempDataMemberId(userId, memberId, it.fileName)
    }
}
