/*
 * Holds the motion switch settings and converts them both ways: parse reads a reply into a new
 * config, setters change it, and convert2Data writes the five-byte block back.
 */
package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

/**
 * Config of command 0/4: switch (1 byte, bit 0), vector (1), motion count (1), motion windows
 * (2, low byte first). Missing bytes of a short reply leave the defaults.
 */
public class SwitcherConfig implements Convertible {
    private boolean switcher;
    /**
     * These defaults of 1 remain when parse gets a null or short reply.
     */
    private int vector = 1;
    private int motionCount = 1;
    private int motionWindows = 1;

    public static SwitcherConfig parse(byte[] data) {
        SwitcherConfig config = new SwitcherConfig();
        if (data == null) {
            return config;
        }
        if (data.length > 0) config.switcher = (data[0] & 0x01) == 1;
        if (data.length > 1) config.vector = data[1] & 0xff;
        if (data.length > 2) config.motionCount = data[2] & 0xff;
        // Both bytes are needed: a 4-byte reply leaves motionWindows at 1.
        if (data.length > 4) config.motionWindows = (data[3] & 0xff) | ((data[4] & 0xff) << 8);
        return config;
    }

    public boolean getSwitcher() {
        return switcher;
    }

    public void setSwitcher(boolean switcher) {
        this.switcher = switcher;
    }

    public void setVector(int vector) {
        this.vector = vector;
    }

    public void setMotionCount(int motionCount) {
        this.motionCount = motionCount;
    }

    public void setMotionWindows(int motionWindows) {
        this.motionWindows = motionWindows;
    }

    @Override
    public byte[] convert2Data() {
        // Always 5 bytes; vector and count keep only their low byte, and motionWindows 300 goes
        // out as 0x2C, 0x01.
        return new byte[]{(byte) (switcher ? 1 : 0), (byte) vector, (byte) motionCount,
                (byte) motionWindows, (byte) (motionWindows >> 8)};
    }
}
