package com.evvelor.lib.jalrelia.listener;

import android.bluetooth.BluetoothDevice;

/**
 * What the scan screens hear from the activity that owns the BLE link.
 */
public interface BleScanCallback {

    void onDeviceFound(BluetoothDevice device, byte[] scanRecord);

    void onConnectEvent(boolean connected);

    void onServiceDiscovered(BluetoothDevice device);
}
