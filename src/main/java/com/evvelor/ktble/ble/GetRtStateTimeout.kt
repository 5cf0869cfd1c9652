/*
 * Waits three seconds, then sets the shared done flag before broadcasting status 300 under code 8,
 * so a late reply's data is suppressed.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class GetRtStateTimeout(
    private val done: Ref.BooleanRef,
    private val service: KtBleService,
) {
    suspend fun run() {
        delay(3000) // if no response within specific time
        done.element = true
        Log.d("KtBleService", "get real time state time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 8, 300)
    }
}
