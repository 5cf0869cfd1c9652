/*
 * Realm entity for one analysis of an ECG recording: the device, an overall result code and an
 * ordered list of per-minute results. VbEcgRecord.loadAnalysis creates it with a new id, fills the
 * list with one VbEcgItemResult per started minute and sets the result to 0.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.DeviceInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbEcgAnalysis extends RealmObject {

    @PrimaryKey
    private long id;
    private DeviceInfo deviceInfo;
    private int result;
    private RealmList<VbEcgItemResult> resultRealmList;

    /**
     * An unmanaged instance starts with an empty list rather than null, so items can be added
     * before it is stored.
     */
    public VbEcgAnalysis() {
        this.resultRealmList = new RealmList<>();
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
