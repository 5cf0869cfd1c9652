/*
 * Saves an edited remark and publishes the outcome to _remark; records with a positive serviceId
 * are sent to the server first.
 */
package com.evvelor.jalrelia.history.lipids

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData
import kotlinx.coroutines.CoroutineScope

suspend fun LipidsHistoryViewModel.updateLipidsRemark(data: BloodLipidsData) {
    if (data.serviceId > 0) {
        val block: suspend CoroutineScope.() -> Unit = { // request
            val result = repository.remarkBloodLipidsData(data.serviceId, data.remark)
            if (result !is Response.Success) {
                _remark.setValue(false)
            } else {
                repository.insertBloodLipidsData(listOf(data))
                _remark.setValue(true)
            }
        }

        // A thrown error, like a non-success response, publishes false and leaves the local record
        // unchanged.
        val error: suspend (e: Throwable) -> Unit = {
            _remark.setValue(false)
        }

        launch(block, error)
    } else {
        // With no server id, only the local copy is updated.
        repository.insertBloodLipidsData(listOf(data))
        _remark.setValue(true)
    }
}
