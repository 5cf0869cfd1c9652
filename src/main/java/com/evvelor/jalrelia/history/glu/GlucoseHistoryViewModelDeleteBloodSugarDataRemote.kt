/*
 * Deletes a record on the server by its serviceId, then calls localDelete only if the response is
 * Success.
 */
package com.evvelor.jalrelia.history.glu

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.deleteBloodSugarDataRemote(bloodSugarData: BloodSugarData) {
        val resource = repository.deleteBloodSugarData(bloodSugarData.serviceId)
        if (resource is Response.Success) {
            localDelete(bloodSugarData)
        } else {
            // Any other response leaves the local record in place.
            _bloodSugarDelete.value = false
        }
    }
