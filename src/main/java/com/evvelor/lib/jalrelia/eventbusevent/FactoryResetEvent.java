/*
 * Immutable event carrying one success flag, fixed when it is constructed.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class FactoryResetEvent {
    private boolean success;

    public FactoryResetEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
