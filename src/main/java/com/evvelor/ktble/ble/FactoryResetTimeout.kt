/*
 * Ten-second fallback for a factory reset: unless cancelled, it marks done and broadcasts code 10
 * with 300.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun factoryResetTimeout(done: Ref.BooleanRef, service: KtBleService) {
    delay(10000)
    done.element = true
    Log.d("KtBleService", "factory reset time out")
    BleMsgUtils.broadcastMsg(service.mService!!, 10, 300)
}
