/*
 * Saves a remark edit: records with a positive serviceId go through a launched
 * updateTempRemarkRequest, and others are stored locally with _remark set true.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.updateTempRemarkAction(tempData: TempData) {
    if (tempData.serviceId > 0) {
        launch(
            block = { updateTempRemarkRequest(tempData) },
            onError = { updateTempRemarkError() }
        )
    } else {
        repository.insertTempData(listOf(tempData))
        _remark.value = true
    }
}
