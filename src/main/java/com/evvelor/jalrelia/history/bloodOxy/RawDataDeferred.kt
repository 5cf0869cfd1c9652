/*
 * Starts reading a whole file into memory on the IO dispatcher within the given scope and returns
 * the pending bytes.
 */
package com.evvelor.jalrelia.history.bloodOxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

fun rawDataDeferred(scope: CoroutineScope, spo2File: File): Deferred<ByteArray> = scope.async(
    Dispatchers.IO) {
    spo2File.readBytes()
}
