/*
 * Handles the device's reply to the Bp2w config command. Only a reply whose cmd equals CMD_INFO is
 * acted on. Its type is mapped to a status broadcast under code 104, and then the timeout Job is
 * cancelled and the shared done flag is set. Every broadcast dereferences service.mService with
 * !!, so it throws if that is null.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class Bp2wConfigResponseListener(
    private val done: Ref.BooleanRef,
    private val service: KtBleService,
    private val timeout: Job
) :
    ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdTypeSame = bleResponse?.cmd == KtBleCmd.CMD_INFO
        Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${KtBleCmd.CMD_INFO}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
        // A null reply or a reply for another command changes nothing here, so the timeout keeps
        // running.
        if (bleResponse?.cmd == KtBleCmd.CMD_INFO) {
            // The mapping is: type 1 gives 200, type -5 gives 700, and any other type gives 500.
            if (bleResponse.type == 1) {
                // Success is only reported if the timeout has not fired yet
                if (!done.element) {
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        104,
                        200
                    )
                }
            } else if (bleResponse.type == -5) {
                // Unlike the success branch, the 700 and 500 broadcasts are sent even when done is
                // already true.
                BleMsgUtils.broadcastMsg(
                    service.mService!!,
                    104,
                    700
                )
            } else {
                BleMsgUtils.broadcastMsg(
                    service.mService!!,
                    104,
                    500
                )
            }
            // Cancelling here stops the pending timeout coroutine after a matching reply, and it
            // also lets the runner's runBlocking return.
            timeout.cancel()
            done.element = true
        }
        Log.d("KtBleService", "set bp2w config response received")
    }

}
