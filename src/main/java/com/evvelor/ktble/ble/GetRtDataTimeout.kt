/*
 * Waits one second, then sets the shared done flag and broadcasts status 300 under code 6.
 * Cancelling the job during the delay skips both steps.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class GetRtDataTimeout(
    private val done: Ref.BooleanRef,
    private val service: KtBleService,
) {
    suspend fun run() {
        delay(1000) // if no response within specific time
        done.element = true
        Log.d("KtBleService", "get real time data time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 6, 300)
    }
}
