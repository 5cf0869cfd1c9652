/*
 * Builds the command for the service's model and msgType, then sends it. When needCallback is
 * true, a timeout coroutine is launched and a SendMsgDataCallback sharing its flag and Job is
 * attached. Otherwise the command goes out with no callback.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.util.bytesToHex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMsgDataBlock(
    val service: KtBleService,
    val msgType: Int,
    val needCallback: Boolean
) {
    fun run(coroutine: CoroutineScope) {
        val sendMsgData = BleCmd.getCmd(service.model, msgType);
        Log.d("KtBleService", "sendMsgData cmd == ${bytesToHex(sendMsgData)}")
        if (needCallback) {
            var out = Ref.BooleanRef()
            val timeout = coroutine.launch {
                sendMsgDataTimeout(out, service, msgType)
            }
            val callback =
                SendMsgDataCallback(service, msgType, out, timeout)
            service.sendCmdData(sendMsgData, callback)
        } else {
            service.sendCmdData(sendMsgData, null)
        }
    }

}
