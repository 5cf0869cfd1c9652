/*
 * Same shape as NotifyListener, under its own method name onNotifySi.
 */
package com.welsanex.blepro.base

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.data.Data

interface NotifyListenerSi {
    fun onNotifySi(device: BluetoothDevice?, data: Data)
}
