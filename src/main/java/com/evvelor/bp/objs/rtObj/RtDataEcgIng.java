package com.evvelor.bp.objs.rtObj;

/**
 * Real-time wave data of a BP2 while it records an ECG (device status 6).
 * Bytes: 0-3 seconds recorded (uint32 LE), 4-7 flags (bit 0 poor signal, bit 1 lead off), 8-9 heart rate (uint16 LE).
 */
public class RtDataEcgIng {

    private final int curDuration;
    private final int flag;
    private final int hr;

    public RtDataEcgIng(byte[] bytes) {
        curDuration = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
        flag = (bytes[4] & 0xFF) | ((bytes[5] & 0xFF) << 8) | ((bytes[6] & 0xFF) << 16) | ((bytes[7] & 0xFF) << 24);
        hr = (bytes[8] & 0xFF) | ((bytes[9] & 0xFF) << 8);
    }

    public int getCurDuration() {
        return curDuration;
    }

    public boolean isPoolSignal() {
        return (flag & 0x01) == 0x01;
    }

    public boolean isLeadOff() {
        return (flag & 0x02) == 0x02;
    }

    public int getHr() {
        return hr;
    }
}
