/*
 * Declares a top-level suspend handler that discards its throwable and does nothing.
 */
package com.evvelor.jalrelia.history.bloodOxy

suspend fun detailPopupError(it: Throwable) {}
