/*
 * Sends the setConfig command built from switchState after launching a SetConfigTimeout in the
 * caller's scope. The listener gets the same done flag and Job, so it can cancel the three-second
 * timeout.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.util.toHex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetConfigBlock(
    private val switchState: Boolean,
    private val service: KtBleService
) {
    fun run(coroutine: CoroutineScope) {
        val done = Ref.BooleanRef()
        // The timeout is started before the send, so a quick reply always finds a Job to cancel.
        val timeout =
            coroutine.launch { SetConfigTimeout(done, service).run() }
        val setConfig = KtBleCmd.setConfig(switchState)
        Log.d("KtBleService", setConfig.toHex())
        val r = SetConfigResponseListener(service, done, timeout)
        service.sendCmd(
            setConfig, r
        )
    }

}
