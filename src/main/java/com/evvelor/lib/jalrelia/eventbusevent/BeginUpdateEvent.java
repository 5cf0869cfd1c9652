package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Posted when a firmware update starts, so the detail screen closes.
 */
public class BeginUpdateEvent {
    private boolean begin;

    public BeginUpdateEvent(boolean begin) {
        this.begin = begin;
    }

    public boolean isBegin() {
        return begin;
    }
}
