/*
 * Declares the two listener types that T31OptionHelper calls back on.
 */
package com.rensavik.t31sdk.helper

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

/**
 * Callbacks of the T31 thermometer's BLE link.
 */
interface IBleOptionHelper {

    /**
     * Called from the GATT callback on STATE_CONNECTED and STATE_DISCONNECTED; the device may be
     * null.
     */
    interface OnConnectionStateChangeListener {
        fun connected(device: BluetoothDevice?)
        fun disconnected(device: BluetoothDevice?)
    }

    /**
     * Receives read, write and notification events forwarded unchanged from BluetoothGattCallback.
     */
    interface OnCharacteristicListener {
        fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int)
        fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int)
        fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?)
    }
}
