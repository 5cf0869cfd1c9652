/*
 * Event carrying one request-failed flag, set in the constructor and changeable through
 * setRequestFailed.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class RequestFailed {
    private boolean isRequestFailed;
    public RequestFailed(boolean isRequestFailed) {
        this.isRequestFailed = isRequestFailed;
    }

    public boolean isRequestFailed() {
        return isRequestFailed;
    }

    public void setRequestFailed(boolean requestFailed) {
        isRequestFailed = requestFailed;
    }
}
