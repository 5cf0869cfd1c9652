package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Posted when the soft keyboard opens (true) or closes (false).
 */
public class KeyboardEvent {
    private boolean open;

    public KeyboardEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
