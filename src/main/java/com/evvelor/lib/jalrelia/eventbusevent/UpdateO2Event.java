package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Carries the firmware file to send to the device.
 */
public class UpdateO2Event {
    private byte[] fileBuf;

    public UpdateO2Event(byte[] fileBuf) {
        this.fileBuf = fileBuf;
    }

    public byte[] getFileBuf() {
        return fileBuf;
    }
}
