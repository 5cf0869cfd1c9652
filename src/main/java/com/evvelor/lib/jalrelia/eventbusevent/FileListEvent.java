/*
 * Event carrying an array of strings; the array reference is stored and returned as is, not
 * copied.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class FileListEvent {
    private String[] fileList;

    public FileListEvent(String[] fileList) {
        this.fileList = fileList;
    }

    public String[] getFileList() {
        return fileList;
    }
}
