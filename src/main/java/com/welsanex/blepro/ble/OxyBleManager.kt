/*
 * Gives the O2 family's link its GATT setup: initUUID fills the service, write and notify UUID
 * fields the base manager works with, and dealReqQueue appends a 247-byte MTU request and a high
 * connection-priority request to the queue it receives and returns it.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

/** O2 data service 14839AC4: commands to 8B00ACE7, notifications from 0734594A. */
class OxyBleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339")
        write_uuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        notify_uuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
        LepuBleLog.d("OxyBleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // The granted MTU, which can be below 247, is logged by the callback; a refused request is
        // logged as a warning with its status.
        requestQueue.add(requestMtu(247)
            .with { _, mtu -> log(Log.INFO, "OxyBleManager MTU set to $mtu") }
            .fail { _, status -> log(Log.WARN, "OxyBleManager Requested MTU not supported: $status") })
            .add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))
        // The caller gets the same queue object back, with the two requests added after whatever
        // it already held.
        return requestQueue
    }
}
