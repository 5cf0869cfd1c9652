/*
 * Sets up a BLE link for the shared base manager: initUUID fills in the service, write and notify
 * characteristic UUIDs, and dealReqQueue adds an MTU request and a connection-priority request to
 * the queue it is given.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

class OxyDingBleManager(context: Context) : LpBleManager(context) {

    /**
     * All three UUIDs use the standard Bluetooth base UUID, with the write (FE61) and notify
     * (FE62) characteristics numbered next to the service (FE60).
     */
    override fun initUUID() {
        service_uuid = UUID.fromString("0000FE60-0000-1000-8000-00805F9B34FB")
        write_uuid = UUID.fromString("0000FE61-0000-1000-8000-00805F9B34FB")
        notify_uuid = UUID.fromString("0000FE62-0000-1000-8000-00805F9B34FB")
        LepuBleLog.d("OxyDingBleManager initUUID")
    }

    /**
     * Changes the queue passed in and returns that same object. The MTU request of 247 comes
     * before the priority request, and its success and failure callbacks only write to the log.
     */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        requestQueue
            .add(requestMtu(247)
                .with { device: BluetoothDevice?, mtu: Int ->
                    log(Log.INFO, "OxyDingBleManager MTU set to $mtu")
                }
                .fail { device: BluetoothDevice?, mtu: Int ->
                    log(
                        Log.WARN,
                        "OxyDingBleManager Requested MTU not supported: $mtu"
                    )
                })
            .add(requestConnectionPriority(1))
        LepuBleLog.d("OxyDingBleManager dealReqQueue")
        return requestQueue
    }
}
