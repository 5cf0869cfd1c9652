/*
 * A Realm model for one VBeat recording file, linking to its DeviceInfo and to either a VbHrRecord
 * or a VbEcgRecord, with plain accessors only.
 */
package com.jalrelia.db.duoek.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A VBeat recording file, holding either a heart-rate or an ECG record as recordType says.
 * The long id is the primary key.
 */
public class VbRecord extends RealmObject {

    @PrimaryKey
    private long id;
    private String fileName;
    private DeviceInfo deviceInfo;
    /**
     * Both record links are plain fields and nothing here checks that only one is set or that it
     * matches recordType; a reader picks the link by recordType, and the other may be null.
     */
    private VbHrRecord hrRecord;
    /**
     * VbEcgRecord keeps its own vbRecord link back here; the two are separate fields, so set both.
     */
    private VbEcgRecord ecgRecord;
    private int recordType;
    private int status;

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

    public VbHrRecord getHrRecord() {
        return hrRecord;
    }

    public void setHrRecord(VbHrRecord hrRecord) {
        this.hrRecord = hrRecord;
    }

    public VbEcgRecord getEcgRecord() {
        return ecgRecord;
    }

    public void setEcgRecord(VbEcgRecord ecgRecord) {
        this.ecgRecord = ecgRecord;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
