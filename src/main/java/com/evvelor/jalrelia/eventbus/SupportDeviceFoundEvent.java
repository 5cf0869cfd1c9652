package com.evvelor.jalrelia.eventbus;

import android.bluetooth.BluetoothDevice;

/**
 * A supported device seen by the scan, with the raw advertising record it sent.
 */
public class SupportDeviceFoundEvent {

    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public SupportDeviceFoundEvent(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
