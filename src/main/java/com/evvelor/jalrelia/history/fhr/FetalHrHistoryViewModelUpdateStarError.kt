/*
 * Error handler for the remote star update; it hides the loading view.
 */
package com.evvelor.jalrelia.history.fhr

internal fun FetalHrHistoryViewModel.hideLoadingOnError(e: Throwable) {
    showLoadingView(false)
}
