package com.evvelor.jalrelia.eventbus;

import android.bluetooth.BluetoothDevice;

/**
 * A link request or result for the DuoEK/VBeat family, handled by the main screen's BleService.
 * key says which: "address_link" links the device with this MAC address, "action_link" the given
 * device, and "link_error" reports a failed link. deviceType is the model, deviceName the
 * scanned name.
 */
public class ER2LinkEvent {

    private final String key;
    private String address;
    private BluetoothDevice device;
    private int deviceType;
    private String deviceName;

    public ER2LinkEvent(String key) {
        this.key = key;
    }

    public ER2LinkEvent(String key, String address) {
        this.key = key;
        this.address = address;
    }

    public ER2LinkEvent(String key, BluetoothDevice device) {
        this.key = key;
        this.device = device;
    }

    public String getKey() {
        return key;
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
