/*
 * Sends the real-time data command and races it against a timeout coroutine. Both sides share one
 * done flag.
 */
package com.evvelor.ktble.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetRtDataCoroutine(
    private val service: KtBleService,
) {
    fun run(scope: CoroutineScope) {

        /**
         * Timeout
         * */

        val done = Ref.BooleanRef()
        val timeout = scope.launch {
            GetRtDataTimeout(done = done, service = service).run()
        }


        /**
         * Do the task
         * */

        val getRtData = KtBleCmd.getRtData()
        // The timeout is launched first because the listener needs its Job to cancel the timer
        // once a reply arrives.
        service.sendCmd(getRtData, RtDataListener(service, done, timeout))
    }
}
