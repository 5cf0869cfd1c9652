package com.evvelor.lib.jalrelia.eventbusevent;

import android.bluetooth.BluetoothDevice;

/**
 * Posted when an O2 device has been linked.
 */
public class O2DeviceLinkedEvent {
    private BluetoothDevice device;

    public O2DeviceLinkedEvent(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
