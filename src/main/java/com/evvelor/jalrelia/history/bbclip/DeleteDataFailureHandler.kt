/*
 * Reports any delete failure as false to the callback and ignores the error itself.
 */
package com.evvelor.jalrelia.history.bbclip

class DeleteDataFailureHandler(private val onComplete: (Boolean) -> Unit) {
    suspend operator fun invoke(e: Throwable) {
        onComplete(false)
    }
}
