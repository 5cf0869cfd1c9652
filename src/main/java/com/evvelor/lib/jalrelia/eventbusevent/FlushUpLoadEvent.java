/*
 * Event carrying one flag for whether uploading is in progress, set in the constructor and
 * changeable through setUpLoading.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class FlushUpLoadEvent {
    private boolean isUpLoading;
    public FlushUpLoadEvent(boolean isUpLoading) {
        this.isUpLoading = isUpLoading;
    }

    public boolean isUpLoading() {
        return isUpLoading;
    }

    public void setUpLoading(boolean upLoading) {
        isUpLoading = upLoading;
    }


}
