/*
 * Decodes a packet into SpO2, pulse rate, battery, charging, PI and probe state from a 12-byte
 * header, followed by a run of one-byte wave samples. The declared sample count is clamped to the
 * bytes actually present. Each sample equal to 246 is replaced from its neighbours.
 */
package com.evvelor.baselib.obj;

import com.evvelor.baselib.utils.HexString;
import com.evvelor.baselib.utils.LogUtils;

public class OxyfitWaveData {
    //波形数据长度
    private int mWaveLength;
    //SpO2数值
    private int mSpO2Val;
    //脉率数值
    private int mPrVal;
    //电池电量
    private int mBatteryVal;
    //充电状态
    private int mChargingState;
    //数值保留1位小数
    private float mPi;
    //探头状态
    private int mState;
    //保留字节
    private byte[] mReserved;
    //波形数据
    private int[] mWaveData;
    //原始数据
    private byte[] mBuf;

    public OxyfitWaveData(byte[] data) {
        // For null input or a length outside 12 to 500, every field keeps its default, so
        // getWaveData returns null and the numbers read 0.
        if (data == null || data.length < 12 || data.length > 500) {
            return;
        }
        LogUtils.d("WaveData: " + HexString.bytesToHex(data));
        mBuf = data;
        mSpO2Val = data[0] & 0xFF;
        // Little-endian, cast to short, so values above 32767 come out negative.
        mPrVal = (short) ((data[1] & 0xFF) | ((data[2] & 0xFF) << 8));
        mBatteryVal = data[3] & 0xFF;
        mChargingState = data[4] & 0xFF;
        // The byte holds tenths: 25 gives 2.5.
        mPi = ((float) (data[5] & 0xFF))  / 10;
        mState = data[6] & 0xFF;
        mReserved = new byte[3];
        System.arraycopy(data, 7, mReserved, 0, mReserved.length);
        mWaveLength = (short) ((data[10] & 0xFF) | ((data[11] & 0xFF) << 8));
        // Clamped to the range 0 to data.length - 12: for a 20-byte packet declaring 100 samples,
        // only 8 are read.
        if (mWaveLength < 0) {
            mWaveLength = 0;
        } else if (mWaveLength > data.length - 12) {
            mWaveLength = data.length - 12;
        }
        mWaveData = new int[mWaveLength];
        for (int i = 0; i < mWaveLength; i++) {
            int tmp = (data[i + 12] & 0xFF);
            //值为246时用相邻点替换
            if (tmp == 246) {
                //第一点取下一点数据
                if (i == 0) {
                    // A wave with a single sample keeps 246, because it has no neighbour.
                    if (i + 1 < mWaveLength) {
                        tmp = (data[i + 12 + 1] & 0xFF);
                    }
                } else if (i == mWaveLength - 1) {//最后一点取上一点数据
                    tmp = (data[i + 12 - 1] & 0xFF);
                } else {
                    // Middle samples take the mean of the raw neighbouring bytes: 100 and 104 give
                    // 102. A neighbour that is itself 246 is used unchanged.
                    tmp = ((data[i - 1 + 12] & 0xFF) + (data[i + 1 + 12] & 0xFF)) / 2;
                }
            }
            mWaveData[i] = tmp;
        }
    }

    public int getWaveLength() {
        return mWaveLength;
    }

    public int getSpO2Val() {
        return mSpO2Val;
    }

    public int getHrVal() {
        return mPrVal;
    }

    public int getBatteryVal() {
        return mBatteryVal;
    }

    public int getChargingState() {
        return mChargingState;
    }

    public float getPi() {
        return mPi;
    }

    public int getState() {
        return mState;
    }

    public int[] getWaveData() {
        return mWaveData;
    }

    public int getPrVal() {
        return mPrVal;
    }

    @Override
    public String toString() {
        return "ParaInstantData{" +
                "mSpO2Val=" + mSpO2Val +
                ", mPrVal=" + mPrVal +
                ", mChargingState=" + mChargingState +
                ", mState=" + mState +
                ", mPi=" + mPi +
                ", mBatteryVal=" + mBatteryVal +
                ", mWaveData=" + mWaveData +
                '}';
    }
}
