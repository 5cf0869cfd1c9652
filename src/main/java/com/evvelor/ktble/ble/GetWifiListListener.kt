/*
 * Handles the reply to the Wi-Fi list command, cmd byte 17, and reports under code 101. Type 1
 * broadcasts the content with status 200, type -1 gives status 700, and any other type gives
 * status 500.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Takes done before service, the reverse of the other listeners' parameter order.
 */
class GetWifiListListener(
    private val done: Ref.BooleanRef,
    private val service: KtBleService,
    private val timeout: Job,
) : ReceivedListener {
    override fun onReceived(bleResponse: Response.BleResponse?) {

        // response cmd
        val responseCmd = bleResponse?.cmd

        // cmd type
        val cmdTypeSame = responseCmd == 17.toByte()
        Log.d("KtBleService", "bleResponse?.cmd -> $responseCmd")
        Log.d("KtBleService", "KtBleCmd.CMD_INFO -> ${17.toByte()}")
        Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")

        // Only a reply with cmd 17 ends the wait. Other or null responses leave the timeout armed.
        if (responseCmd == 17.toByte()) {
            when (bleResponse!!.type) {
                1 -> {

                    // got data
                    val content = bleResponse.content
                    Log.d("KtBleService", content.toString())

                    if (!done.element) {

                        // broadcast wifi list
                        BleMsgUtils.broadcastMsg(
                            service.mService!!,
                            101,
                            200,
                            content
                        )
                    }
                }

                -1 -> {
                    // Type -1 is reported even when done is already true, since only the type-1
                    // branch checks the flag.
                    BleMsgUtils.broadcastMsg(service.mService!!, 101, 700)
                }

                else -> {

                    // got but not useful cmd
                    BleMsgUtils.broadcastMsg(service.mService!!, 101, 500)
                }
            }

            // whatever response type we got, cancel the timeout
            timeout.cancel()
            // Setting done here also suppresses the data from any further cmd-17 reply of type 1
            // for this request.
            done.element = true
        }

        Log.d("KtBleService", "get wifi list response received")

    }
}
