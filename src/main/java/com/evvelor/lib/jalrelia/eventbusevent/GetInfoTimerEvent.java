package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Cancels (true) or starts (false) the get-info timer.
 */
public class GetInfoTimerEvent {
    private boolean cancel;

    public GetInfoTimerEvent(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
