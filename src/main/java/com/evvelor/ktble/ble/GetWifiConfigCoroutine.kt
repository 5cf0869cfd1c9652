/*
 * Sends the Wi-Fi config read command built by KtBleCmd.BP2WifiCmd and starts a ten-second timeout
 * alongside it. Both share one done flag.
 */
package com.evvelor.ktble.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetWifiConfigCoroutine(
    private val service: KtBleService,
) {
    fun run(scope: CoroutineScope) {

        /**
         * Timeout
         * */

        val done = Ref.BooleanRef()
        val timeout = scope.launch {
            GetWifiConfigTimeout(done = done, service = service).run()
        }


        /**
         * Do the task
         * */

        val getWifiConfig = KtBleCmd.BP2WifiCmd.getWifiConfig()
        // Passing the launched Job lets the listener cancel the pending timeout.
        service.sendCmd(getWifiConfig, GetWifiConfigListener(service, done, timeout))
    }
}
