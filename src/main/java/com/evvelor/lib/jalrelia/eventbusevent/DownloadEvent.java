package com.evvelor.lib.jalrelia.eventbusevent;

/**
 * Shows (or hides) the download dialog for the given file list.
 */
public class DownloadEvent {
    private boolean show;
    private String[] fileList;

    public DownloadEvent(boolean show, String[] fileList) {
        this.show = show;
        this.fileList = fileList;
    }

    public boolean isShow() {
        return show;
    }

    public String[] getFileList() {
        return fileList;
    }
}
