/*
 * Holds a battery reading decoded from a device payload: a state byte, a percent byte, and a
 * voltage stored in thousandths and returned in whole units.
 */
package com.evvelor.v2.ble.item;

public class BatteryInfo {
    public static final byte BATTERY_STATE_NORMAL = 0;
    public static final byte BATTERY_STATE_CHANGING = 1;
    public static final byte BATTERY_STATE_CHARGED_FULL = 2;
    public static final byte BATTERY_STATE_LOW_POWER = 3;


    private int state;
    private byte percent;
    private int voltage;

    public BatteryInfo() {

    }

    public BatteryInfo(byte[] data) {
        state = data[0];
        percent = data[1];
        // Reads bytes 2 and 3 as a little-endian unsigned 16-bit value, e.g. 0x10,0x0E gives 3600,
        // which getVoltage returns as 3.6; data needs at least four bytes.
        voltage = ((data[2] & 0xFF)) + (((data[3] & 0xFF) << 8));
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public byte getPercent() {
        return percent;
    }

    public void setPercent(byte percent) {
        this.percent = percent;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public float getVoltage() {
        return voltage / 1000f;
    }
}
