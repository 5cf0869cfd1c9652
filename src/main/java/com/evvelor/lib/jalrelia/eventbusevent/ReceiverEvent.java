package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Carries bytes received from the device during an update.
 */
public class ReceiverEvent {
    private byte[] buf;

    public ReceiverEvent(byte[] buf) {
        this.buf = buf;
    }

    public byte[] getBuf() {
        return buf;
    }
}
