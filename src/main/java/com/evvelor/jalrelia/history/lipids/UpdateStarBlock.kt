/*
 * Saves the star flag of a lipids record. A record with a positive serviceId goes through the
 * remote star call first. A record without one is stored locally and onChange fires at once.
 */
package com.evvelor.jalrelia.history.lipids

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData

suspend fun LipidsHistoryViewModel.updateStarBlock(item: BloodLipidsData, onChange: () -> Unit) {
    if (item.serviceId > 0) {
        launch({
            showLoadingView(true)
            when (val response = repository.lipidsStar(item.serviceId, item.starFlag)) {
                is Response.Success -> {
                    showLoadingView(false)
                    // Stored and reported only on success; errors just hide the loading view.
                    repository.insertBloodLipidsData(listOf(item))
                    onChange.invoke()
                }
                is Response.Error -> {
                    showLoadingView(false)
                }
                else -> {
                    showLoadingView(false)
                }
            }

        }, {
            showLoadingView(false)
        })
    } else {
        repository.insertBloodLipidsData(listOf(item))
        onChange.invoke()
    }
}
