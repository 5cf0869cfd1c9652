/*
 * Sends a record's star flag to the server while a loading view is shown. Only a Success response
 * stores the record locally and runs onSuccess.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData

internal suspend fun FetalHrHistoryViewModel.starFetalHr(item: BabyToneData, onSuccess: () -> Unit) {
    showLoadingView(true)
    // A null response hides the loading view and returns
    val response = repository.fhrStar(
        item.serviceId,
        item.starFlag,
    ) ?: run {
        showLoadingView(false)
        return
    }
    if (response is Response.Success) {
        showLoadingView(false)
        // The item already carries the starFlag that the server accepted, so the local copy
        // matches what was sent.
        repository.insertBabyToneData(listOf(item))
        onSuccess()
    } else if (response is Response.Error) {
        showLoadingView(false)
    }
}
