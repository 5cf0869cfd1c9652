/*
 * Saves an edited remark on a record: with a positive serviceId the server is asked first and the
 * local copy is written only on success. Otherwise it is written locally at once. _remark reports
 * the outcome.
 */
package com.evvelor.jalrelia.history.glu

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.updateBloodSugarDataRemarkOnline(bloodSugarData: BloodSugarData) {
    when (repository.remarkBloodSugarData(bloodSugarData.serviceId, bloodSugarData.remark)) {
        is Response.Success -> {
            // Remote remark accepted: store the updated record locally too
            repository.insertBloodSugarData(listOf(bloodSugarData))
            _remark.value = true
        }
        else -> {
            _remark.value = false
        }
    }
}

fun GlucoseHistoryViewModel.updateBloodSugarDataRemarkError(err: Throwable) {
    _remark.value = false
}

internal suspend fun GlucoseHistoryViewModel.updateBloodSugarDataRemark(bloodSugarData: BloodSugarData){
    if (bloodSugarData.serviceId>0){
        // A thrown error goes to updateBloodSugarDataRemarkError, so _remark still ends up false.
        launch({ updateBloodSugarDataRemarkOnline(bloodSugarData) }, { updateBloodSugarDataRemarkError(it) })
    }else{
        repository.insertBloodSugarData(listOf(bloodSugarData))
        _remark.value = true
    }
}
