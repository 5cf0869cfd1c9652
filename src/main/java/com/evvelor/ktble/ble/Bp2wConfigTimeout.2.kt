package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class Bp2wConfigTimeout(
    private val done: Ref.BooleanRef,
    private val service: KtBleService
) {
    // Reports a timeout unless cancelled by the response listener within 3 s
    suspend fun run() {
        // Cancellation interrupts delay, so a cancelled job neither sets done nor broadcasts 300.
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
