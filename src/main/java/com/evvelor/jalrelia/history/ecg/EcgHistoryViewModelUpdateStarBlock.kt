/*
 * Sends the record's starFlag to repository.ecgStar, with the loading view shown during the call
 * and hidden on every response type.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData

suspend fun EcgHistoryViewModel.updateStarBlock(item: EcgData, onChange: () -> Unit)  {
    showLoadingView(true)
    when (val response = repository.ecgStar(item.serviceId, item.starFlag)) {
        is Response.Success -> {
            showLoadingView(false)
            // Insertion and onChange happen only on Success, so on failure nothing is stored and
            // onChange is not called.
            repository.insertEcgData(listOf(item))
            onChange.invoke()
        }
        is Response.Error -> {
            showLoadingView(false)
        }
        else -> showLoadingView(false)
    }
}
