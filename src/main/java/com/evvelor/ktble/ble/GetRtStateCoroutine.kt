/*
 * Sends the real-time state command and races it against a three-second timeout coroutine. The
 * reply listener and the timer share one done flag.
 */
package com.evvelor.ktble.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetRtStateCoroutine(
    private val service: KtBleService,
) {
    fun run(scope: CoroutineScope) {

        /**
         * Timeout
         * */

        val done = Ref.BooleanRef()
        val timeout = scope.launch {
            GetRtStateTimeout(done = done, service = service).run()
        }


        /**
         * Do the task
         * */

        val getRtState = KtBleCmd.getRtState()
        // The Job from the earlier launch is handed over so the listener can stop the timer.
        service.sendCmd(getRtState, GetRtStateListener(service, done, timeout))
    }
}
