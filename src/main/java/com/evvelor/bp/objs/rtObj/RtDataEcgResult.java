package com.evvelor.bp.objs.rtObj;

import com.evvelor.bp.R;
import com.evvelor.bp.objs.BeEcgDiagnosis;

/**
 * Result of a BP2 ECG recording (device status 7).
 * Bytes: 0-3 diagnosis word (int32 LE: 0 regular, -1 poor signal, -2 shorter than 30 s, -3 motion, otherwise flags as
 * in BeEcgDiagnosis), 4-5 heart rate (uint16 LE).
 * code sums the word up: 0 regular, 1 fast heart rate, 2 slow heart rate, 3 irregular, or the negative word itself.
 */
public class RtDataEcgResult {

    private final int result;
    private final int hr;
    private final int code;

    public RtDataEcgResult(byte[] bytes) {
        result = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        hr = (bytes[4] & 0xFF) | ((bytes[5] & 0xFF) << 8);
        if (result <= 0) {
            code = result;
        } else {
            BeEcgDiagnosis diagnosis = new BeEcgDiagnosis(new byte[]{bytes[0], bytes[1], bytes[2], bytes[3]});
            if (diagnosis.getIndicator() == 2) {
                code = 3;
            } else if (diagnosis.isFastHr()) {
                code = 1;
            } else if (diagnosis.isSlowHr()) {
                code = 2;
            } else {
                code = 0;
            }
        }
    }

    public int getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public int getHr() {
        return hr;
    }

    /** The short title of the result. */
    public int getResultStr() {
        switch (code) {
            case 0:
                return R.string.be_ecg_regular;
            case 1:
                return R.string.be_ecg_fast_hr;
            case 2:
                return R.string.be_ecg_slow_hr;
            case -1:
                return R.string.be_ecg_poor_signal;
            case -2:
                return R.string.less_than_30s;
            default:
                return R.string.be_ecg_irregular;
        }
    }

    /** The explanation of the result. */
    public int getDiagnosisStr() {
        switch (code) {
            case 0:
                return R.string.be_ecg_diagnosis_regular;
            case 1:
                return R.string.be_ecg_diagnosis_fast_hr;
            case 2:
                return R.string.be_ecg_diagnosis_slow_hr;
            case -1:
                return R.string.be_ecg_diagnosis_poor_signal;
            case -2:
                return R.string.less_than_30s;
            default:
                return R.string.be_ecg_diagnosis_irregular;
        }
    }
}
