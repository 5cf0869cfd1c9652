/*
 * Reports any distribution failure as false to the callback and ignores the error.
 */
package com.evvelor.jalrelia.history.bbclip

class DistributionMonitorFailureHandler(private val onComplete: (Boolean) -> Unit) {
    suspend operator fun invoke(e: Throwable) {
        onComplete(false)
    }
}
