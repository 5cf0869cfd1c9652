package com.evvelor.jalrelia.eventbus;

/**
 * Asks the main screen to start (true) or stop (false) the device scan.
 */
public class BleDiscoverEvent {

    private final boolean discover;

    public BleDiscoverEvent(boolean discover) {
        this.discover = discover;
    }

    public boolean isDiscover() {
        return discover;
    }
}
