/*
 * Sets up this device's link on the Nordic BLE library: initUUID gives the base manager the
 * service, write and notify UUIDs, and dealReqQueue appends an MTU and connection-priority request
 * to the connection setup queue it is handed.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

/** Data service 0x6E400001: commands to ...0002, notifications from ...0003. */
class Pf10Aw1BleManager(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        write_uuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        notify_uuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        LepuBleLog.d("Pf10Aw1BleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // An ATT MTU of 247 leaves 244 bytes of payload per write or notification.
        requestQueue.add(requestMtu(247)
            .with { _, mtu -> log(Log.INFO, "Pf10Aw1BleManager MTU set to $mtu") }
            .fail { _, status -> log(Log.WARN, "Pf10Aw1BleManager Requested MTU not supported: $status") })
            .add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))
        return requestQueue
    }
}
