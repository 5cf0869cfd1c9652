/*
 * Deletes a record on the server by its serviceId, and removes the local copy only if the response
 * is Response.Success.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData

suspend fun BloodOxyHistoryViewModel.deleteBloodOxyDataOnServer(bloodOxyData: BloodOxyData) {
    val response = repository.deleteOxygenData(bloodOxyData.serviceId)
    if (response is Response.Success) {
        localDelete(bloodOxyData)
    } else {
        _bloodOxyDelete.value = false
    }
}
