/*
 * Configures the BLE link for the Bp2AITele device. initUUID supplies the service, write and
 * notify characteristic UUIDs, and dealReqQueue appends link-setup requests to the connection
 * queue it is handed by the LpBleManager base.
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

class Bp2AITeleBleManager(context: Context)  : LpBleManager(context) {

    companion object {
        private const val TAG = "Bp2AITeleBleManager"
    }

    /**
     * Assigns the three inherited UUID fields, which the base class relies on to pick the service
     * and characteristics.
     */
    override fun initUUID() {
        service_uuid = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E5450")
        write_uuid = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E5401")
        notify_uuid = UUID.fromString("00002760-08C2-11E1-9073-0E8AC72E5402")

        LepuBleLog.d(TAG + " initUUID ")
    }

    /**
     * Adds an MTU request for 247 and then high connection priority, and returns the same queue it
     * was given. A 247-byte MTU leaves 244 bytes of payload per write or notification (247 minus
     * the 3-byte ATT header). A refused MTU is only logged.
     */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        requestQueue.add(
            requestMtu(247).with { _: BluetoothDevice?, mtu: Int ->
                log(Log.INFO, "$TAG MTU set to $mtu")
            }.fail { _: BluetoothDevice?, status: Int ->
                log(Log.WARN, "$TAG Requested MTU not supported: $status")
            }
        )
            .add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))

        LepuBleLog.d(TAG + " dealReqQueue ")
        return requestQueue
    }
}
