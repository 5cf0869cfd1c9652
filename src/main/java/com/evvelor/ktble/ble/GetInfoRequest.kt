/*
 * Fetches device information and reports via BleMsgUtils.broadcastMsg under message 3: code 200
 * with a BleDeviceInfo parsed from the reply and the service's device name, 500 for a reply to
 * command byte -31 whose type is not 1, or 300 if 10 seconds pass first. The timer coroutine and
 * the reply listener share an AtomicBoolean, and compareAndSet lets only the first of them
 * broadcast its result.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.baselib.dto.BleDeviceInfo
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean


suspend fun CoroutineScope.requestInfo(service: KtBleService) {
    val timeOut = AtomicBoolean(false)

    val job = launch {
        delay(10000)

        if (!timeOut.compareAndSet(false, true)) return@launch
        Log.d(TAG, "get info time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 3, 300)
    }

    val cmd = KtBleCmd.getInfo()

    service.sendCmd(cmd, object: ReceivedListener {
        override fun onReceived(bleResponse: Response.BleResponse?) {
            val cmdTypeSame = bleResponse?.cmd?.run {
                this == (-31).toByte()
            }?: false
            // True when the type differs from 1, which takes the 500 branch below; a null reply or
            // type gives false.
            val isResponseValid = bleResponse?.type?.run {
                this != 1
            }?: false

            Log.d(TAG, "bleResponse?.cmd -> ${bleResponse?.cmd}")
            Log.d(TAG, "KtBleCmd.CMD_INFO -> ${(-31).toByte()}")
            Log.d(TAG, "cmdTypeSame -> $cmdTypeSame")

            bleResponse?.cmd?.run {
                if (this == (-31).toByte()) {
                    Log.d(TAG, "isResponseValid == $isResponseValid")
                    if (isResponseValid) {
                        BleMsgUtils.broadcastMsg(service.mService!!, 3, 500)
                    } else {
                        val info = BleDeviceInfo(bleResponse.content, service.deviceName)
                        Log.d(TAG, info.toString())

                        // 未超时才广播结果
                        if (timeOut.compareAndSet(false, true)) {
                            Log.d(TAG, "Service: get info BleMsgUtils.broadcastMsg BleMsg.MSG_GET_INFO BleMsg.CODE_SUCCESS")
                            BleMsgUtils.broadcastMsg(
                                service.mService!!,
                                3,
                                200,
                                info
                            )
                        }
                    }

                    // Cancelling the timer and setting the flag after both branches keeps a late
                    // timeout from also broadcasting 300.
                    job.cancel()
                    timeOut.set(true)
                }
            }

            Log.d(TAG, "Service: get info response received")
        }

    })
}
