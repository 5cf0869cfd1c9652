/*
 * Collects the repository's temperature data for one user, member and time range, handing each
 * emission to TempDataUpdater.
 */
package com.evvelor.jalrelia.history.temp

import kotlinx.coroutines.flow.collectLatest

class TempDataLoader(
    private val viewModel: TempHistoryViewModel,
    private val userId: String,
    private val memberId: String,
    private val start: Long,
    private val end: Long
) {
    suspend fun load() {
        // collectLatest cancels a still-running handler when a newer list arrives, and load
        // suspends until the flow completes.
        viewModel.repository.getTempData(userId, memberId, start, end).collectLatest(TempDataUpdater(viewModel)::invoke)
    }
}
