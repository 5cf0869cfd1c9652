/*
 * Decodes a packet into SpO2, pulse rate, step count, battery, charging state, an unknown byte, PI
 * and lead state. All values are read once in the constructor and exposed through getters.
 */
package com.evvelor.baselib.obj;

//SPO2实时参数
public class OxyfitSpo2Param {

    //SpO2数值
    private byte mSpO2Val;
    //脉率数值
    private short mHrVal;
    //Steps值
    private int mStepsVal;
    //电池电量
    private byte mBatteryVal;
    //充电状态
    private byte mChargingState;
    //未知数据1
    private byte mVector;
    //PI值
    private short mPiVal;
    //导联状态
    private byte mLeadState;
    //原始数据
    private byte[] mBuf;

    /**
     * The input must hold at least 12 bytes, or an ArrayIndexOutOfBoundsException is thrown; extra
     * bytes are ignored.
     */
    public OxyfitSpo2Param(byte[] data) {
        mSpO2Val = data[0];
        // Little-endian 16-bit value: data[1]=0x48 and data[2]=0x00 give 72.
        mHrVal = (short)(  (((int)data[1]) & 0xFF) | ((((int)data[2]) & 0xFF) << 8) );
        // Little-endian 32-bit value: bytes 0x10, 0x27, 0, 0 give 10000.
        mStepsVal = ( ( ((int) data[3]) & 0xFF) | ( ( ((int) data[4]) & 0xFF) << 8) | ( (((int) data[5]) & 0xFF) << 16) | ( (((int) data[6])
                & 0xFF) << 24) );
        mBatteryVal = data[7];
        mChargingState = data[8];
        mVector = data[9];
        // Only one byte is read, so PI ranges from 0 to 255.
        mPiVal = (short) (((int) data[10]) & 0xFF);
        mLeadState = data[11];
        // Keeps the caller's array itself, so later changes to that array show through getmBuf.
        mBuf = data;
    }

    public byte getmSpO2Val() {
        return mSpO2Val;
    }

    public short getmHrVal() {
        return mHrVal;
    }

    public int getmStepsVal() {
        return mStepsVal;
    }

    public byte getmBatteryVal() {
        return mBatteryVal;
    }

    public byte getmChargingState() {
        return mChargingState;
    }

    public byte getmVector() {
        return mVector;
    }

    public short getmPiVal() {
        return mPiVal;
    }

    public byte getmLeadState() {
        return mLeadState;
    }

    public byte[] getmBuf() {
        return mBuf;
    }

    @Override
    public String toString() {
        return "ParaInstantData{" +
                "mSpO2Val=" + mSpO2Val +
                ", mHrVal=" + mHrVal +
                ", mStepsVal=" + mStepsVal +
                ", mLeadState=" + mLeadState +
                ", mBatteryVal=" + mBatteryVal +
                ", mChargingState=" + mChargingState +
                '}';
    }
}
