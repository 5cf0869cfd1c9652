/*
 * Saves a sleep record's remark, sending it to the server first when serviceId is positive, and
 * reports success or failure through _remark.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.SleepData

internal suspend fun SleepHistoryViewModel.saveSleepRemark(sleepData: SleepData) {
    if (sleepData.serviceId > 0) {
        launch(block = {
            when(val res = repository.remarkSleepData(sleepData.serviceId, sleepData.remark)) {
                is Response.Success -> {
                    // The local copy is updated only after the server accepts the remark.
                    repository.insertSleepData(listOf(sleepData))
                    _remark.value = true
                }
                else -> {
                    _remark.value = false
                }
            }
        }, onError = {
            _remark.value = false
        })
    } else {
        repository.insertSleepData(listOf(sleepData))
        _remark.value = true
    }
}
