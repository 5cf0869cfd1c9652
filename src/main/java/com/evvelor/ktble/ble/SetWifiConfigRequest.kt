/*
 * Sends a Wi-Fi configuration built from the given Config and reports the outcome through
 * broadcasts whose first argument is 102. The same race as the other requests applies: a 10 second
 * coroutine timer and the response listener share an AtomicBoolean, so the timeout (300) and the
 * success (200, which carries the response content) are never both sent. A matching response whose
 * type is not 1 broadcasts 500.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.bpw.Config
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal fun KtBleService.setWifiConfigRequest(config: Config, scope:CoroutineScope) {
    val jobTimeOut = AtomicBoolean(false)

    // job wifi time out 10 sec
    val job = scope.launch {
        delay(10000)
        // Broadcasts 300 only if no matching response has already claimed the flag.
        if (!jobTimeOut.compareAndSet(false, true)) return@launch
        Log.d("KtBleService", "set wifi config time out")
        BleMsgUtils.broadcastMsg(mService!!, 102, 300)
    }
    Log.d("KtBleService", "setWifiConfig server.serverPort -> " + config.server.serverPort)
    val bytes = KtBleCmd.BP2WifiCmd.setWifiConfig(config)


    sendCmd(bytes, object : ReceivedListener {
        override fun onReceived(bleResponse: Response.BleResponse?) {
            val cmdTypeSame = bleResponse?.cmd == 18.toByte()
            Log.d("KtBleService", "bleResponse?.cmd -> " + bleResponse?.cmd)
            Log.d("KtBleService", "KtBleCmd.CMD_INFO -> " + 18.toByte())
            Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

            // Only a response with cmd byte 18 settles the request. A null response or any other
            // cmd byte is logged and ignored, so the timer still runs.
            if (bleResponse?.cmd == 18.toByte()) {
                if (bleResponse.type != 1) {
                    BleMsgUtils.broadcastMsg(mService!!, 102,
                        500)
                } else {
                    val content = bleResponse.content
                    Log.d("KtBleService", content.toString())
                    // The response content is passed along with 200, but only if the timer has not
                    // already fired.
                    if (jobTimeOut.compareAndSet(false, true)) {
                        BleMsgUtils.broadcastMsg(mService!!, 102, 200,
                            content)
                    }
                }
                // After either branch, cancelling the job and setting the flag stops a later
                // timeout broadcast.
                job.cancel()
                jobTimeOut.set(true)
            }
            Log.d("KtBleService", "set wifi config response received")
        }
    })


}
