/*
 * A Realm model for one recorded ECG file: header values, raw wave bytes, a list of filtered wave
 * samples, several int status fields, and links to the DeviceInfo that produced it and to an
 * Analysis. Apart from the constructor it has only plain accessors. On a managed instance the
 * links and the list are live database views, so edits through them need a write transaction.
 */
package com.jalrelia.db.duoek.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A recorded ECG file of a device. The int id is the primary key.
 */
public class Record extends RealmObject {

    /**
     * Realm rejects a change to the primary key of a managed object, so set id before the record
     * is copied into the Realm.
     */
    @PrimaryKey
    private int id;
    private String fileName;
    /**
     * Several records can link to the same DeviceInfo row; editing it through one record changes
     * what all of them see.
     */
    private DeviceInfo deviceInfo;
    private Analysis analysis;
    private String fileVersion;
    private byte[] waveData;
    /**
     * The element type is boxed Double, so Realm allows null entries in this list.
     */
    private RealmList<Double> filterWaveDataList;
    private int recordingTime;
    private int dataCrc;
    private int magic;
    private int result;
    private int status;
    private int note;

    /**
     * The list is created here so that an unmanaged instance has a non-null list to add to.
     */
    public Record() {
        filterWaveDataList = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public Analysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public RealmList<Double> getFilterWaveDataList() {
        return filterWaveDataList;
    }

    /**
     * On an unmanaged record this swaps in the given list; passing null leaves
     * getFilterWaveDataList returning null despite the constructor.
     */
    public void setFilterWaveDataList(RealmList<Double> filterWaveDataList) {
        this.filterWaveDataList = filterWaveDataList;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public int getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(int dataCrc) {
        this.dataCrc = dataCrc;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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
}
