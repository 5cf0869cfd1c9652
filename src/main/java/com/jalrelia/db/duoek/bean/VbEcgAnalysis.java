package com.jalrelia.db.duoek.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Analysis of a VBeat ECG record. The long id is the primary key.
 */
public class VbEcgAnalysis extends RealmObject {

    @PrimaryKey
    private long id;
    private DeviceInfo deviceInfo;
    private int result;
    private RealmList<VbEcgItemResult> resultRealmList;

    /**
     * The list is created here so that an unmanaged instance has a non-null list to add to.
     */
    public VbEcgAnalysis() {
        resultRealmList = new RealmList<>();
    }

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public RealmList<VbEcgItemResult> getResultRealmList() {
        return resultRealmList;
    }

    public void setResultRealmList(RealmList<VbEcgItemResult> resultRealmList) {
        this.resultRealmList = resultRealmList;
    }
}
