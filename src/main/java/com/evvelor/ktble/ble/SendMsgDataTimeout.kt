/*
 * Waits 2 seconds, then sets done and broadcasts status 300 for msgType, unless the coroutine
 * running it is cancelled first.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun sendMsgDataTimeout(
    done: Ref.BooleanRef,
    service: KtBleService,
    msgType: Int
) {
    delay(2000L)
    done.element = true
    Log.d("KtBleService", "get real time state time out")
    BleMsgUtils.broadcastMsg(
        service.mService!!,
        msgType,
        300
    )
}
