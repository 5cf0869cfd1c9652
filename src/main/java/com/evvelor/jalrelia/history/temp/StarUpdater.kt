/*
 * Sends a record's star flag to the repository while a loading view is shown, and on success saves
 * the record locally and calls onChange.
 */
package com.evvelor.jalrelia.history.temp

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TempData

class StarUpdater(private val viewModel: TempHistoryViewModel, private val item: TempData, private val onChange: () -> Unit) {
    suspend fun update() {
        viewModel.showLoadingView(true)
        // A null result hides the loading view and returns without saving or calling onChange.
        val result = viewModel.repository.tempStar(item.serviceId, item.starFlag) ?: run {
            viewModel.showLoadingView(false)
            return
        }

        when (result) {
            is Response.Success -> {
                val tempData = result.data
                viewModel.showLoadingView(false)
                // The item with its current star flag is written, so the local copy holds the flag
                // that was sent.
                viewModel.repository.insertTempData(listOf(item))
                onChange()
            }

            is Response.Error -> {
                val errHint = result.exception
                viewModel.showLoadingView(false)
            }
        }
    }
}
