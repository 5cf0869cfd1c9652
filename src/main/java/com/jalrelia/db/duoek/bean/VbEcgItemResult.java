/*
 * A Realm model for one entry of a VBeat ECG analysis, holding heart-rate values, a result code, a
 * note and the owning analysis's id, with plain accessors only.
 */
package com.jalrelia.db.duoek.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One minute of a VBeat ECG analysis. The String id is the primary key.
 */
public class VbEcgItemResult extends RealmObject {

    @PrimaryKey
    private String id;
    private int result;
    private int hr;
    private int maxHr;
    private int minHr;
    private String note;
    /**
     * A plain long copy of the owning VbEcgAnalysis id, not a link; that analysis reaches its
     * items through its own list, and nothing here keeps the two in step.
     */
    private long analysisId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(long analysisId) {
        this.analysisId = analysisId;
    }
}
