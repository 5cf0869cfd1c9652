/*
 * Handles replies to the real-time data command byte 8 for a caller that owns the shared done flag
 * and timeout job. A reply of type 1 becomes KtBleRtData and is broadcast under message 6 with
 * code 200 unless done is already set; any other type broadcasts 500. Every matching reply then
 * cancels the timeout job and sets done, so later replies can no longer broadcast 200.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.KtBleRtData
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref


class RtDataListener(
    private val service: KtBleService,
    private val done: Ref.BooleanRef,
    private val timeout: Job
) : ReceivedListener {

    override fun onReceived(bleResponse: Response.BleResponse?) {
        val cmdSame = bleResponse?.cmd == 8.toByte()
        Log.d(TAG, "bleResponse?.cmd -> ${bleResponse?.cmd}")
        Log.d(TAG, "KtBleCmd.CMD_INFO -> ${8.toByte()}")
        Log.d(TAG, "cmdTypeSame -> $cmdSame")
        if (cmdSame) {
            Log.d(TAG, "onReceived KtBleCmd.CMD_BP2_RT_DATA")
            // A matching reply with a null type skips both broadcasts but still ends the wait
            // below.
            bleResponse?.type?.let {
                Log.d(TAG, "responseType -> $it")
                Log.d(TAG, "typeResponse -> ${1.toByte()}")
                val responseTypeSame = it == 1
                Log.d(TAG, "responseTypeSame -> $responseTypeSame")
                if (!responseTypeSame) {
                    BleMsgUtils.broadcastMsg(
                        service.mService!!, 6,
                        500
                    )
                } else {
                    Log.d(TAG, "onReceived KtBleCmd.CMD_BP2_RT_DATA contentSize -> ${bleResponse.content.size}")
                    val data = KtBleRtData(bleResponse.content)
                    if (!done.element) {
                        BleMsgUtils.broadcastMsg(
                            service.mService!!, 6,
                            200, data
                        )
                    }
                }
            }
            timeout.cancel()
            done.element = true

        }

        Log.d(TAG, "response received")
    }

}
