/*
 * Suspending error handler that receives a Throwable and does nothing.
 */
package com.evvelor.jalrelia.home.viewmodel

private val empowerSendSuccess: suspend (Throwable) -> Unit = {

}
