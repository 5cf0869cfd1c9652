package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One row of an analysis result list. The String id is the primary key; callers use a
 * random UUID. order keeps the rows in the order the device reported them.
 */
public class ItemResult extends RealmObject {

    @PrimaryKey
    private String id;
    private int analysisId;
    private int order;
    private int result;
    private int hr;
    private int qrs;
    private int pvcs;
    private int qtc;
    private String note;

    /**
     * Reads one 32-byte analysis block, all fields little-endian: the result code (4 bytes), then
     * the heart rate, QRS, PVC count and QTc (2 bytes each); the rest is reserved.
     */
    public void parse(byte[] data) {
        if (data == null || data.length < 12) {
            return;
        }
        setResult((data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24);
        setHr((data[4] & 0xFF) | (data[5] & 0xFF) << 8);
        setQrs((data[6] & 0xFF) | (data[7] & 0xFF) << 8);
        setPvcs((data[8] & 0xFF) | (data[9] & 0xFF) << 8);
        setQtc((data[10] & 0xFF) | (data[11] & 0xFF) << 8);
    }

    /**
     * The colour level of the result, as ResultParser maps it.
     */
    public int getIndicator() {
        return ResultParser.getIndicator(getResult());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(int analysisId) {
        this.analysisId = analysisId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getQrs() {
        return qrs;
    }

    public void setQrs(int qrs) {
        this.qrs = qrs;
    }

    public int getPvcs() {
        return pvcs;
    }

    public void setPvcs(int pvcs) {
        this.pvcs = pvcs;
    }

    public int getQtc() {
        return qtc;
    }

    public void setQtc(int qtc) {
        this.qtc = qtc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
