package com.evvelor.jalrelia.history.bp

class DetailPopupCloseErrorHandler {
    /**
     * Every Throwable from closing the popup is swallowed, so callers always return normally.
     */
    suspend operator fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
