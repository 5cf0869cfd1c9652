package com.evvelor.v2.ble.item;

import java.util.Arrays;

/**
 * Reply of the real-time command (3): a 20-byte parameter block, then the wave (WaveData layout:
 * 2-byte sample count, 2-byte samples).
 * Parameters: heart rate (2 bytes, low first), flags (bit 0 poor signal, bits 6-7 battery state),
 * battery percent, record time in seconds (4), run state (low nibble current, high nibble last),
 * battery voltage in mV (2), reserved. Fields past the end of a short reply stay 0.
 */
public class RealtimeData {
    private int hr;
    private boolean signalPoor;
    private int batteryState;
    private byte percent;
    private int recordTime;
    private int currentState;
    private int lastState;
    private int batteryVoltage;
    private WaveData waveData;

    public RealtimeData(byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        if (data.length >= 2) hr = (data[0] & 0xff) | ((data[1] & 0xff) << 8);
        if (data.length >= 3) {
            signalPoor = (data[2] & 0x01) == 1;
            batteryState = (data[2] & 0xC0) >> 6;
        }
        if (data.length >= 4) percent = data[3];
        if (data.length >= 8) {
            recordTime = (data[4] & 0xff) | ((data[5] & 0xff) << 8) | ((data[6] & 0xff) << 16) | ((data[7] & 0xff) << 24);
        }
        if (data.length >= 9) {
            currentState = data[8] & 0x0f;
            lastState = (data[8] & 0xf0) >> 4;
        }
        if (data.length >= 11) batteryVoltage = (data[9] & 0xff) | ((data[10] & 0xff) << 8);
        waveData = new WaveData(data.length > 20 ? Arrays.copyOfRange(data, 20, data.length) : new byte[0]);
    }

    public int getHr() {
        return hr;
    }

    public boolean isSignalPoor() {
        return signalPoor;
    }

    public int getBatteryState() {
        return batteryState;
    }

    public byte getPercent() {
        return percent;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getLastState() {
        return lastState;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    public WaveData getWaveData() {
        return waveData;
    }
}
