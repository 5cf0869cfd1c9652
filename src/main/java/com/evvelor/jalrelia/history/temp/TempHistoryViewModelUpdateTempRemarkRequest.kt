/*
 * Sends the remark to the server first and caches the record locally only on Response.Success;
 * _remark reports the outcome either way.
 */
package com.evvelor.jalrelia.history.temp

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TempData

internal suspend fun TempHistoryViewModel.updateTempRemarkRequest(tempData: TempData) {
    val response = repository.remarkTemperatureData(tempData.serviceId, tempData.remark)
    if (response is Response.Success) {
        repository.insertTempData(listOf(tempData))
        _remark.value = true
    } else {
        _remark.value = false
    }
}
