/*
 * Points the shared LpBleManager connection at the massager's service and characteristics, and
 * queues an MTU request of 23 after connecting; a refused MTU is only logged.
 */
package com.welsanex.blepro.ble

import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

/** LEM (M1) massager service FFB0: commands to FFB1, notifications from FFB2; MTU 23. */
class LemBleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB")
        write_uuid = UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB")
        notify_uuid = UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB")
        LepuBleLog.d("LemBleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // 23 is the BLE default ATT MTU, which leaves 20 bytes of payload per write.
        requestQueue.add(requestMtu(23)
            .with { _, mtu -> log(Log.INFO, "LemBleManager MTU set to $mtu") }
            .fail { _, status -> log(Log.WARN, "LemBleManager Requested MTU not supported: $status") })
        return requestQueue
    }
}
