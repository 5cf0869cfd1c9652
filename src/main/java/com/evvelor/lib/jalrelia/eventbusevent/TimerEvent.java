package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Cancels (true) or restarts (false) the dashboard timers.
 */
public class TimerEvent {
    private boolean cancel;

    public TimerEvent(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
