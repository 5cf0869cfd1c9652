/*
 * Waits for time plus a margin, then sets fileDone and broadcasts 5/300. For example, 50 waits 300
 * ms and 2000 waits 2010 ms.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun downloadFileTimeout(time: Int, fileDone: Ref.BooleanRef, service: KtBleService) {
    if (time < 100) {
        delay((time + 250).toLong())
    } else {
        delay((time + 10).toLong())
    }
    fileDone.element = true
    Log.d("KtBleService", "download file time out")
    BleMsgUtils.broadcastMsg(service.mService!!, 5, 300)
}
