package com.evvelor.lib.jalrelia.mesurement;

import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.NumUtils;

/**
 * One live wave packet. It needs at least 12 bytes, because bytes 10 and 11 are always read.
 */
public class WaveData {

	private byte mSpO2Val;
	private short mHrVal;
	private byte mBatteryVal;
	private byte mChargingState;
	private byte[] mReserved;
	private short mWaveLength;
	private Float[] mWaveData;
	
	/**
	 * data from o2 ring wave info
	 * @param buf buf[0]: SPO2 current value: spo2
	 * 				 buf[1]/buf[2]: HR current value
	 *               buf[3]: Battery value
	 *               buf[4]: charging state
	 *               buf[5]-buf[9]: reserved
	 *               buf[10]/buf[11]: wave point count
	 *               buf[12]-buf[n]: wave data, one byte per point for spec ver 1.3, two bytes otherwise
	 */
	public WaveData(byte[] buf) {
		mSpO2Val = buf[0];
		// Little-endian 16-bit HR stored in a short, so values above 32767 read as negative.
		mHrVal = (short) ((buf[1] & 0xff) | ((buf[2] & 0xff) << 8));
		mBatteryVal = buf[3];
		mChargingState = buf[4];
		mReserved = new byte[5];
		System.arraycopy(buf, 5, mReserved, 0, mReserved.length);
		mWaveLength = (short) ((buf[10] & 0xff) | ((buf[11] & 0xff) << 8));
		// Requires O2Constant.sO2Device to be set before any packet is parsed. It chooses 1 or 2
		// bytes per point.
		boolean isSpecVer13 = O2Constant.sO2Device.getSPCPVer().equals("1.3");
		int pointBytes = isSpecVer13 ? 1 : 2;
		// A count above 32767 wraps negative and is rejected. For example, 125 two-byte points
		// need 262 bytes. On rejection mWaveData is null but the header fields stay set.
		if (mWaveLength < 0 || 12 + mWaveLength * pointBytes > buf.length) {
			mWaveData = null;
			LogTool.d("wave length error:--" + mWaveLength + "---" + buf.length);
			return;
		}
		mWaveData = new Float[mWaveLength];
		if(isSpecVer13){
			for (int i = 0; i < mWaveLength; i++) //spec ver 1.3
			{
				try{
					mWaveData[i] = (float)(buf[12 + i] & 0xff);
				}catch (ArrayIndexOutOfBoundsException e){
					mWaveData = null;
					LogTool.d("ArrayIndexOutOfBoundsException:--" + e.getMessage());
					return;
				}
			}
		}else {
			for (int i = 0; i < mWaveLength; i++) //other spec versions: two bytes per point
			{
				// The bounds check above keeps 13 + 2*i inside buf.
				mWaveData[i] = (float) (NumUtils.bbTos(buf[12 + 2 * i], buf[13 + 2 * i]));
			}
		}

	}

	public byte getSpO2Val() {
		return mSpO2Val;
	}

	public short getHrVal() {
		return mHrVal;
	}

	public byte getBatteryVal() {
		return mBatteryVal;
	}

	public byte getChargingState() {
		return mChargingState;
	}

	public byte[] getReserved() {
		return mReserved;
	}

	public short getWaveLength() {
		return mWaveLength;
	}

	public Float[] getWaveData() {
		return mWaveData;
	}

}
