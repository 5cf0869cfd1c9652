/*
 * Listens for data that finishes a pending request. When BleCmd, using the service's model, finds
 * that the bytes carry message type msgType, it broadcasts 200 together with the bytes, cancels
 * the shared timeout job and sets done.
 */
package com.evvelor.ktble.ble

import com.evvelor.ktble.ble.objs.ReceivedDataListener
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class SendMsgDataCallback(
    private val service: KtBleService,
    private val msgType: Int,
    private val done: Ref.BooleanRef,
    private val timeout: Job
) : ReceivedDataListener {
    override fun onReceived(bytes: ByteArray) {
        if (BleCmd.getMsgType(service.model, bytes) == msgType) {
            // Once done is set, by the timeout or by an earlier match, later matching data is
            // dropped.
            if (!done.element) {
                BleMsgUtils.broadcastMsg(
                    service.mService!!,
                    msgType,
                    200,
                    bytes
                )
                timeout.cancel()
                done.element = true
            }
        }
    }

}
