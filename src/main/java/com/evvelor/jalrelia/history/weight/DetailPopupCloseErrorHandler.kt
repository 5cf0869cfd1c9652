/*
 * Accepts a Throwable through a suspending invoke and takes no action on it.
 */
package com.evvelor.jalrelia.history.weight

class DetailPopupCloseErrorHandler {
    suspend operator fun invoke(e: Throwable) {

    }
}
