package com.evvelor.jalrelia.history.bloodOxy

/**
 * Accepts the failure and leaves all view model state unchanged.
 */
internal suspend fun bloodOxyHistoryViewModelDetailPopupCloseError(e: Throwable) {
    // The error is deliberately ignored.
}
