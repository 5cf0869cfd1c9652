/*
 * Stores one device recording in Realm, linking a file name and device info to a heart-rate record
 * and an ECG record, along with a numeric record type and a status. It only holds these values and
 * enforces no link between them.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.DeviceInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbRecord extends RealmObject {

    /**
     * Realm primary key, unique per saved record.
     */
    @PrimaryKey
    private long id;
    private String fileName;
    private DeviceInfo deviceInfo;
    /**
     * Package-private, so classes in this package can read it directly; nothing here ties whether
     * it is set to recordType.
     */
    VbHrRecord hrRecord;
    private int recordType;
    VbEcgRecord ecgRecord;
    private int status;


    public VbRecord() {
    }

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
