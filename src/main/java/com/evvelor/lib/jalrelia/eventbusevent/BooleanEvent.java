/*
 * Event payload carrying a connected flag and an optional pager position.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class BooleanEvent {
    private boolean isConnected;
    /**
     * Stays 0 when the one-argument constructor is used, so a receiver can't tell an explicit
     * position 0 from an unset one.
     */
    private int pagerPosition = 0;

    public BooleanEvent(boolean isConnected) {
        this.isConnected = isConnected;

    }

    public BooleanEvent(boolean isConnected, int pagerPosition) {
        this.isConnected = isConnected;
        this.pagerPosition = pagerPosition;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public void setPagerPosition(int pagerPosition) {
        this.pagerPosition = pagerPosition;
    }
}
