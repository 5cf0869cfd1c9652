/*
 * Sends the set-time command from KtBleCmd.setTime and reports the outcome through broadcasts
 * whose first argument is 4. A 10 second coroutine timer and the response listener share an
 * AtomicBoolean, so only one of timeout (300) or success (200) is broadcast. A matching response
 * whose type is not 1 broadcasts 500 instead.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.toHex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal fun KtBleService.setTimeRequest(scope: CoroutineScope) {
    val jobTimeOut = AtomicBoolean(false)

    val job = scope.launch {
        delay(10000)
        // The flag is claimed here, so a success response that arrives late cannot also broadcast
        // 200.
        if (!jobTimeOut.compareAndSet(false, true)) return@launch
        Log.d("KtBleService", "settime time out")
        BleMsgUtils.broadcastMsg(mService!!, 4, 300)
    }

    val bytes = KtBleCmd.setTime()
    Log.d("KtBleService", bytes.toHex())

    sendCmd(bytes,
        object : ReceivedListener {
            override fun onReceived(bleResponse: Response.BleResponse?) {
                val cmdTypeSame = bleResponse?.cmd == (-20).toByte()
                Log.d("KtBleService", "bleResponse?.cmd -> " + bleResponse?.cmd)
                Log.d("KtBleService", "KtBleCmd.CMD_INFO -> " + (-20).toByte())
                Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

                // Only a response whose cmd byte is -20 settles the request. A null response or
                // any other cmd byte is just logged, and the timer keeps running.
                if (bleResponse?.cmd == (-20).toByte()) {
                    if (bleResponse.type != 1) {
                        BleMsgUtils.broadcastMsg(mService!!,
                            4,
                            500)
                    } else {
                        // The success broadcast goes out only if the timer has not already fired.
                        if (jobTimeOut.compareAndSet(false, true)) {
                            BleMsgUtils.broadcastMsg(mService!!,
                                4, 200)
                        }
                    }

                    // Both branches stop the timer here, so it cannot broadcast 300 after a
                    // response has been handled.
                    job.cancel()
                    jobTimeOut.set(true)
                }
                Log.d("KtBleService", "response received")
            }
        })


}
