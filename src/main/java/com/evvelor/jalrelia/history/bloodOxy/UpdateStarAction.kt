/*
 * Sends a record's star flag to the server by serviceId while the loading view is shown, then
 * hides the loading view on Success or Error.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData

class UpdateStarAction(
    private val viewModel: BloodOxyHistoryViewModel,
    private val item:BloodOxyData,
    private val onChange: () -> Unit,

    ) {

    suspend operator fun invoke(

    ) {
        viewModel.showLoadingView(true)
         val response=viewModel.repository.boStar(
            item.serviceId,
            item.starFlag
        )
        when (response) {
            is Response.Success -> {
                val data = response.data
                viewModel.showLoadingView(false)
                // Only a Success response saves the record locally, wrapped as a one-item list,
                // before onChange lets the caller react.
                viewModel.repository.insertBloodOxyData(listOf(item))
                onChange()
            }
            is Response.Error -> {
                val data = response.exception
                viewModel.showLoadingView(false)
            }
            null -> {}
        }
    }
}
