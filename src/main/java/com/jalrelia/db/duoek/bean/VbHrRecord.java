/*
 * A Realm model for one VBeat heart-rate recording: file name and version, recording time, status
 * and note fields, four raw byte data sets, and a link to its DeviceInfo. It has only plain
 * accessors. Unlike VbEcgRecord it holds no link back to the VbRecord that points to it, so that
 * parent is found only from the VbRecord side.
 */
package com.jalrelia.db.duoek.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A VBeat heart-rate recording. The long id is the primary key. fileName, noteStr and the
 * data sets may be null.
 */
public class VbHrRecord extends RealmObject {

    /**
     * Realm rejects a change to the primary key of a managed object, so set id before copying the
     * record into the Realm.
     */
    @PrimaryKey
    private long id;
    private String fileName;
    private DeviceInfo deviceInfo;
    private String fileVersion;
    private int recordingTime;
    private int magic;
    private int status;
    /**
     * The note is kept as an int code here and as text in noteStr, and the two are set
     * independently of each other.
     */
    private int note;
    private String noteStr;
    /**
     * The four byte arrays are stored unchanged as Realm binary fields; this class does not decode
     * them or check their lengths.
     */
    private byte[] hrDataSet;
    private byte[] motionDataSet;
    private byte[] vibrationDataSet;
    private byte[] waveData;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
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

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public byte[] getHrDataSet() {
        return hrDataSet;
    }

    public void setHrDataSet(byte[] hrDataSet) {
        this.hrDataSet = hrDataSet;
    }

    public byte[] getMotionDataSet() {
        return motionDataSet;
    }

    public void setMotionDataSet(byte[] motionDataSet) {
        this.motionDataSet = motionDataSet;
    }

    public byte[] getVibrationDataSet() {
        return vibrationDataSet;
    }

    public void setVibrationDataSet(byte[] vibrationDataSet) {
        this.vibrationDataSet = vibrationDataSet;
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }
}
