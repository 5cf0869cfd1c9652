/*
 * Event reporting sync state: a status code from the constants below plus, depending on the
 * constructor, one or two counts or a time value. Fields that a constructor doesn't set stay 0, so
 * which getters return meaningful values depends on the constructor used. All fields are fixed
 * after construction.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class SyncStatusEvent {

    /**
     * Status codes; nothing here checks that status is one of them.
     */
    public static final int PLUS_ONE_UPLOAD = 1;
    public static final int REFRESH_UI_TOTAL = 2;
    public static final int REFRESH_UI_DONE = 3;
    public static final int REFRESH_SYNC_TIME = 4;
    public static final int PLUS_ONE_DOWNLOAD = 5;
    public static final int SYNC_INTERRUPTED = 6;
    public static final int DOWNLOAD_TOTAL = 7;
    public static final int UPLOAD_TOTAL = 8;
    public static final int PLUS_ONE_TOTAL = 9;

    private int status;
    private int undeledtedDataCount;
    private int undeledtedUploadedDataCount;
    private long updateTime;

    public SyncStatusEvent(int status) {
        this.status = status;
    }

    public SyncStatusEvent(int status, int undeletedDataCount) {
        this.status = status;
        this.undeledtedDataCount = undeletedDataCount;
    }

    public SyncStatusEvent(int status, int undeledtedDataCount, int undeledtedUploadedDataCount) {
        this.status = status;
        this.undeledtedDataCount = undeledtedDataCount;
        this.undeledtedUploadedDataCount = undeledtedUploadedDataCount;
    }

    /**
     * For the two-argument overloads, an int second argument selects the count constructor and a
     * long one selects this time constructor. For example, new SyncStatusEvent(4, 5) stores 5 as a
     * count, not as a time, unless it is written 5L.
     */
    public SyncStatusEvent(int status, long updateTime) {
        this.status = status;
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUndeledtedUploadedDataCount() {
        return undeledtedUploadedDataCount;
    }

    public int getUndeledtedDataCount() {
        return undeledtedDataCount;
    }

    public int getStatus() {
        return status;
    }
}
