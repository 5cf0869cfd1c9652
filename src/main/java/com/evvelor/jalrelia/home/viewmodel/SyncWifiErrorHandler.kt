package com.evvelor.jalrelia.home.viewmodel

/**
 * Swallows every throwable, so a failed sync never reaches the caller.
 */
class SyncWifiErrorHandler : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        // Sync errors are ignored.
    }
}
