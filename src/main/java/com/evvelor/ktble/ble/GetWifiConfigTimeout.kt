/*
 * Waits ten seconds, sets the shared flag, then reports status 300 under code 103. A cancel during
 * the delay stops it before either step.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class GetWifiConfigTimeout(
    private val done: Ref.BooleanRef,
    private val service: KtBleService,
) {
    suspend fun run() {
        delay(10000) // if no response within specific time
        done.element = true
        Log.d("KtBleService", "get wifi config time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 103, 300)
    }
}
