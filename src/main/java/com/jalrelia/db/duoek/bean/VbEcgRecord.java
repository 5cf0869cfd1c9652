/*
 * A Realm model for one VBeat ECG recording: start time and length, raw wave, heart-rate and
 * filtered wave bytes, status and note fields, a result code, and links to its DeviceInfo, its
 * VbEcgAnalysis and its parent VbRecord. It has only plain accessors, so the caller must set every
 * link.
 */
package com.jalrelia.db.duoek.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A VBeat ECG recording. The long id is the primary key. startTime, the wave arrays and
 * noteStr may be null.
 */
public class VbEcgRecord extends RealmObject {

    @PrimaryKey
    private long id;
    private DeviceInfo deviceInfo;
    /**
     * A link, so editing the VbEcgAnalysis through this record changes the shared row that any
     * other record linking it sees.
     */
    private VbEcgAnalysis analysis;
    /**
     * Points back to the VbRecord whose ecgRecord field holds this record; Realm keeps the two
     * links as separate fields, so set both sides when creating the pair.
     */
    private VbRecord vbRecord;
    private Date startTime;
    private int recordingTimeLength;
    /**
     * Raw bytes are stored unchanged as Realm binary fields; this class does no decoding.
     */
    private byte[] waveData;
    private byte[] hrData;
    private byte[] filterWaveData;
    private int status;
    /**
     * The note is kept twice, as an int code here and as free text in noteStr; the two are set
     * independently.
     */
    private int note;
    private String noteStr;
    private int result;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public VbEcgAnalysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(VbEcgAnalysis analysis) {
        this.analysis = analysis;
    }

    public VbRecord getVbRecord() {
        return vbRecord;
    }

    public void setVbRecord(VbRecord vbRecord) {
        this.vbRecord = vbRecord;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getRecordingTimeLength() {
        return recordingTimeLength;
    }

    public void setRecordingTimeLength(int recordingTimeLength) {
        this.recordingTimeLength = recordingTimeLength;
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public byte[] getHrData() {
        return hrData;
    }

    public void setHrData(byte[] hrData) {
        this.hrData = hrData;
    }

    public byte[] getFilterWaveData() {
        return filterWaveData;
    }

    public void setFilterWaveData(byte[] filterWaveData) {
        this.filterWaveData = filterWaveData;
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
