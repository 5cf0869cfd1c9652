package com.evvelor.jalrelia.history.sleep

/**
 * The error is dropped, so callers get no failure signal.
 */
private suspend fun SleepHistoryViewModel.submitSleepFeedbackFailed(e: Throwable) {
    // Failures are ignored.
}
