package com.evvelor.jalrelia.history.bp

/**
 * Accepts any Throwable, cancellation included, and neither logs nor rethrows it.
 */
class DetailPopupErrorHandler(){
     suspend operator fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
