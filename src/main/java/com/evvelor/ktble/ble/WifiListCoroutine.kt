/*
 * Asks for the Wi-Fi list with argument 10 and passes the reply handling to GetWifiListListener,
 * along with the shared done flag and the timeout job. Unless it is cancelled, the timeout sets
 * the flag after 15 seconds and broadcasts message type 101 with 300.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun CoroutineScope.wifiListCoroutine(service : KtBleService) {

    // Set once the request has either been answered or timed out
    val doneRef = Ref.BooleanRef()

    val timeout = launch {
        delay(15000L)
        doneRef.element = true
        Log.d("KtBleService", "get wifi list time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 101, 300)
    }

    val cmd = KtBleCmd.BP2WifiCmd.getWifiList(10)

    service.sendCmd(cmd, GetWifiListListener(doneRef, service, timeout))
}
