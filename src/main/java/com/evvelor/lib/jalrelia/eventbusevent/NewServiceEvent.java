/*
 * Immutable event: the constructor stores whether a device was found, together with its address
 * and name, and the three getters return those values.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Carries the device found for the DFU service.
 */
public class NewServiceEvent {
    private boolean found;
    private String address;
    private String name;

    public NewServiceEvent(boolean found, String address, String name) {
        this.found = found;
        this.address = address;
        this.name = name;
    }

    public boolean isFound() {
        return found;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
