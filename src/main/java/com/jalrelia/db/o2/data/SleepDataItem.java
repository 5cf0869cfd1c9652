/*
 * Parses a binary sleep record made of a 40-byte header followed by 5-byte points, decoding the
 * header's little-endian summary fields and turning each point into an O2Item kept in O2List.
 * Every query after construction reads that one list: the getAll methods return one value per
 * point, the getSimple methods split the points into fixed-size segments and reduce each segment
 * to one value, and the getHighest and getLowest methods scan the whole list. When the buffer
 * length is rejected, the constructor returns early and leaves O2List, mStartTime and buf null. In
 * that state the getAll and getSimple methods return null, while the getHighest and getLowest
 * methods throw NullPointerException.
 */
package com.jalrelia.db.o2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class SleepDataItem implements Serializable
{

	private static final long serialVersionUID = 7489723040177818688L;

	/**
	 * Point records in buffer order, one per 5 bytes after the header; null if the constructor
	 * rejected its input or after setO2List(null).
	 */
	private ArrayList<O2Item> O2List;
	private byte mFileVer;// 04 文件版本
	private byte mDeviceMode;// 00 设备批号 硬件编号标示
	private Long mStartTime;// DD 07 0A 08 09 2D 2B
							// (年_小端/08/09/45/43) 起始时间（精确到秒，2字节 年，一字节 月，1字节 日，一字节 时，一字节
							// 分，一字节 秒）
	private int mSize;// 32 00 00 00 50个点x5字节+40=290字节 总文件长度
	private int mRecordingTime;// 0F 02 录制时长（单位：分钟）
	private int mSleepTime;// 0A 02 睡眠时长
	private byte mAverageSPO2;// 5E 平均血氧
	private byte mLowestSPO2;// 41 最低血氧
	private byte m3PercentODI;// 00 3%ODI值
	private byte m4PercentODI;// 00 4%ODI值
	private byte mPercentOfAsleepTime;// 00 低氧时间占总睡眠时间百分比
	private int mLowSPO2Time;// 00 00 总低氧时间
	private byte mDropTimes;// 00 饱和度下降次数
	private byte mO2Score;// 00 分数
	private int mStepResult;// 00 00 00 00 运动步数
	/**
	 * The array passed to the constructor, held by reference rather than copied.
	 */
	private byte buf[] = null;

	/*
	 * 利用睡眠数据buf创建SleepDataItem：40字节文件头，之后每个点5字节.
	 */
	public SleepDataItem(byte[] buf)
	{
		// Accepts only a full header plus whole points: 40 bytes gives zero points and 45 gives
		// one, while 42 or 47 is rejected. A null buf throws NullPointerException at this check.
		if (buf.length < 40 || ((buf.length - 40) % 5) != 0)
		{
			LogUtil.d("SleepDataItem length error!");
			// Returning here leaves every field at its default, so the numeric getters report 0
			// and getStartTime returns null.
			return;
		}
		this.mFileVer = buf[0];// 04 文件版本
		this.mDeviceMode = buf[1];// 00 设备批号 硬件编号标示

		// The year is two bytes, low byte first, so bytes 0x10 0x02 give 0x0210, which is 528.
		int year = ((buf[2] & 0xff)) + (((buf[3] & 0xff)) << 8);// (年_小端/08/09/45/43)
		// The month byte counts 1 to 12, while GregorianCalendar counts months from 0, hence the
		// subtraction.
		int month = ((buf[4] & 0xff) - 1);
		int day = ((buf[5] & 0xff));
		int hour = ((buf[6] & 0xff));
		int min = ((buf[7] & 0xff));
		int sec = ((buf[8] & 0xff));
		GregorianCalendar gc = new GregorianCalendar(year, month, day, hour,
				min, sec);
		// Milliseconds since the epoch, read in the JVM's default time zone because the calendar
		// was built without one.
		this.mStartTime = gc.getTime().getTime() ; // 起始时间（精确到秒，2字节
												// 年，一字节 月，1字节 日，一字节
												// 时，一字节 分，一字节 秒）

		this.mSize = ((buf[9] & 0xff)) + (((buf[10] & 0xff)) << 8)
				+ (((buf[11] & 0xff)) << 16) + (((buf[12] & 0xff)) << 24);// 32
																				// 00
																				// 00
																				// 00
																				// 50个点x5字节+40=290字节
																				// 总文件长度
		this.mRecordingTime = ((buf[13] & 0xff)) + (((buf[14] & 0xff)) << 8);// 0F
																				// 02
																				// 录制时长（单位：分钟）
		this.mSleepTime = ((buf[15] & 0xff)) + (((buf[16] & 0xff)) << 8);// 0A
																			// 02
																			// 睡眠时长
		this.mAverageSPO2 = buf[17];// 5E 平均血氧
		this.mLowestSPO2 = buf[18];// 41 最低血氧
		this.m3PercentODI = buf[19];// 00 3%ODI值
		this.m4PercentODI = buf[20];// 00 4%ODI值
		this.mPercentOfAsleepTime = buf[21];// 00 低氧时间占总睡眠时间百分比
		this.mLowSPO2Time = (buf[22] & 0xff) + ((buf[23] & 0xff) << 8);// 00
																		// 00
																		// 总低氧时间
		this.mDropTimes = buf[24];// 00 饱和度下降次数
		this.mO2Score = buf[25];// 00 分数
		// Four bytes, low byte first; header bytes 30 to 39 are not read by this constructor.
		this.mStepResult = (buf[26] & 0xff) + ((buf[27] & 0xff) << 8)
				+ ((buf[28] & 0xff) << 16) + ((buf[29] & 0xff) << 24);// 00
																		// 00
																		// 00
																		// 00
																		// 运动步数

		O2List = new ArrayList<O2Item>();
		// The point count comes from the buffer length, not from the mSize header field; a
		// 290-byte buffer yields (290 - 40) / 5 = 50 points.
		int count = (buf.length - 40) / 5;
		for (int i = 0; i < count; i++)
		{
			// Each point gets its own 5-byte copy starting at offset 40 + i * 5, so point 2 reads
			// bytes 50 to 54.
			byte[] tmp = new byte[5];
			System.arraycopy(buf, 40 + i * 5, tmp, 0, 5);
			O2Item item = new O2Item(tmp);
			O2List.add(item);
		}

		if (O2List.size() != count && O2List.size() != (count * 2))
		{
			LogUtil.d("O2List.size() != o2ItemNum----O2List size error!"
					+ O2List.size() + "---" + count);
		}
		// Set only after parsing succeeds, so a rejected buffer is not kept.
		this.buf = buf;
	}

	public byte getFileVer()
	{
		return mFileVer;
	}

	public void setFileVer(byte mFileVer)
	{
		this.mFileVer = mFileVer;
	}

	public byte getDeviceMode()
	{
		return mDeviceMode;
	}

	public void setDeviceMode(byte mDeviceMode)
	{
		this.mDeviceMode = mDeviceMode;
	}

	/**
	 * Null when the constructor rejected its buffer.
	 */
	public Long getStartTime()
	{
		return mStartTime;
	}

	public void setStartTime(Long mStartTime)
	{
		this.mStartTime = mStartTime;
	}

	public int getSize()
	{
		return mSize;
	}

	public void setSize(int mSize)
	{
		this.mSize = mSize;
	}

	public int getRecordingTime()
	{
		return mRecordingTime;
	}

	public void setRecordingTime(int mRecordingTime)
	{
		this.mRecordingTime = mRecordingTime;
	}

	public int getSleepTime()
	{
		return mSleepTime;
	}

	public void setSleepTime(int mSleepTime)
	{
		this.mSleepTime = mSleepTime;
	}

	public byte getAverageSPO2()
	{
		return mAverageSPO2;
	}

	public void setAverageSPO2(byte mAverageSPO2)
	{
		this.mAverageSPO2 = mAverageSPO2;
	}

	public byte getLowestSPO2()
	{
		return mLowestSPO2;
	}

	public void setLowestSPO2(byte mLowestSPO2)
	{
		this.mLowestSPO2 = mLowestSPO2;
	}

	public byte getM3PercentODI()
	{
		return m3PercentODI;
	}

	public void setM3PercentODI(byte m3PercentODI)
	{
		this.m3PercentODI = m3PercentODI;
	}

	public byte getM4PercentODI()
	{
		return m4PercentODI;
	}

	public void setM4PercentODI(byte m4PercentODI)
	{
		this.m4PercentODI = m4PercentODI;
	}

	public byte getPercentOfAsleepTime()
	{
		return mPercentOfAsleepTime;
	}

	public void setPercentOfAsleepTime(byte mPercentOfAsleepTime)
	{
		this.mPercentOfAsleepTime = mPercentOfAsleepTime;
	}

	public int getLowSPO2Time()
	{
		return mLowSPO2Time;
	}

	public void setLowSPO2Time(int mLowSPO2Time)
	{
		this.mLowSPO2Time = mLowSPO2Time;
	}

	public byte getDropTimes()
	{
		return mDropTimes;
	}

	public void setDropTimes(byte mDropTimes)
	{
		this.mDropTimes = mDropTimes;
	}

	public byte getO2Score()
	{
		return mO2Score;
	}

	public void setO2Score(byte mO2Score)
	{
		this.mO2Score = mO2Score;
	}

	public int getStepResult()
	{
		return mStepResult;
	}

	public void setStepResult(int mStepResult)
	{
		this.mStepResult = mStepResult;
	}

	public ArrayList<O2Item> getO2List()
	{
		return O2List;
	}

	/**
	 * Replaces the list that every query method reads; the header fields and buf are left
	 * unchanged.
	 */
	public void setO2List(ArrayList<O2Item> o2List)
	{
		this.O2List = o2List;
	}

	/**
	 * 
	 * @param isType
	 *            0,血氧;1,心率;2,体动
	 */
	public List<Integer> getAllDataList(int isType)
	{
		// A null or empty list gives null rather than an empty list.
		if (O2List != null)
		{
			if (O2List.size() > 0)
			{
				List<Integer> value = new ArrayList<Integer>();

				for (int i = 0; i < O2List.size(); i++)
				{
					// Movement is masked to the range 0 to 255; an isType other than 0, 1 or 2
					// adds a null entry for each point.
					value.add((isType == 0) ? Integer.valueOf(O2List.get(i).getSPO2())
							: (isType == 1) ? Integer.valueOf(O2List.get(i).getHR())
									: (isType == 2) ? Integer.valueOf(O2List.get(i)
											.getMovementValue() & 0xff)
											: null);
				}
				LogUtil.e("初始值："
						+ ((isType == 0) ? "血氧：" : (isType == 1) ? "心率："
								: (isType == 2) ? "体动：" : "")
						+ value.toString());
				return value;
			}
		}
		return null;
	}

	public List<Boolean> getAllVibrate(boolean isType)
	{
		if (O2List != null)
		{
			if (O2List.size() > 0)
			{
				List<Boolean> value = new ArrayList<Boolean>();

				for (int i = 0; i < O2List.size(); i++)
				{
					// true selects isVibrate and false selects isVibrateHr, one entry per point.
					if (isType == true)
					{
						value.add(O2List.get(i).isVibrate());
					}
					else
					{
						value.add(O2List.get(i).isVibrateHr());
					}
				}
				return value;
			}
		}
		return null;

	}

	public int getHighestHR()
	{
		// Starts at -1 and skips 0xffff points, so an empty list, or one holding only 0xffff,
		// returns -1.
		int highestHR = -1;
		for (int i = 0; i < O2List.size(); i++)
		{
			if (O2List.get(i).getHR() != 0xffff)
			{
				if (O2List.get(i).getHR() > highestHR)
				{
					highestHR = O2List.get(i).getHR();
				}
			}
		}
		return highestHR;
	}

	public int getLowestHR()
	{
		// Seeds with the first point, so an empty list throws IndexOutOfBoundsException; 0xffff
		// points are not skipped, so a list holding only 0xffff returns 0xffff.
		int lowestHR = O2List.get(0).getHR();
		for (int i = 0; i < O2List.size(); i++)
		{
			if (O2List.get(i).getHR() < lowestHR)
			{
				lowestHR = O2List.get(i).getHR();
			}
		}
		return lowestHR;
	}

	public byte getHighestSPO2()
	{
		// Compares the byte values starting from -1, so an empty list returns -1.
		byte highestSPO2 = -1;
		for (int i = 0; i < O2List.size(); i++)
		{

			if (O2List.get(i).getSPO2() > highestSPO2)
			{
				highestSPO2 = O2List.get(i).getSPO2();
			}

		}
		return highestSPO2;
	}

	/**
	 * 按options步长分段，每段取最小的血氧值
	 * @param options:step
	 *            步长：每段的数据个数
	 */
	public List<Integer> getSimpleSpO2List(int options)
	{
		List<Integer> newSpo2s = null;
		if (O2List != null && options > 0)
		{
			newSpo2s = new ArrayList<>();
			int spo2 = 255;
			// The loop runs size / options + 1 times. With 10 points and step 3 the segments hold
			// 3, 3, 3 and 1 points; with 9 points and step 3 the fourth segment is empty and gets
			// 255.
			for (int i = 0; i <= O2List.size() / options; i++)
			{
				// With step 1 each point is its own segment; when i equals the size, this branch
				// is skipped and the empty inner loop leaves 255.
				if (options == 1 && i < O2List.size())
				{
					spo2 = Math.min(255, O2List.get(i).getSPO2());// 1个1个的比较
				}
				else
				{
					for (int j = 0; j < Math
							.min(options, O2List.size() - i * options); j++)
					{
						spo2 = Math.min(spo2, O2List.get(i * options + j)
								.getSPO2());
						LogUtil.e("number："
								+ Math.min(options, O2List.size() - i * options));
					}

				}

				newSpo2s.add(spo2);
				LogUtil.d("spo2 value --" + spo2);
				// Reset so one segment's minimum does not carry into the next.
				spo2 = 255;
			}
			LogUtil.e("数据大小：" + O2List.size());
		}

		return newSpo2s;
	}

	/**
	 * 按options步长分段，每段取有效心率的平均值（去掉小数部分）
	 * @param options:step
	 *            步长：每段的数据个数
	 */
	public List<Integer> getSimplePrList(int options)
	{
		List<Integer> newPrs = null;
		if (O2List != null && options > 0)
		{
			newPrs = new ArrayList<>();
			int pr = 255;
			for (int i = 0; i <= O2List.size() / options; i++)
			{
				int temp = 0;// 待平均的总和
				int number = 0;
				if (options == 1 && i < O2List.size())
				{
					// 0xffff points are left out of both the sum and the count.
					if (O2List.get(i).getHR() != 0xffff)// 无数据的地方置为0xffff
					{
						temp = O2List.get(i).getHR();
						number = 1;
					}
				}
				else
				{
					for (int j = 0; j < Math
							.min(options, O2List.size() - i * options); j++)
					{
						// Skipped points lower number, so the average is taken only over valid
						// readings.
						if (O2List.get(i * options + j).getHR() != 0xffff)// 无数据的地方置为0xffff
						{
							number++;
							temp += O2List.get(i * options + j).getHR();

						}
					}
				}

				// A segment with no valid points, including the trailing empty segment, is
				// reported as 0xffff.
				if (number == 0)
				{
					newPrs.add(0xffff);
				}
				else
				{
					// Integer division truncates: 60, 0xffff and 65 in one segment give 125 / 2 =
					// 62.
					pr = temp / number;
					newPrs.add(pr);
				}

			}
		}
		return newPrs;
	}

	/**
	 * 找出每段中最大的体动值 step:步长：每段的数据个数
	 */
	public List<Integer> getSimpleMovementList(int options)
	{
		List<Integer> newMovements = null;
		if (O2List != null && options > 0)
		{
			newMovements = new ArrayList<>();
			// -1 is below any masked value, so it survives only for an empty segment.
			int movement = -1;
			for (int i = 0; i <= O2List.size() / options; i++)
			{
				if (options == 1 && i < O2List.size())
				{
					// With step 1 this is simply the point's masked movement value.
					movement = Math.max(-1, (O2List.get(i).getMovementValue() & 0xff));// 1个1个的比较
				}
				else
				{
					for (int j = 0; j < Math
							.min(options, O2List.size() - i * options); j++)
					{

						movement = Math.max(movement,
								(O2List.get(i * options + j).getMovementValue() & 0xff));
					}

				}
				newMovements.add(movement);
				// Reset so one segment's maximum does not carry into the next.
				movement = -1;
			}
		}

		return newMovements;
	}

	/**
	 * 报警震动，每段中有一个为true则该段为true
	 */
	public List<Boolean> getSimpleVibrate(int options)
	{
		List<Boolean> vibrate = null;
		if (O2List != null && options > 0)
		{
			vibrate = new ArrayList<>();
			// Starts false and ORs each point in, so an empty segment reports false.
			Boolean vibrateBoolean = false;
			for (int i = 0; i <= O2List.size() / options; i++)
			{
				if (options == 1 && i < O2List.size())
				{
					vibrateBoolean = vibrateBoolean
							|| O2List.get(i).isVibrate();// 1个1个的比较
				}
				else
				{
					for (int j = 0; j < Math
							.min(options, O2List.size() - i * options); j++)
					{
						vibrateBoolean = vibrateBoolean
								|| O2List.get(i * options + j).isVibrate();
					}

				}
				vibrate.add(vibrateBoolean);
				// Reset so a true in one segment does not leak into the next.
				vibrateBoolean = false;
			}
		}
		return vibrate;
	}

	/**
	 * 心率震动，每段中有一个为true则该段为true；options小于1时返回null
	 * @param options
	 *            步长：每段的数据个数
	 */
	public List<Boolean> getSimpleVibrateHr(int options)
	{
		List<Boolean> vibrateHr = null;
		if (O2List != null && options > 0)
		{
			vibrateHr = new ArrayList<>();
			Boolean vibrateBoolean = false;
			for (int i = 0; i <= O2List.size() / options; i++)
			{
				// There is no step-1 branch here; the general loop gives the same segments, ending
				// with a false entry for the trailing empty segment when the size divides evenly.
				for (int j = 0; j < Math
						.min(options, O2List.size() - i * options); j++)
				{
					vibrateBoolean = vibrateBoolean
							|| O2List.get(i * options + j).isVibrateHr();
				}
				vibrateHr.add(vibrateBoolean);
				vibrateBoolean = false;
			}
		}
		return vibrateHr;
	}

	/**
	 * Returns the constructor's array itself, or null if the buffer was rejected.
	 */
	public byte[] getBuf()
	{
		return buf;
	}

	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}

}
