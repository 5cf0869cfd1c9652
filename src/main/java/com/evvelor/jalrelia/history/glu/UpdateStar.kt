/*
 * Saves a reading's star flag: readings with a positive serviceId go to the server first, and are
 * stored locally with onChange called only on success.
 */
package com.evvelor.jalrelia.history.glu

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData

internal suspend fun GlucoseHistoryViewModel.updateStar(item: BloodSugarData, onChange: () -> Unit) {
    if (item.serviceId > 0) {
        launch({
            showLoadingView(true)
            // Every outcome hides the loading view again, so it never stays shown after the
            // request ends.
            when (val response = repository.glucoseStar(item.serviceId, item.starFlag)) {
                is Response.Success -> {
                    showLoadingView(false)
                    repository.insertBloodSugarData(listOf(item))
                    onChange()
                }
                is Response.Error -> {
                    showLoadingView(false)
                }
                else -> showLoadingView(false)
            }
        }, {
            showLoadingView(false)
        })
    } else {
        // Readings without a positive serviceId skip the server and are saved locally at once.
        repository.insertBloodSugarData(listOf(item))
        onChange()
    }
}
