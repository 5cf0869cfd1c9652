package com.jalrelia.db.duoek.bean;

import io.realm.RealmObject;

/**
 * Header values of a recorded file. It has no primary key.
 */
public class TopResult extends RealmObject {

    private String fileVersion;
    private int recordingTime;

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
