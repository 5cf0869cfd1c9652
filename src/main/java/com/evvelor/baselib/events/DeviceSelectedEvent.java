package com.evvelor.baselib.events;

/**
 * Posted when the user picks a device; carries the device type.
 */
public class DeviceSelectedEvent {

    private final int deviceType;

    public DeviceSelectedEvent(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
