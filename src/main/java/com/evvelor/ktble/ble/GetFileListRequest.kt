/*
 * Asks the device for its file list and reports through BleMsgUtils.broadcastMsg under message 7:
 * code 200 with a KtBleFileList built from the reply content and the service's device name, 500
 * for a reply to command byte -15 whose type is not 1, or 300 after 3 seconds without one. The
 * 3-second timer and the reply listener race on one AtomicBoolean, and the first to set it decides
 * between the 200 and 300 broadcasts.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.KtBleFileList
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean


suspend fun CoroutineScope.requestFileList(service: KtBleService) {
    val timeOut = AtomicBoolean(false)

    val job = launch {
        delay(3000)

        if (!timeOut.compareAndSet(false, true)) return@launch
        Log.d(TAG, "get file list time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 7, 300)
    }

    val cmd = KtBleCmd.getFileList()

    service.sendCmd(cmd, object : ReceivedListener {
        override fun onReceived(bleResponse: Response.BleResponse?) {
            val cmdTypeSame = bleResponse?.cmd?.run {
                this == (-15).toByte()
            }?: false
            val responseTypeSame = bleResponse?.type?.run {
                this == 1
            }?: false

            Log.d(TAG, "bleResponse?.cmd -> ${bleResponse?.cmd}")
            Log.d(TAG, "KtBleCmd.CMD_INFO -> ${(-15).toByte()}")
            Log.d(TAG, "cmdTypeSame -> $cmdTypeSame")

            bleResponse?.cmd?.run {
                // Only a reply to command byte -15 ends the request; others are logged and
                // ignored.
                if (this == (-15).toByte()) {
                    if (!responseTypeSame) {
                        BleMsgUtils.broadcastMsg(
                            service.mService!!,
                            7,
                            500
                        )

                    } else {
                        val fileList = KtBleFileList(bleResponse.content, service.deviceName)
                        if (timeOut.compareAndSet(false, true)) {
                            BleMsgUtils.broadcastMsg(
                                service.mService!!, 7,
                                200, fileList
                            )
                        }
                    }

                    // Runs after either branch, so an error reply also stops the timeout from
                    // reporting 300.
                    job.cancel()
                    timeOut.set(true)
                }

            }

            Log.d(TAG, "response received")
        }

    })
}
