/*
 * Parses one binary sleep record into header values and a list of O2Item samples, then offers
 * whole-list and grouped views of those samples. The constructor reads a 40-byte header of
 * little-endian fields and turns the start time into epoch milliseconds. It then cuts every
 * following 5-byte block into one O2Item. The getAll methods return one value per sample. The
 * getSimple methods split the samples into consecutive groups of pointerNumber, reduce each group
 * to one value and add a final group that may be empty. The setters change fields directly and
 * never write to the stored raw buffer.
 */
package com.evvelor.lib.jalrelia.mesurement;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class SleepDataItem implements Serializable {
    private static final long serialVersionUID = 7489723040177818688L;
    private byte mFileVer;
    private byte mDeviceMode;
    private Long mStartTime;
    private int mSize;
    private int mRecordingTime;

    private int mSleepTime;
    private byte mAverageSPO2;
    private byte mLowestSPO2;
    private byte m3PercentODI;
    private byte m4PercentODI;
    private byte mPercentOfAsleepTime;
    private int mLowSPO2Time;
    private byte mDropTimes;
    private byte mO2Score;
    private int mStepResult;

    /**
     * Samples in buffer order; stays null when the constructor rejects the buffer length, and the
     * getAll and getSimple methods then return null.
     */
    private ArrayList<O2Item> O2List;

    /**
     * The array passed to the constructor, kept by reference and returned by getBuf; it is set
     * only when the length check passes.
     */
    private byte[] buf;

    public SleepDataItem(byte[] buf) {

        // The length must be a 40-byte header plus whole 5-byte samples, e.g. 65 bytes gives (65 -
        // 40) / 5 = 5 samples while 62 is rejected; on rejection every field keeps its default
        // value and the object is still created.
        if(buf.length < 40 || (buf.length - 40) % 5 != 0){
            LogTool.d("SleepDataItem length error!");
            return;
        }

        mFileVer = buf [0];
        mDeviceMode = buf [1];

        // The year is two bytes, low byte first; the month byte is reduced by one because
        // GregorianCalendar counts months from 0, and the calendar uses the default time zone, so
        // the same bytes can give different epoch values on devices set to different zones.
        int startYear = ((buf[2] & 0xff) + ((buf[3] & 0xff) << 8));
        int startMonth = (buf [4] & 0xff) -1;
        int startDay = (buf [5] & 0xff);
        int startHour = (buf [6] & 0xff);
        int startMin = (buf [7] & 0xff);
        int startSec = (buf [8] & 0xff);
        mStartTime = new GregorianCalendar(startYear, startMonth, startDay, startHour, startMin, startSec)
                .getTime().getTime();

        // Multi-byte counters are little-endian, e.g. bytes 01 02 00 00 give 0x0201 = 513; each
        // byte is masked with 0xff first so that a byte above 127 is not sign-extended into the
        // higher bits.
        mSize = (buf [9] & 0xff) | ((buf [10] & 0xff) << 8) | ((buf [11] & 0xff) << 16) | ((buf [12] & 0xff) << 24);
        mRecordingTime = (buf [13] & 0xff) | ((buf [14] & 0xff) << 8);
        mSleepTime = (buf [15] & 0xff) | ((buf [16] & 0xff) << 8);
        // Single-byte values are stored as signed Java bytes, so a raw value above 127 reads back
        // negative from its getter.
        mAverageSPO2 = buf [17];
        mLowestSPO2 = buf [18];
        m3PercentODI = buf [19];
        m4PercentODI = buf [20];
        mPercentOfAsleepTime = buf [21];
        mLowSPO2Time = (buf [22] & 0xff) | ((buf [23] & 0xff) << 8);
        mDropTimes = buf [24];
        mO2Score = buf [25];
        mStepResult = (buf [26] & 0xff) | ((buf [27] & 0xff) << 8) | ((buf [28] & 0xff) << 16) | ((buf [29] & 0xff) << 24);

        O2List = new ArrayList<O2Item>();

        // Header bytes 30 to 39 are not read; samples start at offset 40, and each one is copied
        // into its own 5-byte array before O2Item parses it.
        int o2ItemNum = (buf.length - 40)/5;
        for (int i=0; i<o2ItemNum; i++){
            byte[] b = new byte[5];
            System.arraycopy(buf, i*5 + 40, b , 0, 5);
            O2Item o2Item = new O2Item(b);
            O2List.add(o2Item);
        }
        if(O2List.size() != o2ItemNum && O2List.size() != (o2ItemNum *2)){
            LogTool.d("O2List.size() != o2ItemNum----O2List size error!" + O2List.size() + "---" + o2ItemNum);
        }
        this.buf = buf;
    }

    public byte getFileVer() {
        return mFileVer;
    }

    public void setFileVer(byte fileVer) {
        this.mFileVer = fileVer;
    }

    public byte getDeviceMode() {
        return mDeviceMode;
    }

    public void setDeviceMode(byte deviceMode) {
        this.mDeviceMode = deviceMode;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Long startTime) {
        this.mStartTime = startTime;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public int getRecordingTime() {
        return mRecordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.mRecordingTime = recordingTime;
    }

    public int getSleepTime() {
        return mSleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.mSleepTime = sleepTime;
    }

    public byte getAverageSPO2() {
        return mAverageSPO2;
    }

    public void setAverageSPO2(byte AverageSPO2) {
        this.mAverageSPO2 = AverageSPO2;
    }

    public byte getLowestSPO2() {
        return mLowestSPO2;
    }

    public void setLowestSPO2(byte LowestSPO2) {
        this.mLowestSPO2 = LowestSPO2;
    }

    public byte getM3PercentODI() {
        return m3PercentODI;
    }

    public void setM3PercentODI(byte m3PercentODI) {
        this.m3PercentODI = m3PercentODI;
    }

    public byte getM4PercentODI() {
        return m4PercentODI;
    }

    public void setM4PercentODI(byte m4PercentODI) {
        this.m4PercentODI = m4PercentODI;
    }

    public byte getPercentOfAsleepTime() {
        return mPercentOfAsleepTime;
    }

    public void setPercentOfAsleepTime(byte percentOfAsleepTime) {
        this.mPercentOfAsleepTime = percentOfAsleepTime;
    }

    public int getLowSPO2Time() {
        return mLowSPO2Time;
    }

    public void setLowSPO2Time(int lowSPO2Time) {
        this.mLowSPO2Time = lowSPO2Time;
    }

    public byte getDropTimes() {
        return mDropTimes;
    }

    public void setDropTimes(byte dropTimes) {
        this.mDropTimes = dropTimes;
    }

    public byte getO2Score() {
        return mO2Score;
    }

    public void setO2Score(byte o2Score) {
        this.mO2Score = o2Score;
    }

    public int getStepResult() {
        return mStepResult;
    }

    public void setStepResult(int stepResult) {
        this.mStepResult = stepResult;
    }

    public ArrayList<O2Item> getO2List() {
        return O2List;
    }

    public void setO2List(ArrayList<O2Item> o2List) {
        O2List = o2List;
    }

    /**
     * get All SPO2、HR、Motion data
     *
     * @param isType 0--SPO2, 1--HR, 2--movement
     **/
    public List<Integer> getAllDataList(int isType) {
        // Returns null rather than an empty list when there are no samples; an isType other than
        // 0, 1 or 2 yields a list of nulls with one entry per sample.
        if (O2List != null && O2List.size() > 0) {
            List<Integer> allDatalist = new ArrayList<Integer>();
            for (int i = 0; i < O2List.size(); i++) {
                Integer obj;
                if (isType == 0) {
                    obj = (int) O2List.get(i).getSPO2();
                } else if (isType == 1) {
                    obj = O2List.get(i).getHR();
                } else if (isType == 2) {
                    // Movement is masked to 0..255, while the SpO2 cast keeps the sign of its
                    // byte.
                    obj = O2List.get(i).getMovementValue() & 0xff;
                } else {
                    obj = null;
                }
                allDatalist.add(obj);
            }
            LogUtils.e("初始值：" + ((isType == 0) ? "血氧：" : (isType == 1 ? "心率：" : (isType == 2 ? "体动：" : "") )) + allDatalist.toString());
            return allDatalist;
        }
        return null;
    }

    /**
     * get All Vibrate data
     *
     * @param isType true--Vibrate, false--VibrateHr
     **/
    public List<Boolean> getAllVibrate(boolean isType) {
        // Returns null when there are no samples; otherwise gives one flag per sample, taken from
        // isVibrate when isType is true and from isVibrateHr when it is false.
        if (O2List != null && O2List.size() > 0) {
            List<Boolean> allVibratelist = new ArrayList<Boolean>();
            for (int i = 0; i < O2List.size(); i++) {
                Boolean obj;
                if (isType) {
                    obj = O2List.get(i).isVibrate();
                } else {
                    obj = O2List.get(i).isVibrateHr();
                }
                allVibratelist.add(obj);
            }
            return allVibratelist;
        }
        return null;
    }

    /**
     * An HR of 65535 marks a sample with no HR and is skipped, so -1 is returned when no sample
     * has an HR value.
     */
    public int getHighestHR() {
        int high;
        high = -1; //初始化最高HR=-1

        for (int i = 0; i < O2List.size(); i++) {
            if (O2List.get(i).getHR() != 65535) {
                high = (O2List.get(i).getHR()) > high ? O2List.get(i).getHR() : high;
            }
        }
        return high;
    }

    /**
     * The start value is read from the first sample, so O2List must not be empty; every sample is
     * compared, 65535 entries included.
     */
    public int getLowestHR() {
        int low;
        low = O2List.get(0).getHR();  //初始化最低HR

        for (int i = 0; i < O2List.size(); i++) {
            low = (O2List.get(i).getHR()) < low ? O2List.get(i).getHR() : low;
        }
        return low;
    }

    public byte getHighestSPO2() {
        // Any sample byte above -1 replaces the running maximum; -1 is returned when there are no
        // samples.
        byte high = -1; //初始化最高SPO2=-1

        for (int i = 0; i < O2List.size(); i++) {
            high = (O2List.get(i).getSPO2()) > high ? O2List.get(i).getSPO2() : high;
        }
        return high;
    }

    /**
     * lowest SpO2 of each group of pointerNumber items; an empty last group gives 255
     **/
    public List<Integer> getSimpleSpO2List(int pointerNumber) {
        if (O2List == null || pointerNumber <= 0) {
            return null;
        }
        List<Integer> list = new ArrayList<Integer>();
        // The group count is size / pointerNumber + 1, so the last group may be empty. For
        // example, 10 samples with pointerNumber 3 give groups of 3, 3, 3 and 1, while 9 samples
        // give 3, 3, 3 and an empty fourth group that adds 255.
        int number = O2List.size() / pointerNumber + 1;
        for (int i = 0; i < number; i++) {
            int min = 255; // byte value is low than 255;
            // With pointerNumber 1 each sample forms its own group; once i reaches the size, the
            // else loop runs zero times because size - i is 0, so the empty last group still
            // yields 255.
            if (pointerNumber == 1 && i < O2List.size()) {
                min = Math.min(min, O2List.get(i).getSPO2());
            } else {
                // The bound Math.min(pointerNumber, size - i * pointerNumber) stops the last group
                // at the end of the list instead of reading past it.
                for (int j = 0; j < Math.min(pointerNumber, O2List.size() - i * pointerNumber); j++) {
                    min = Math.min(min, O2List.get(i* pointerNumber +j).getSPO2());
                    LogUtils.e("number：" + Math.min(pointerNumber, O2List.size() - i * pointerNumber));
                }
            }
            list.add(min);
            LogTool.d("spo2 value --" + min);
        }
        LogUtils.e("数据大小：" + O2List.size());
        return list;
    }

    /**
     * average HR of each group of pointerNumber items, skipping items without HR value
     **/
    public List<Integer> getSimplePrList(int pointerNumber) {
        if (O2List == null || pointerNumber <= 0) {
            return null;
        }
        List<Integer> list = new ArrayList<Integer>();
        // Uses the same grouping as getSimpleSpO2List; each group averages only samples whose HR
        // is not 65535, with integer division, e.g. 60, 61 and 65535 give 121 / 2 = 60.
        int number = O2List.size() / pointerNumber + 1;
        int m;
        int t;
        for (int i = 0; i < number; i++) {
            int sum = 0;
            t = 0;
            if (pointerNumber == 1 && i < O2List.size()) {
                if (O2List.get(i).getHR() != 65535) {
                    m = 1;
                    sum = sum + O2List.get(i).getHR();
                } else {
                    m = 0;
                }
            } else {
                for (int j = 0; j < Math.min(pointerNumber, O2List.size() - i * pointerNumber); j++) {
                    if (O2List.get(i* pointerNumber +j).getHR() != 65535) {
                        t = t + 1;
                        sum = sum + O2List.get(i* pointerNumber +j).getHR();
                    }
                }
                m  = t;
            }
            // m counts the samples used; when it is zero, as for an empty last group or a group of
            // only 65535 entries, 65535 is added instead of dividing by zero.
            if (m == 0) {
                list.add(65535); //no HR value
            } else {
                int average = sum / m;
                list.add(average);
            }
        }
        return list;
    }

    /**
     * use to get simple movement list
     */
    public List<Integer> getSimpleMovementList(int pointerNumber) {
        if (O2List == null || pointerNumber <= 0) {
            return null;
        }
        List<Integer> list = new ArrayList<Integer>();
        // Uses the same grouping as getSimpleSpO2List and keeps the largest unsigned movement
        // value of each group, or -1 for an empty last group.
        int number = O2List.size() / pointerNumber + 1;
        for (int i = 0; i < number; i++) {
            int max = -1; // -1 when the group is empty
            if (pointerNumber == 1 && i < O2List.size()) {
                max = Math.max(max, O2List.get(i).getMovementValue() & 0xff);
            } else {
                for (int j = 0; j < Math.min(pointerNumber, O2List.size() - i * pointerNumber); j++) {
                    max = Math.max(max, O2List.get(i* pointerNumber +j).getMovementValue() & 0xff);
                }
            }
            list.add(max);
        }
        return list;
    }

    public List<Boolean> getSimpleVibrate(int pointerNumber) {
        if (O2List == null || pointerNumber <= 0) {
            return null;
        }
        List<Boolean> list = new ArrayList<Boolean>();
        // Each group gives true when any of its samples has isVibrate set, and false for an empty
        // last group.
        int number = O2List.size() / pointerNumber + 1;
        for (int i = 0; i < number; i++) {
            boolean isVobrate = false;
            if (pointerNumber == 1 && i < O2List.size()) {
                isVobrate = isVobrate || O2List.get(i).isVibrate();
            } else {
                for (int j = 0; j < Math.min(pointerNumber, O2List.size() - i * pointerNumber); j++) {
                    isVobrate = isVobrate || O2List.get(i* pointerNumber +j).isVibrate();
                }
            }
            list.add(isVobrate);
        }
        return list;
    }
    public List<Boolean> getSimpleVibrateHr(int pointerNumber) {
        if (O2List == null || pointerNumber <= 0) {
            return null;
        }
        List<Boolean> list = new ArrayList<Boolean>();
        // Same as getSimpleVibrate but reads isVibrateHr; there is no separate pointerNumber 1
        // branch, because the loop bound alone gives one sample per group in that case.
        int number = O2List.size() / pointerNumber + 1;
        for (int i = 0; i < number; i++) {
            boolean isVobrate = false;
            for (int j = 0; j < Math.min(pointerNumber, O2List.size() - i * pointerNumber); j++) {
                isVobrate = isVobrate || O2List.get(i* pointerNumber +j).isVibrateHr();
            }
            list.add(isVobrate);
        }
        return list;
    }

    public byte[] getBuf() {
        return buf;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
