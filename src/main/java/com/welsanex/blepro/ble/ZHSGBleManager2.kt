/*
 * Sets up a connection on a single service that holds both the write and the notify
 * characteristic, storing the three UUIDs in the base fields. Its request queue asks for an MTU of
 * 247 and high connection priority; unlike ZHSGBleManager, it does not enable notifications
 * itself.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log

import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.utils.LepuBleLog

import java.util.UUID

import no.nordicsemi.android.ble.RequestQueue

class ZHSGBleManager2(context: Context) : LpBleManager(context) {

    override fun initUUID() {
        service_uuid = UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB")
        write_uuid = UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB")
        notify_uuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")

        LepuBleLog.d("ZHSGBleManager2 initUUID")
    }
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        // A refused MTU only logs a warning, and the priority request still follows.
        requestQueue.add(requestMtu(247)
            .with { device, mtu -> log(Log.INFO, "ZHSGBleManager2 MTU set to $mtu") }
            .fail { device, mtu -> log(Log.WARN, "ZHSGBleManager2 Requested MTU not supported: $mtu") }
        ).add(requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH))

        LepuBleLog.d("ZHSGBleManager2 dealReqQueue")

        return requestQueue
    }
}
