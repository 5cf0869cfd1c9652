/*
 * Holds the vibration switch and two heart-rate targets, filled by parse from a reply or by the
 * setters, and written back by convert2Data as three bytes.
 */
package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

/**
 * Vibration config of command 0/4: switch (1 byte, bit 0), then the two heart-rate targets
 * (1 byte each). Missing bytes of a short reply leave 0.
 */
public class VbVibrationSwitcherConfig implements Convertible {
    private boolean switcher;
    private int hr1;
    private int hr2;

    public static VbVibrationSwitcherConfig parse(byte[] data) {
        VbVibrationSwitcherConfig config = new VbVibrationSwitcherConfig();
        if (data == null) {
            return config;
        }
        if (data.length > 0) config.switcher = (data[0] & 0x01) == 1;
        // Read unsigned, so a byte of 0xFF gives 255, not -1.
        if (data.length > 1) config.hr1 = data[1] & 0xff;
        if (data.length > 2) config.hr2 = data[2] & 0xff;
        return config;
    }

    public boolean getSwitcher() {
        return switcher;
    }

    public void setSwitcher(boolean switcher) {
        this.switcher = switcher;
    }

    public int getHr1() {
        return hr1;
    }

    public void setHr1(int hr1) {
        this.hr1 = hr1;
    }

    public int getHr2() {
        return hr2;
    }

    public void setHr2(int hr2) {
        this.hr2 = hr2;
    }

    @Override
    public byte[] convert2Data() {
        // Each target keeps only its low byte, so 300 goes out as 0x2C; the switch is sent as 1 or
        // 0.
        return new byte[]{(byte) (switcher ? 1 : 0), (byte) hr1, (byte) hr2};
    }
}
