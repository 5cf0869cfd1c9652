/*
 * Requests the device configuration over the BLE service and reports the outcome with
 * BleMsgUtils.broadcastMsg under message 14: code 200 with a parsed BleConfig, 500 when a config
 * reply has another type, or 300 when none arrives within 4 seconds. A timer coroutine in the
 * caller's scope and the reply listener share one AtomicBoolean, so at most one of the 200 and 300
 * results is broadcast.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean


suspend fun CoroutineScope.requestConfig(service: KtBleService) {
    val timeOut = AtomicBoolean(false)

    val job = launch {
        delay(4000)

        // Returns silently if a reply already claimed the flag.
        if (!timeOut.compareAndSet(false, true)) return@launch
        Log.d(TAG, "get config time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 14, 300)
    }

    val cmd = KtBleCmd.getConfig()

    service.sendCmd(cmd, object : ReceivedListener{
        override fun onReceived(bleResponse: Response.BleResponse?) {
            val cmdTypeSame = bleResponse?.cmd?.run {
                this == KtBleCmd.CMD_CONFIG
            }?: false
            val responseTypeSame = bleResponse?.type?.run {
                this == 1
            }?: false

            Log.d(TAG, "bleResponse?.cmd -> ${bleResponse?.cmd}")
            Log.d(TAG, "KtBleCmd.CMD_INFO -> ${KtBleCmd.CMD_CONFIG}")
            Log.d(TAG, "cmdTypeSame -> $cmdTypeSame")

            // Replies with any other command byte fall through and leave the timer running.
            bleResponse?.cmd?.run {
                if (this == KtBleCmd.CMD_CONFIG) {
                    if (!responseTypeSame) {
                        BleMsgUtils.broadcastMsg(service.mService!!, 14, 500)
                    } else {
                        val info = BleConfig(bleResponse.content)
                        Log.d(TAG, info.toString())
                        if (timeOut.compareAndSet(false, true))
                            BleMsgUtils.broadcastMsg(service.mService!!, 14, 200, info)
                    }

                    job.cancel()
                    timeOut.set(true)
                }
            }

            Log.d(TAG, "response received")
        }

    })

}
