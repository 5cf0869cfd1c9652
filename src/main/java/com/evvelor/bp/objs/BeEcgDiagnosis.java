/*
 * Wraps one BpEcgAiDiagnosis built from the given bytes; each flag getter and getIndicator hands
 * back its answer unchanged, so this class adds no logic of its own.
 */
package com.evvelor.bp.objs;

import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis;

/**
 * ECG diagnosis of a BP2 record: the flags of its 4-byte diagnosis word (decoded by BpEcgAiDiagnosis) and an
 * indicator level (0 normal, 1 heart-rate hint, 2 rhythm warning, 3 poor signal).
 */
public class BeEcgDiagnosis {

    private final BpEcgAiDiagnosis diagnosis;

    /**
     * No length check is made here; RtDataEcgResult hands in a fresh 4-byte copy of its diagnosis
     * word, and only when that word is positive.
     */
    public BeEcgDiagnosis(byte[] bytes) {
        diagnosis = new BpEcgAiDiagnosis(bytes);
    }

    public boolean isRegular() {
        return diagnosis.isRegular();
    }

    public boolean isPoorSignal() {
        return diagnosis.isPoorSignal();
    }

    public boolean isFastHr() {
        return diagnosis.isFastHr();
    }

    public boolean isSlowHr() {
        return diagnosis.isSlowHr();
    }

    public boolean isIrregular() {
        return diagnosis.isIrregular();
    }

    public boolean isPvcs() {
        return diagnosis.isPvcs();
    }

    public boolean isHeartPause() {
        return diagnosis.isHeartPause();
    }

    public boolean isFibrillation() {
        return diagnosis.isFibrillation();
    }

    public boolean isWideQrs() {
        return diagnosis.isWideQrs();
    }

    public boolean isProlongedQtc() {
        return diagnosis.isProlongedQtc();
    }

    public boolean isShortQtc() {
        return diagnosis.isShortQtc();
    }

    public boolean isStElevation() {
        return diagnosis.isStElevation();
    }

    public boolean isStDepression() {
        return diagnosis.isStDepression();
    }

    /**
     * RtDataEcgResult tests this for 2 before fast or slow heart rate, so a rhythm warning wins
     * over both.
     */
    public int getIndicator() {
        return diagnosis.getIndicator();
    }
}
