/*
 * Handles a failed star update by hiding the loading view, ignoring error.
 */
package com.evvelor.jalrelia.history.bp

class UpdateStarErrorBlock(val viewModel: BPHistoryViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.showLoadingView(false)
    }

 }
