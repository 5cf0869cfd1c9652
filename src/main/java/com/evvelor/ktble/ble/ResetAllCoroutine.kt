/*
 * Sends the reset-all command and reports the result by broadcasting message type 11 with a status
 * code: 300 after 10 seconds without a matching reply, 200 for a matching reply of type 1, and 500
 * for a matching reply of any other type. The timeout coroutine and the reply listener share the
 * done flag, and only a reply whose cmd byte is -30 cancels the timeout.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.toHex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun CoroutineScope.resetAllCoroutine(
    service: KtBleService
) {
    // Set once the request has either been answered or timed out
    val done = Ref.BooleanRef()

    // Started ahead of sendCmd so that a reply arriving at once can still cancel it.
    val timeout = launch {
        delay(10000L)
        done.element = true
        Log.d("KtBleService", "reset all time out")

        BleMsgUtils.broadcastMsg(
            service.mService!!,
            11,
            300
        )
    }

    val cmd = KtBleCmd.resetAll()
    Log.d("KtBleService", cmd.toHex())

    service.sendCmd(cmd, object : ReceivedListener {
        override fun onReceived(bleResponse: Response.BleResponse?) {
            // A null response compares unequal here, so it is ignored just like any other cmd
            // byte.
            val cmdTypeSame = bleResponse?.cmd == (-30).toByte()
            Log.d("KtBleService", "bleResponse?.cmd -> " + bleResponse?.cmd)
            Log.d("KtBleService", "KtBleCmd.CMD_INFO -> " + (-30).toByte())
            Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
            if (cmdTypeSame) {
                when (bleResponse!!.type) {
                    1 -> {

                        if(!done.element){
                            BleMsgUtils.broadcastMsg(
                                service.mService!!,
                                11,
                                200)

                        }
                    }
                    else -> {
                        BleMsgUtils.broadcastMsg(
                            service.mService!!,
                            11,
                            500)
                    }
                }
                // Cancelling here keeps the 300 timeout broadcast from following a reply that was
                // already reported.
                timeout.cancel()
                done.element = true
            }
            Log.d("KtBleService", "response received")
        }
    })
}
