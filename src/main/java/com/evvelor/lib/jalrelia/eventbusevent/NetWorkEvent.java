package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Posted when the network connection changes.
 */
public class NetWorkEvent {
    private boolean connected;

    public NetWorkEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
