/*
 * Handles replies to the real-time state command. A cmd-6 reply of type 1 is parsed and broadcast
 * under code 8 with status 200, and any other type gives status 500. Either way, the paired
 * timeout job is cancelled and the shared done flag is set.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.KtBleRtState
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GetRtStateListener(
    private val service: KtBleService,
    private val done: Ref.BooleanRef,
    private val timeout: Job,
) : ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {

        // response cmd
        val responseCmd = bleResponse?.cmd

        // cmd type
        val cmdTypeSame = responseCmd == 6.toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> $responseCmd")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${6.toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

        // Replies whose cmd byte is not 6, including a null response, fall through untouched and
        // leave the timer running.
        if (responseCmd == 6.toByte()) {
            when (bleResponse!!.type) {
                1 -> {

                    // got data
                    val ktRtState = KtBleRtState(bleResponse.content)
                    Log.d("KtBleService", ktRtState.toString())

                    // Suppose the reply comes at 3500 ms, after the 3000 ms timeout has fired.
                    // Then done is already true and the late data is not broadcast after the
                    // timeout status.
                    if (!done.element) {
                        BleMsgUtils.broadcastMsg(
                            service.mService!!,
                            8,
                            200,
                            ktRtState
                        )
                    }
                }

                else -> {

                    // got but not useful cmd
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        8,
                        500
                    )
                }
            }

            // whatever response type we got, cancel the timeout
            timeout.cancel()
            done.element = true
        }

        Log.d("KtBleService", "response received")

    }
}
