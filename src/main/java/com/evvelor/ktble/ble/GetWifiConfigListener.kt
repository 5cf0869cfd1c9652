/*
 * Handles the reply to the Wi-Fi config command. A cmd-19 reply of type 1 has its raw content
 * broadcast under code 103 with status 200, and any other type gives status 500. Any cmd-19 reply
 * cancels the timeout and sets done.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class GetWifiConfigListener(
    private val service: KtBleService,
    private val done: Ref.BooleanRef,
    private val timeout: Job,
) : ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {

        // response cmd
        val responseCmd = bleResponse?.cmd

        // cmd type
        val cmdTypeSame = responseCmd == 19.toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> $responseCmd")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${19.toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

        // A null response or another command's reply is ignored here, so the ten-second timer
        // keeps running.
        if (responseCmd == 19.toByte()) {
            when (bleResponse!!.type) {
                1 -> {

                    // got data
                    val content = bleResponse.content
                    Log.d("KtBleService", content.toString())

                    // Content is forwarded only while done is false. A reply arriving after the
                    // 10000 ms delay has already produced status 300 and is dropped.
                    if (!done.element) {
                        BleMsgUtils.broadcastMsg(
                            service.mService!!,
                            103,
                            200,
                            content
                        )
                    }
                }

                else -> {

                    // got but not useful cmd
                    BleMsgUtils.broadcastMsg(
                        service.mService!!,
                        103,
                        500,
                    )
                }
            }

            // whatever response type we got, cancel the timeout
            timeout.cancel()
            done.element = true
        }

        Log.d("KtBleService", "get wifi config response received")

    }
}
