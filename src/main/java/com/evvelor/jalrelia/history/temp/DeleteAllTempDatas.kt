/*
 * Deletes each given temp record in turn through localDelete.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.deleteAllTempDatas(temps: List<TempData>) {
    temps.forEach {
        localDelete(it)
    }
}
