package com.evvelor.jalrelia.eventbus;

import com.evvelor.baselib.obj.Bluetooth;

/**
 * A device found by the scan: key says how ("support_device_found" for any supported model,
 * "pair_device_found" for one ready to pair), bluetooth is the device.
 */
public class BluetoothFoundEvent {

    private final String key;
    private final Bluetooth bluetooth;

    public BluetoothFoundEvent(String key, Bluetooth bluetooth) {
        this.key = key;
        this.bluetooth = bluetooth;
    }

    public String getKey() {
        return key;
    }

    public Bluetooth getBluetooth() {
        return bluetooth;
    }
}
