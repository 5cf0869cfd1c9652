/*
 * Sends a star change for a TempData record to a launched StarUpdater job when it has a server id,
 * or stores it locally otherwise.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.updateStarAction(item: TempData, onChange: () -> Unit) {
    when (item.serviceId > 0) {
        true -> {
            launch(
                block = { StarUpdater(this@updateStarAction, item, onChange).update() },
                onError = { StarUpdateErrorHandler(this@updateStarAction)(it) }
            )
        }
        false -> {
            // Records without a positive serviceId skip the network and notify the caller at once.
            repository.insertTempData(listOf(item))
            onChange()
        }
    }
}
