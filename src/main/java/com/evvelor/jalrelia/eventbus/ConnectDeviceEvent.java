package com.evvelor.jalrelia.eventbus;

/**
 * A step of the connection to an O2 device, named by key ("start_read_data" once the device
 * answered and its data is being read).
 */
public class ConnectDeviceEvent {

    private final String key;

    public ConnectDeviceEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
