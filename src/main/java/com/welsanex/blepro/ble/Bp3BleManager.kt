/*
 * Configures the BLE link for the Bp3 device. initUUID supplies the service, write and notify
 * characteristic UUIDs. dealReqQueue appends link-setup requests to the queue passed in by the
 * LpBleManager base. Which requests are added depends on the shared LpWorkManager.support2MPhy
 * flag, so that flag must be set before this queue is built.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.util.Log

import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.base.LpWorkManager
import com.welsanex.blepro.utils.LepuBleLog

import java.util.UUID

import no.nordicsemi.android.ble.RequestQueue

class Bp3BleManager(context: Context)  : LpBleManager(context) {

    /**
     * The base class uses these inherited fields to locate the service and its write and notify
     * characteristics.
     */
    override fun initUUID() {
        service_uuid = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339")
        write_uuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        notify_uuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")

        LepuBleLog.d("Bp3BleManager initUUID ")
    }

    /**
     * Mutates the queue it is given and returns that same instance. Both branches request an MTU
     * of 247, which gives 244 payload bytes per packet, and end with balanced connection priority.
     * They differ only in the PHY step.
     */
    override fun dealReqQueue(requestQueue: RequestQueue): RequestQueue {
        //2M
        if (LpWorkManager.support2MPhy) {
            // When 2M PHY is supported, the 2M PHY preference for transmit and receive is queued
            // between the MTU and priority requests. A rejected MTU or PHY only logs a warning
            // here.
            requestQueue
                .add(requestMtu(247).with { _: BluetoothDevice?, mtu: Int ->
                    log(Log.INFO, "Bp3BleManager MTU set to $mtu")
                }.fail { _: BluetoothDevice?, status: Int ->
                    log(Log.WARN, "Bp3BleManager Requested MTU not supported: $status")
                })
                .add(setPreferredPhy(
                    BluetoothDevice.PHY_LE_2M_MASK,  // TX
                    BluetoothDevice.PHY_LE_2M_MASK,  // RX
                    BluetoothDevice.PHY_OPTION_NO_PREFERRED
                ).fail { _: BluetoothDevice?, status: Int ->
                    log(Log.WARN, "Bp3BleManager Requested PHY not supported: $status")
                })

                .add(
                    requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                )
        }else{
            // Without 2M PHY support, the PHY request is left out and the link keeps whatever PHY
            // it already has.
            requestQueue
                .add(requestMtu(247).with { _: BluetoothDevice?, mtu: Int ->
                    log(Log.INFO, "Bp3BleManager MTU set to $mtu")
                }.fail { _: BluetoothDevice?, status: Int ->
                    log(Log.WARN, "Bp3BleManager Requested MTU not supported: $status")
                })

                .add(
                    requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
                )
        }

        LepuBleLog.d("Bp3BleManager dealReqQueue ")
        return requestQueue
    }
}
