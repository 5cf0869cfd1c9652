/*
 * Immutable event carrying a single progress value set at construction.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class EndUpdateEvent {
    private int progress;

    public EndUpdateEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
