/*
 * Event carrying one needRequest flag, given to the constructor and read back through
 * isNeedRequest.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class RequestDeviceData {
    private boolean needRequest;
    public RequestDeviceData(boolean needRequest) {
        this.needRequest = needRequest;
    }

    public boolean isNeedRequest() {
        return needRequest;
    }

    public void setNeedRequest(boolean needRequest) {
    }
}
