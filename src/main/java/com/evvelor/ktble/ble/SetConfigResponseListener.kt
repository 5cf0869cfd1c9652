/*
 * Handles the reply to setConfig. A reply whose cmd is CMD_INFO broadcasts code 9 with 200 for
 * type 1, or 500 for any other type. It then cancels the timeout and sets done.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class SetConfigResponseListener(
    private val service: KtBleService,
    private val done: Ref.BooleanRef,
    private val timeout: Job
) : ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdTypeSame = bleResponse?.cmd == KtBleCmd.CMD_INFO
        Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${KtBleCmd.CMD_INFO}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
        // A null reply or a reply for another command is ignored. In that case SetConfigTimeout
        // still broadcasts 300 after its 3000 ms delay.
        if (bleResponse?.cmd == KtBleCmd.CMD_INFO) {
            if (bleResponse.type == 1) {
                // Success is only reported if the timeout has not fired yet
                if (!done.element) {
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        9,
                        200
                    )
                }
            } else {
                // The 500 broadcast is sent even if the timeout has already set done and broadcast
                // 300.
                BleMsgUtils.broadcastMsg(service.mService!!, 9, 500)
            }
            timeout.cancel()
            done.element = true
        }
        Log.d("KtBleService", "response received")
    }

}
