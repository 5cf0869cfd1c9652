/*
 * Unpacks a fixed-layout live-reading packet into SpO2, heart rate, step count, battery, charging
 * state, perfusion strength, PI and lead state, held in a plain mutable object with setters for
 * each field.
 */
package com.evvelor.lib.jalrelia.mesurement;

public class ParaInstantData {
   private byte mSpO2Val;//血氧值
   private int mHrVal;//心率值
   private int mStepsVal;//运动量
   private byte mBatteryVal;//电池电量
   private byte mChargingState;//充电状态
   private byte mVector;//灌注强度
   private int mPiVal;//PI值
   private byte mLeadState;//连接状态 ，脱落 无信号 搜索中 正常
    /**
     * Reads fixed offsets 0 through 11 without a length check, so an array shorter than 12 bytes
     * throws ArrayIndexOutOfBoundsException, and any extra bytes are ignored.
     */
    public ParaInstantData(byte[] paraData) {
	    this.mSpO2Val=paraData[0];
        // 16-bit little-endian, as in O2Item: bytes 0x48, 0x00 give 72.
        this.mHrVal=((paraData[1]&0xff)| ((paraData[2]&0xff)<<8));
        // 32-bit little-endian: bytes 0x10, 0x27, 0x00, 0x00 give 10000; a top byte of 0x80 or
        // more makes the result negative.
        this.mStepsVal=((paraData[3]&0xff)| ((paraData[4]&0xff)<<8)| ((paraData[5]&0xff)<<16)
        		| ((paraData[6]&0xff)<<24));
	    this.mBatteryVal=paraData[7];
	    this.mChargingState=paraData[8];
	    this.mVector = paraData[9];
	    // PI is stored unsigned (0 to 255), while the other single-byte fields keep their signed
	    // byte value.
	    this.mPiVal = paraData[10]&0xff;
	    this.mLeadState = paraData[11];
    }

	public byte getSpO2Val() {
		return mSpO2Val;
	}

	public void setSpO2Val(byte spO2Val) {
		this.mSpO2Val = spO2Val;
	}

	public int getHrVal() {
		return mHrVal;
	}

	public void setHrVal(int hrVal) {
		this.mHrVal = hrVal;
	}

	public int getStepsVal() {
		return mStepsVal;
	}

	public void setStepsVal(int stepsVal) {
		this.mStepsVal = stepsVal;
	}

	public byte getBatteryVal() {
		return mBatteryVal;
	}

	public void setBatteryVal(byte batteryVal) {
		this.mBatteryVal = batteryVal;
	}

	public byte getChargingState() {
		return mChargingState;
	}

	public void setChargingState(byte chargingState) {
		this.mChargingState = chargingState;
	}

	/**
	 * Leaves out the perfusion strength, PI and lead state.
	 */
	@Override
	public String toString() {
		return "ParaInstantData{"
				+ "mSpO2Val=" + mSpO2Val
				+ ", mHrVal=" + mHrVal
				+ ", mStepsVal=" + mStepsVal
				+ ", mBatteryVal=" + mBatteryVal
				+ ", mChargingState=" + mChargingState
				+ '}';
	}

	public int getmPiVal() {
		return mPiVal;
	}

	/**
	 * Unlike the constructor, this widens the byte with its sign, so (byte)0xFF stores -1 rather
	 * than 255.
	 */
	public void setmPiVal(byte mPiVal) {
		this.mPiVal = mPiVal;
	}

	public byte getmLeadState() {
		return mLeadState;
	}

	public void setmLeadState(byte mLeadState) {
		this.mLeadState = mLeadState;
	}

	public byte getmVector() {
		return mVector;
	}

	public void setmVector(byte mVector) {
		this.mVector = mVector;
	}
}
