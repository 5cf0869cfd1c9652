/*
 * Realm entity holding one minute of an ECG analysis: average, maximum and minimum heart rate, a
 * result code and a note. VbEcgRecord.loadAnalysis gives each one a random UUID string id and
 * fills analysisId with the id of the owning VbEcgAnalysis.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.ResultParser;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbEcgItemResult extends RealmObject {

    @PrimaryKey
    private String id;
    /**
     * Plain copy of the owning VbEcgAnalysis id, set when the item is created; it is a stored
     * number, not a Realm link.
     */
    private long analysisId;
    private int result;
    private int hr;
    private int maxHr;
    private int minHr;
    private String note;

    public VbEcgItemResult() {
    }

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

    /**
     * Derived from the stored result code through ResultParser on each call; nothing is persisted
     * for it.
     */
    public int getIndicator() {
        return ResultParser.getIndicator(getResult());
    }
}
