/*
 * Sets up a Nordic BLE manager for one device model: it assigns the GATT service and
 * characteristic UUIDs, then adds an MTU request of 247 and a high connection-priority request to
 * the given queue and returns that queue.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.RequestQueue

class Cmb590611BleManager(context: Context) : LpBleManager(context) {
    override fun initUUID() {
        service_uuid = UUID.fromString("0000d459-0000-1000-8000-00805f9b34fb")
        write_uuid = UUID.fromString("00000013-0000-1000-8000-00805f9b34fb")
        notify_uuid = UUID.fromString("00000014-0000-1000-8000-00805f9b34fb")
        indicate_uuid = UUID.fromString("00000015-0000-1000-8000-00805f9b34fb")

        LepuBleLog.d("Cmb590611BleManager initUUID")
    }

    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {

        // A failed MTU request only logs a warning. The queue keeps going at the current MTU, and
        // the priority request, added second, runs after the MTU step.
        requestQueue.add(
            requestMtu(247)
                .with { _: BluetoothDevice, mtu: Int ->
                    log(Log.INFO, "Cmb590611BleManager MTU set to $mtu")
                }
                .fail { _: BluetoothDevice, status: Int ->
                    log(Log.WARN, "Cmb590611BleManager Requested MTU not supported: $status")
                }
        )
            .add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))
        LepuBleLog.d("Cmb590611BleManager dealReqQueue")
        return requestQueue
    }
}
