/*
 * Hides the view model's loading view when invoked with a star-update error.
 */
package com.evvelor.jalrelia.history.temp

class StarUpdateErrorHandler(private val viewModel: TempHistoryViewModel) {
    suspend operator fun invoke(e: Throwable) {
        viewModel.showLoadingView(false)
    }
}
