package com.welromex.fetaldoppler.eventbus;

/**
 * Posted by the main screen when the BLE link to the device comes up (true) or goes down (false).
 */
public class ConnectStateEvent {

    private boolean connected;

    public ConnectStateEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
