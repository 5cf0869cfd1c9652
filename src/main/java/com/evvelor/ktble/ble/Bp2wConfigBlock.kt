/*
 * Builds the command from the Bp2wConfig, launches a timeout coroutine in the caller's scope and
 * sends the command. The response listener shares the timeout's done flag and Job.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.bpw.Bp2wConfig
import com.evvelor.ktble.util.toHex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Bp2wConfigBlock(
    private val config: Bp2wConfig,
    private val service: KtBleService
) {
    fun run(coroutine: CoroutineScope) {
        val done = Ref.BooleanRef()
        // The timeout is launched before sending, so the listener always has a Job to cancel, even
        // if the reply comes back at once.
        val timeout = coroutine.launch {
            Bp2wConfigTimeout(done, service).run()
        }
        val bp2wConfig = KtBleCmd.BP2WifiCmd.setBp2wConfig(config)
        Log.d("KtBleService", bp2wConfig.toHex())
        val r = Bp2wConfigResponseListener(done, service, timeout)
        service.sendCmd(
            bp2wConfig, r
        )
    }

}
