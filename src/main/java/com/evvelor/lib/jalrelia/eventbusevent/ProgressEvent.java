/*
 * Event carrying a progress value and a file size.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class ProgressEvent {
    private int progress;
    private int fileSize;

    public ProgressEvent(int progress, int fileSize) {
        this.progress = progress;
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The stored int is widened to double on return.
     */
    public double getFileSize() {
        return fileSize;
    }
}
