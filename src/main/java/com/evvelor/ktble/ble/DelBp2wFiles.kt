/*
 * Sends the delete-files command and reports its outcome as broadcast code 106, racing the
 * device's reply against a 3-second timeout coroutine. A shared BooleanRef records that one side
 * has finished.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.toHex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.runDelBp2wFiles(service: KtBleService) {
    val delFileDone = Ref.BooleanRef()

    // Launched before the command is sent, so a missing reply still yields status 300 after 3000
    // ms.
    val delFileTimeout = launch {
        delay(3000)
        delFileDone.element = true
        Log.d("KtBleService", "del bp2w files time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 106, 300)
    }

    val cmd = KtBleCmd.BP2WifiCmd.delBp2wFiles()
    Log.d("KtBleService", cmd.toHex())
    service.sendCmd(cmd, object : ReceivedListener {
        override fun onReceived(bleResponse: Response.BleResponse?) {
            val cmdTypeSame = bleResponse?.cmd == (-8).toByte()
            Log.d("KtBleService", "bleResponse?.cmd -> ${bleResponse?.cmd}")
            Log.d("KtBleService", "KtBleCmd.CMD_INFO -> -8")
            Log.d("KtBleService", "cmdTypeSame -> $cmdTypeSame")
            // Only replies whose cmd byte is -8 end the wait. Other replies are logged and
            // ignored, and the timeout keeps running.
            if (bleResponse?.cmd == (-8).toByte()) {
                if (bleResponse.type != 1) {
                    BleMsgUtils.broadcastMsg(service.mService!!, 106, 500)
                } else {
                    // Suppresses the 200 status if the timeout has already fired and reported 300.
                    if (!delFileDone.element) {
                        BleMsgUtils.broadcastMsg(service.mService!!, 106, 200)
                    }
                }
                delFileTimeout.cancel()
                delFileDone.element = true
            }

            Log.d("KtBleService", "set bp2w config response received")
        }
    })

}
