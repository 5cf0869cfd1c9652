package com.evvelor.jalrelia.history.bloodOxy

/**
 * Ignores the throwable, so a failure passed here changes no state.
 */
suspend fun closePopup2(e: Throwable) {}
