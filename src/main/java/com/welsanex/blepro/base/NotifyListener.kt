/*
 * Callback taking a Nordic BLE Data value and its nullable device.
 */
package com.welsanex.blepro.base

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.data.Data

interface NotifyListener {
    fun onNotify(device: BluetoothDevice?, data: Data)
}
