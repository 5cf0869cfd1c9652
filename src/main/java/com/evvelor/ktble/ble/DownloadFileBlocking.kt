/*
 * Runs readFileStart on the calling thread, blocking until it and its launched timer coroutine
 * finish.
 */
package com.evvelor.ktble.ble

import kotlinx.coroutines.runBlocking

internal fun KtBleService.downloadFileBlocking(time: Int, fileName: String) = runBlocking {
    readFileStart(this@downloadFileBlocking, time, fileName)
}
