/*
 * Decodes one 5-byte oximeter sample into SpO2, a 16-bit heart rate, a movement value and flag
 * bits from the last byte, and keeps the values in a Serializable holder with plain accessors.
 */
package com.evvelor.lib.jalrelia.mesurement;

import com.evvelor.lib.jalrelia.utils.LogTool;

import java.io.Serializable;

/**
 * O2测量数据结构
 */
public class O2Item implements Serializable {
    private static final long serialVersionUID = 7589723040177818699L;
    private byte mSPO2;
    private int mHR;
    private byte mMovementValue;
    private byte mStepIncrement;
    private boolean vibrate;
    private boolean vibrate_hr;

    /**
     * An array whose length is not exactly 5 is only logged, leaving every field at zero or false;
     * a null array throws NullPointerException.
     */
    public O2Item(byte[] itemData) {
        if (itemData.length != 5) {
            LogTool.d("O2ItemLength error!");
            return;
        }
        this.mSPO2 = itemData[0];
        // Heart rate is 16-bit little-endian: bytes 0x48, 0x00 give 72. Masking with 0xff keeps
        // bytes above 127 from sign-extending.
        this.mHR = ((itemData[1] & 0xff) | ((itemData[2] & 0xff) << 8));
        this.mMovementValue = itemData[3];
        // Only bit 7 survives the mask, so the stored value is either 0 or (byte)0x80, which is
        // -128.
        this.mStepIncrement = (byte) (itemData[4]&0b10000000);
        this.vibrate = (itemData[4]&0b10000000)!=0;
        // vibrate_hr is true when bit 5, bit 6 or both are set.
        this.vibrate_hr = (itemData[4]&0b01100000)!=0;
    }

    public byte getSPO2() {
        return mSPO2;
    }

    /**
     * Reads the SpO2 byte as unsigned, e.g. stored -6 (0xFA) reads as 250.
     */
    public int getSpo2Int() {
        return mSPO2&0xFF;
    }

    public void setSPO2(byte SPO2) {
        this.mSPO2 = SPO2;
    }

    public int getHR() {
        return mHR;
    }

    public void setHR(int HR) {
        this.mHR = HR;
    }

    public byte getMovementValue() {
        return mMovementValue;
    }

    public void setMovementValue(byte movementValue) {
        this.mMovementValue = movementValue;
    }

    public byte getStepIncrement() {
        return mStepIncrement;
    }

    public void setStepIncrement(byte stepIncrement) {
        this.mStepIncrement = stepIncrement;
    }

    public boolean isVibrate(){
        return vibrate;
    }

    public boolean isVibrateHr(){
        return vibrate_hr;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
