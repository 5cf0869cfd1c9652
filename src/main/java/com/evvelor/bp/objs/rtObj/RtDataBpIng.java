package com.evvelor.bp.objs.rtObj;

import androidx.annotation.NonNull;

/**
 * Real-time wave data of a BP2 while the cuff measures (device status 4).
 * Bytes: 0 deflating flag, 1-2 cuff pressure (int16 LE, 0.01 mmHg), 3 pulse flag, 4-5 pulse rate (uint16 LE).
 */
public class RtDataBpIng {

    private final boolean deflate;
    private final int pressure;
    private final boolean pulse;
    private final int pr;

    public RtDataBpIng(byte[] bytes) {
        deflate = bytes[0] == 1;
        pressure = ((short) ((bytes[1] & 0xFF) | ((bytes[2] & 0xFF) << 8))) / 100;
        pulse = bytes[3] == 1;
        pr = (bytes[4] & 0xFF) | ((bytes[5] & 0xFF) << 8);
    }

    public boolean isDeflate() {
        return deflate;
    }

    /** Cuff pressure in mmHg. */
    public int getPressure() {
        return pressure;
    }

    @NonNull
    @Override
    public String toString() {
        return "RtDataBpIng{deflate=" + deflate + ", pressure=" + pressure + ", pulse=" + pulse + ", pr=" + pr + '}';
    }
}
