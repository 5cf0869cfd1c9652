/*
 * Decodes one fixed-size oximetry sample of O2ITEM_LEN bytes into SpO2, heart rate, movement and
 * flag bits, and exposes them through getters and setters.
 */
package com.jalrelia.db.o2.data;

import static com.jalrelia.db.o2.constant.MesurementConstant.O2ITEM_LEN;

import java.io.Serializable;

import org.xutils.common.util.LogUtil;

public class O2Item implements Serializable {


    private static final long serialVersionUID = 7589723040177818699L;
    private byte mSPO2;
    private int mHR;
    private byte mMovementValue;
    private byte mStepIncrement;
    private boolean vibrate;
    private boolean vibrate_hr;

    /**
     * Any length other than O2ITEM_LEN logs and returns early, leaving every field 0 or false. A
     * null array throws NullPointerException.
     */
    public O2Item(byte[] mData) {
        // 从输入的数据块封装O2Item
        if (mData.length != O2ITEM_LEN) {

            LogUtil.d("O2ItemLength error!");
            return;
        }
        // Kept as a signed byte, so values above 127 read negative here; getSpo2Int gives the
        // unsigned value.
        mSPO2 = mData[0];
        // Heart rate is a little-endian unsigned 16-bit value from bytes 1 and 2: bytes 0x48, 0x00
        // give 72, and 0x2C, 0x01 give 300.
        mHR = (0xff & mData[1]) | ((0xff & mData[2]) << 8);
        mMovementValue = mData[3];
        // Only bit 7 of byte 4 is kept, so the value is either 0 or (byte) 0x80, which is -128.
        mStepIncrement = (byte) ((int) mData[4] & 0x80);
        vibrate = ((int) mData[4] & 0x80) != 0;
        // True when bit 5 or bit 6 of byte 4 is set; bit 7 feeds vibrate instead.
        vibrate_hr = ((int) mData[4] & 0x60) != 0;
    }

    public byte getSPO2() {
        return mSPO2;
    }

    public int getSpo2Int() {
        // The byte is read unsigned, so 0xFF gives 255.
        return mSPO2 & 0xff;
    }


    public void setSPO2(byte mSPO2) {
        this.mSPO2 = mSPO2;
    }


    public int getHR() {
        return mHR;
    }

    public void setHR(int mHR) {
        this.mHR = mHR;
    }

    public byte getMovementValue() {
        return mMovementValue;
    }

    public void setMovementValue(byte mMovementValue) {
        this.mMovementValue = mMovementValue;
    }


    public byte getStepIncrement() {
        return mStepIncrement;
    }

    public void setStepIncrement(byte mStepIncrement) {
        this.mStepIncrement = mStepIncrement;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isVibrateHr() {
        return vibrate_hr;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
