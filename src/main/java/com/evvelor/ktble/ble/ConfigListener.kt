/*
 * Handles a config reply the same way Bp2wConfigListener does, but under code 14. A reply with cmd
 * 0 and type 1 sends 200 plus its content unless the timeout already set done. Any other type
 * sends 500. Both cases cancel the timer Job and set the shared flag.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Listener for the config response.
 */
class ConfigListener(private val service: KtBleService, private val done: Ref.BooleanRef, private val timeout: Job) :
    ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdTypeSame = bleResponse?.cmd == 0.toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${0.toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
        // Null or non-matching replies fall through to the final log and leave the timeout
        // pending.
        if (bleResponse?.cmd == 0.toByte()) {
            if (bleResponse.type != 1) {
                //  returned with failure response
                BleMsgUtils.broadcastMsg(service.mService!!, 14, 500)
            } else {
                val content = bleResponse.content
                Log.d("KtBleService", content.toString())
                if (!done.element) {
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        14,
                        200,
                        content
                    )
                }

            }

            // Stops the timeout so it won't broadcast 300 for a request already answered.
            timeout.cancel()
            done.element = true
        }
        Log.d("KtBleService", "response received")
    }
}
