/*
 * Timeout coroutines for BP2W config exchanges: each waits, then sets the shared done flag and
 * broadcasts code 300, unless its Job is cancelled during the delay.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Five-second wait for the get-config reply, reported under 105 like Bp2wConfigListener.
 */
internal suspend fun bp2wConfigTimeout(done: Ref.BooleanRef, service: KtBleService) {
    delay(5000)
    done.element = true
    Log.d("KtBleService", "get bp2w config time out")
    BleMsgUtils.broadcastMsg(service.mService!!, 105, 300)
}

/**
 * The set-config counterpart reports under code 104.
 */
class Bp2wConfigTimeout(
    private val done: Ref.BooleanRef,
    private val service: KtBleService
) {
    // Reports a timeout unless cancelled by the response listener within 3 s
    suspend fun run() {
        delay(3000L)
        done.element = true
        Log.d("KtBleService", "set bp2w config time out")
        BleMsgUtils.broadcastMsg(
            service.mService!!,
            104,
            300
        )

    }

}
