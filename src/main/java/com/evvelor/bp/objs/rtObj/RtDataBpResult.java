package com.evvelor.bp.objs.rtObj;

import androidx.annotation.NonNull;

import com.evvelor.bp.R;

/**
 * Result of a BP2 blood pressure measurement (device status 5).
 * Bytes: 0 deflating flag, 1-2 cuff pressure (int16 LE, 0.01 mmHg), 3-4 systolic, 5-6 diastolic, 7-8 mean, 9-10 pulse
 * rate (uint16 LE each), 11 result code (0 = success, otherwise the error number).
 */
public class RtDataBpResult {

    private final int sys;
    private final int dia;
    private final int mean;
    private final int pr;
    private final int code;

    public RtDataBpResult(byte[] bytes) {
        sys = uint16(bytes, 3);
        dia = uint16(bytes, 5);
        mean = uint16(bytes, 7);
        pr = uint16(bytes, 9);
        code = bytes[11] & 0xFF;
    }

    private static int uint16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }

    public int getSys() {
        return sys;
    }

    public int getDia() {
        return dia;
    }

    public int getMean() {
        return mean;
    }

    public int getPr() {
        return pr;
    }

    public int getCode() {
        return code;
    }

    /** The text explaining the result code. */
    public int getResultStr() {
        switch (code) {
            case 0:
                return R.string.bp_measure_result_hint;
            case 1:
                return R.string.be_device_bp_result_error1;
            case 3:
                return R.string.be_device_bp_result_error3;
            default:
                return R.string.contact_customer_service;
        }
    }

    /** The picture shown with an error code. */
    public int getResultSrc() {
        if (code == 1) {
            return R.mipmap.bp_pic_error_01_n;
        }
        return R.mipmap.bp_ic_error_sign_n;
    }

    @NonNull
    @Override
    public String toString() {
        return "RtDataBpResult{sys=" + sys + ", dia=" + dia + ", mean=" + mean + ", pr=" + pr + ", code=" + code + '}';
    }
}
