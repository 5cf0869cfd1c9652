/*
 * Saves a sleep record's star flag, sending it to the server first when serviceId is positive,
 * then stores it locally and calls onChange.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.SleepData

internal suspend fun SleepHistoryViewModel.saveSleepStar(item: SleepData, onChange: () -> Unit) {
    if (item.serviceId > 0) {
        // Every branch, and onError, hides the loading view again.
        launch(block = {
            showLoadingView(true)
            when(val res = repository.sleepStar(item.serviceId, item.starFlag)) {
                is Response.Success -> {
                    val respData = res.data
                    showLoadingView(false)
                    // onChange runs only after the server accepts the flag and the local save
                    // completes.
                    repository.insertSleepData(listOf(item))
                    onChange()
                }
                is Response.Error -> {
                    val exc = res.exception
                    showLoadingView(false)
                }
                else -> showLoadingView(false)
            }
        }, onError = {
            showLoadingView(false)
        })
    } else {
        repository.insertSleepData(listOf(item))
        onChange()
    }
}
