/*
 * Deletes, through localDelete, the records in temps that are absent from list.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.deleteMissingTempDatas(
    temps: List<TempData>,
    list: List<TempData>
) {
    (temps - list.toSet()).forEach { localDelete(it) }
}
