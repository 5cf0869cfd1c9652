/*
 * Event carrying one flush flag, set in the constructor and changeable through setFlush.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class FlushBVEvent {
    private boolean isFlush;
    public FlushBVEvent(boolean isFlush) {
        this.isFlush = isFlush;
    }

    public boolean isFlush() {
        return isFlush;
    }

    public void setFlush(boolean flush) {
        isFlush = flush;
    }
}
