/*
 * Handles the device's reply to a get-BP2W-config request and reports the outcome under code 105.
 * It shares a BooleanRef flag and a timer Job with the coroutine started by requestBp2wConfig.
 * This way, whichever of the reply or the timeout arrives first marks the exchange done.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Listener for the BP2W config response.
 */
class Bp2wConfigListener(private val service: KtBleService, private val done: Ref.BooleanRef, private val timeout: Job) :
    ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdTypeSame = bleResponse?.cmd == 0.toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${0.toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
        // Null replies and replies with any other cmd byte are only logged and leave the timer
        // running.
        if (bleResponse?.cmd == 0.toByte()) {
            if (bleResponse.type != 1) {
                BleMsgUtils.broadcastMsg(service.mService!!, 105, 500)
            } else {
                val content = bleResponse.content
                Log.d("KtBleService", content.toString())
                // A reply arriving after bp2wConfigTimeout has set done does not also report 200.
                if (!done.element) {
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        105,
                        200,
                        content
                    )
                }

            }

            // Cancelling ends the timeout's delay so it does not broadcast 300 for an answered
            // request.
            timeout.cancel()
            done.element = true
        }
        Log.d("KtBleService", "get bp2w config response received")
    }
}
