/*
 * Event carrying one success flag, set in the constructor and changeable through setSuccessed.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class ServiceEvent {
    private boolean isSuccessed;
    public ServiceEvent(boolean isSuccessed) {
        this.isSuccessed = isSuccessed;
    }

    public boolean isSuccessed() {
        return isSuccessed;
    }

    public void setSuccessed(boolean successed) {
        isSuccessed = successed;
    }
}
