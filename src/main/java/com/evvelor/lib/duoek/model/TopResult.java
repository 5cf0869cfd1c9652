/*
 * Realm object keeping only the version and recordingTime read from the start of a file.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

public class TopResult extends RealmObject {

    private String fileVersion;
    private int recordingTime;

    public TopResult() {
    }

    /**
     * Reads byte 0 as a signed version and bytes 10-13 as a little-endian recordingTime, so 3C 00
     * 00 00 gives 60; data needs at least 14 bytes.
     */
    public void parse(byte[] data) {
        setFileVersion("V" + String.valueOf(data[0]));
        int recordingTime = ((data[13] & 0xFF) << 24) + ((data[12] & 0xFF) << 16) + ((data[11] & 0xFF) << 8) + ((data[10] & 0xFF));
        setRecordingTime(recordingTime);
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }
}
