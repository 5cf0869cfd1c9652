/*
 * Declares a top-level suspend error handler that ignores its throwable and returns.
 */
package com.evvelor.jalrelia.history.bloodOxy

suspend fun closePopupError(e: Throwable) {}
