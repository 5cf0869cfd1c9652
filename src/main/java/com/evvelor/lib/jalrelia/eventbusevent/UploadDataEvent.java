/*
 * Event carrying an upload flag plus a sync setting drawn from the three constants below.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class UploadDataEvent {

    /**
     * Values for activateSync; the one-argument constructor picks DefaultIgnore (0), while the
     * two-argument constructor stores any int without checking it.
     */
    public static final int DefaultIgnore = 0;
    public static final int SyncOn = 1;
    public static final int SyncOff = 2;

    private boolean isUpload;
    private int activateSync;

    public UploadDataEvent(boolean isUpload) {
        this.isUpload = isUpload;
        activateSync = DefaultIgnore;
    }

    public UploadDataEvent(boolean isUpload, int activateSync) {
        this.isUpload = isUpload;
        this.activateSync = activateSync;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getActivateSync() {
        return activateSync;
    }
}
