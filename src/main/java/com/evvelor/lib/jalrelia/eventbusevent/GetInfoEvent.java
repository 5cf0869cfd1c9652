package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Asks the device tab to cancel (true) or restart (false) its info polling.
 */
public class GetInfoEvent {
    private boolean cancel;

    public GetInfoEvent(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
