/*
 * Realm model of one analysis, keyed by its int id. It holds the analysed file's name, links to a
 * DeviceInfo, a TopResult and another Analysis, an int result code, and the list of ItemResult
 * rows.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Analysis extends RealmObject {

    @PrimaryKey
    private int id;
    private String fileName;
    private DeviceInfo deviceInfo;
    private Analysis analysis;
    private int result;
    private TopResult topResult;
    private RealmList<ItemResult> resultRealmList;

    /**
     * Starts with an empty list, so getResultRealmList returns a list rather than null on a newly
     * created object before it is stored.
     */
    public Analysis() {
        resultRealmList = new RealmList<>();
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public TopResult getTopResult() {
        return topResult;
    }

    public void setTopResult(TopResult topResult) {
        this.topResult = topResult;
    }

    public RealmList<ItemResult> getResultRealmList() {
        return resultRealmList;
    }

    public void setResultRealmList(RealmList<ItemResult> resultRealmList) {
        this.resultRealmList = resultRealmList;
    }
}
