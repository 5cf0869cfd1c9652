/*
 * Handles the factory reset reply, matched by cmd byte -29. Type 1 broadcasts code 10 with 200 if
 * the timeout hasn't fired yet. Any other type broadcasts 10 with 500. Either way the timer Job is
 * cancelled and the shared done flag set.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Listener for the factory reset response.
 */
class FactoryResetListener(private val service: KtBleService, private val done: Ref.BooleanRef, private val timeout: Job) :
    ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdTypeSame = bleResponse?.cmd == (-29).toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${(-29).toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

        if (bleResponse?.cmd == (-29).toByte()) {
            if (bleResponse.type != 1) {
                //  returned with failure response
                BleMsgUtils.broadcastMsg(service.mService!!, 10, 500)
            } else {
                if (!done.element) {
                    // Unlike the config listeners, no reply content is forwarded.
                    BleMsgUtils.broadcastMsg(service.mService!!, 10, 200)
                }

            }

            timeout.cancel()
            done.element = true
        }
        Log.d("KtBleService", "response received")
    }
}
