/*
 * Decodes a sleep-recording byte packet from an oximetry device into one database row and hands
 * its blood-oxygen samples back as 5-byte items. The first 40 bytes are a little-endian header
 * (start time, sizes, durations, SpO2 statistics, score, step count), and the rest is the sample
 * list. Both constructors run the same header decoding and the same version-3 rewrite of the
 * sample list, so any change to one should be copied to the other. The server factory builds on
 * the second constructor, while getO2List and getSleepDataItem read back the buffers that the
 * constructors stored.
 */
package com.jalrelia.db.o2.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

/**
 * 睡眠数据包，前40个字节为头信息，其后为血氧数据
 */
@Table(name = "sleepData")
public class SleepData {

    /**
     * Primary key that the database assigns on insert, so it stays 0 on objects that were decoded
     * but not yet saved.
     */
    @Column(name = "mId", isId = true, autoGen = true)
    private int mId;
    @Column(name = "mSN")
    private String mSN;
    @Column(name = "mFileName")
    private String mFileName;
    @Column(name = "dataBuf")
    private byte[] dataBuf; //40字节头信息加other data，在生成对象时就写好了
    @Column(name = "mIsRead")
    private boolean mIsRead;
    @Column(name = "mFileVer")
    private byte mFileVer;
    @Column(name = "mDeviceMode")
    private byte mDeviceMode;
    @Column(name = "mStartTime")
    private Long mStartTime; //年月日时分秒被转换为 long型
    /**
     * Unsigned 32-bit little-endian value from header bytes 9 to 12; a top byte of 0x80 or more
     * makes it negative as a Java int.
     */
    @Column(name = "mSize")
    private int mSize;
    @Column(name = "mRecordingTime")
    private int mRecordingTime; //Char(2)被转换为 int型。总的记录时间
    @Column(name = "mSleepTime")
    private int mSleepTime; //Char(2)被转换为 int型。入睡状态总时间
    @Column(name = "mAverageSPO2")
    private byte mAverageSPO2;
    @Column(name = "mLowestSPO2")
    private byte mLowestSPO2;
    @Column(name = "m3PercentODI")
    private byte m3PercentODI;
    @Column(name = "m4PercentODI")
    private byte m4PercentODI;
    @Column(name = "mPercentOfAsleepTime")
    private byte mPercentOfAsleepTime;
    @Column(name = "mLowSPO2Time")
    private int mLowSPO2Time; //Char(2)被转换为 int型
    @Column(name = "mDropTimes")
    private int mDropTimes;
    /**
     * Held as text so that a missing score can be kept as a marker string instead of a number.
     */
    @Column(name = "mO2Score")
    private String mO2Score;
    @Column(name = "mStepResult")
    private int mStepResult; //Char(4)被转换为 int型。总步数
    /**
     * Sample bytes after the 40-byte header, read back by getO2List in 5-byte records.
     */
    @Column(name = "o2DataBuf")
    private byte[] o2DataBuf; //other data (O2list)
    @Column(name = "note")
    private String note;
    @Column(name = "isDeleted")
    private boolean isDeleted;
    @Column(name = "mIsUploaded")
    private boolean mIsUploaded;
    /**
     * Id of this record on the server, set only through setResourceID or decodeSleepDataForServer.
     */
    @Column(name = "resourceId")
    private String resourceID;

    public SleepData() {
    }

    /**
     * The caller supplies the file name, and dataBuf must hold at least the 40-byte header; a
     * shorter array makes the length minus 40 negative and the array allocation throws.
     */
    public SleepData(String deviceSn, String fileName, byte[] dataBuf, boolean isRead){
        this.mSN = deviceSn;
        this.mFileName = fileName;
        byte[] other_data = new byte[dataBuf.length - 40];
        System.arraycopy(dataBuf, 40, other_data, 0, dataBuf.length - 40);
        this.dataBuf = dataBuf;
        this.mIsRead = isRead;
        mFileVer = dataBuf[0];
        LogUtil.d("File version:" + mFileVer);
        mDeviceMode = dataBuf[1];
        // Multi-byte header fields are little-endian: a low byte of 0xE4 and a high byte of 0x07
        // give 0xE4 + (0x07 << 8) = 2020. The & 0xFF stops bytes above 127 from being
        // sign-extended.
        int year = (dataBuf[2] & 0xFF) + ((dataBuf[3]&0xFF)<<8);
        // The header stores months starting at 1, but GregorianCalendar counts them from 0, so a
        // stored 1 becomes 0 (January).
        int month = (dataBuf[4] & 0xFF) - 1;
        int day = (dataBuf[5] & 0xFF);
        int hour = (dataBuf[6]&0xFF);
        int minute = (dataBuf[7]&0xFF);
        int second = (dataBuf[8]&0xFF);
        GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute,second);
        // The calendar is built in the device's default time zone, so the same header bytes give
        // different epoch milliseconds in different zones.
        mStartTime = calendar.getTime().getTime();
        mSize = (dataBuf[9] & 0xFF) | ((dataBuf[10]&0xFF) << 8)
                | ((dataBuf[11]&0xFF) << 16) | ((dataBuf[12]&0xFF) << 24);
        mRecordingTime = (dataBuf[13]&0xFF) | ((dataBuf[14]&0xFF) << 8);
        mSleepTime = (dataBuf[15]&0xFF) | ((dataBuf[16]&0xFF) << 8);
        mAverageSPO2 = (dataBuf[17]);
        mLowestSPO2 = (dataBuf[18]);
        m3PercentODI = (dataBuf[19]);
        m4PercentODI = (dataBuf[20]);
        mPercentOfAsleepTime = (dataBuf[21]);
        mLowSPO2Time = (dataBuf[22]&0xFF) | ((dataBuf[23]&0xFF) << 8);
        mDropTimes = (dataBuf[24]&0xFF);
        //新版睡眠评分
        byte newO2Score = dataBuf[25];
        // A raw 0xFF reads as -1 from the signed byte and marks a missing score. Any other value
        // is scaled by one tenth, so 85 gives 8.5f and the string "8.5".
        mO2Score = (newO2Score == -1) ? "--" : "" + (float) (newO2Score * 0.1);
        mStepResult = (dataBuf[26]&0xFF) | ((dataBuf[27]&0xFF) << 8)
                | ((dataBuf[28]&0xFF) << 16) | ((dataBuf[29]&0xFF) << 24);
        note = "";
        isDeleted = false;
        mIsUploaded = false;

        // In version 3, each 5-byte record is written twice in a row, which doubles the sample
        // list. The header is then joined back in front so that dataBuf matches o2DataBuf.
        if (mFileVer == 3) {
            o2DataBuf = new byte[2 * other_data.length];
            byte[] thirdList;
            byte[] temp = new byte[5];
            int i;
            // The loop runs other_data.length / 5 times, and leftover tail bytes are not copied.
            // For example, 12 sample bytes give a 24-byte buffer and 2 iterations, so records 0
            // and 1 land at offsets 0, 5 and 10, 15, while bytes 20 to 23 stay zero.
            for (i = 0; i < o2DataBuf.length / 10; i++) {
                System.arraycopy(other_data, i * 5, temp, 0, 5);
                thirdList = temp;

                System.arraycopy(thirdList, 0, o2DataBuf, i * 10, thirdList.length);
                System.arraycopy(thirdList, 0, o2DataBuf, i * 10 + 5, thirdList.length);
            }
            // The 40 header bytes are copied unchanged, so the header size fields still describe
            // the packet as received, not the doubled list.
            byte[] newDataBuf = new byte[o2DataBuf.length + 40];
            System.arraycopy(dataBuf, 0, newDataBuf, 0, 40);
            System.arraycopy(o2DataBuf, 0, newDataBuf, 40, o2DataBuf.length);
            this.dataBuf = newDataBuf;
        } else { //其他版本，直接插到o2DataBuf即可
            // In other versions the caller's array is kept as it is, so later changes to that
            // array show through getDataBuf.
            this.dataBuf = dataBuf;
            this.o2DataBuf = other_data;
        }

    }

    /**
     * Like the constructor above, but the file name comes from the header timestamp, and the read
     * flag is the caller's.
     */
    public SleepData(String deviceSn, byte[] originDataBuf, boolean isRead){

        this.mSN = deviceSn;
        byte[] other_data = new byte[originDataBuf.length - 40];
        System.arraycopy(originDataBuf, 40, other_data, 0, originDataBuf.length - 40);
        this.dataBuf = originDataBuf;

        this.mIsRead = isRead;
        mFileVer = originDataBuf[0];
        LogUtil.d("File version:" + mFileVer);
        mDeviceMode = originDataBuf[1];

        // The name is the zero-padded digits of year, month, day, hour, minute and second taken
        // from bytes 2 to 8, without the month shift applied to the calendar.
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "%04d",((originDataBuf[2] & 0xFF) + ((originDataBuf[3] & 0xFF) << 8))))
                .append(String.format(Locale.ENGLISH, "%02d", (originDataBuf[4] & 0xFF)))
                .append(String.format(Locale.ENGLISH, "%02d", (originDataBuf[5] & 0xFF)))
                .append(String.format(Locale.ENGLISH, "%02d", (originDataBuf[6] & 0xFF)))
                .append(String.format(Locale.ENGLISH, "%02d", (originDataBuf[7] & 0xFF)))
                .append(String.format(Locale.ENGLISH, "%02d", (originDataBuf[8] & 0xFF)));
        mFileName = sb.toString();
        LogUtil.d(mFileName + "-- fileName decode from dataBuf -- " + mFileName);

        int year = (originDataBuf[2] & 0xFF) + ((originDataBuf[3]&0xFF)<<8);
        int month = (originDataBuf[4] & 0xFF) - 1;
        int day = (originDataBuf[5] & 0xFF);
        int hour = (originDataBuf[6]&0xFF);
        int minute = (originDataBuf[7]&0xFF);
        int second = (originDataBuf[8]&0xFF);
        GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute,second);
        mStartTime = calendar.getTime().getTime();

        mSize = (originDataBuf[9] & 0xFF) | ((originDataBuf[10]&0xFF) << 8)
                | ((originDataBuf[11]&0xFF) << 16) | ((originDataBuf[12]&0xFF) << 24);
        mRecordingTime = (originDataBuf[13]&0xFF) | ((originDataBuf[14]&0xFF) << 8);
        mSleepTime = (originDataBuf[15]&0xFF) | ((originDataBuf[16]&0xFF) << 8);
        mAverageSPO2 = (originDataBuf[17]);
        mLowestSPO2 = (originDataBuf[18]);
        m3PercentODI = (originDataBuf[19]);
        m4PercentODI = (originDataBuf[20]);
        mPercentOfAsleepTime = (originDataBuf[21]);
        mLowSPO2Time = (originDataBuf[22]&0xFF) | ((originDataBuf[23]&0xFF) << 8);
        mDropTimes = (originDataBuf[24]&0xFF);

        //新版睡眠评分
        byte newO2Score = originDataBuf[25];
        // Unlike the other constructor, a missing score (raw -1) is stored here as an empty string
        // rather than "--".
        mO2Score = (newO2Score == -1) ? "" : "" + (float) (newO2Score * 0.1);

        mStepResult = (originDataBuf[26]&0xFF) | ((originDataBuf[27]&0xFF) << 8)
                | ((originDataBuf[28]&0xFF) << 16) | ((originDataBuf[29]&0xFF) << 24);
        note = "";
        isDeleted = false;
        mIsUploaded = false;

        // This is the same version-3 doubling as in the file-name constructor, so header and list
        // lengths follow the rules given there.
        if (mFileVer == 3) {
            o2DataBuf = new byte[2 * other_data.length];
            byte[] thirdList;
            byte[] temp = new byte[5];
            int i;
            for (i = 0; i < o2DataBuf.length / 10; i++) {
                System.arraycopy(other_data, i * 5, temp, 0, 5);
                thirdList = temp;

                System.arraycopy(thirdList, 0, o2DataBuf, i * 10, thirdList.length);
                System.arraycopy(thirdList, 0, o2DataBuf, i * 10 + 5, thirdList.length);
            }
            byte[] newDataBuf = new byte[o2DataBuf.length + 40];
            System.arraycopy(originDataBuf, 0, newDataBuf, 0, 40);
            System.arraycopy(o2DataBuf, 0, newDataBuf, 40, o2DataBuf.length);
            this.dataBuf = newDataBuf;
        } else { //其他版本，直接插到o2DataBuf即可
            this.dataBuf = originDataBuf;
            this.o2DataBuf = other_data;
        }
    }

    /**
     * @param idOnServer ：服务器端id
     */
    public static SleepData decodeSleepDataForServer(String idOnServer, String deviceSn, byte[] originDataBuf) {
        // Packets from the server are stored as unread, marked as already uploaded, and tied to
        // their server id, so they are not sent again.
        SleepData sleepData = new SleepData(deviceSn, originDataBuf, false);
        sleepData.setUploaded(true);
        sleepData.setResourceID(idOnServer);
        return sleepData;
    }

    public O2Device getO2Device(DbManager dbManager) throws DbException {

        // Finds the device row by matching serial number, and returns the first match when several
        // rows share it.
        return dbManager.selector(O2Device.class).where("mSN", "=", mSN).findFirst();
    }

    public SleepDataItem getSleepDataItem(){
        // Passes the full buffer, header included, and after the version-3 rewrite this carries
        // the doubled sample list.
        return new SleepDataItem(dataBuf);
    }

    /**
     * 此处获取o2List没有考虑版本问题
     */
    public ArrayList<O2Item> getO2List() {
        ArrayList<O2Item> o2ArrayList = new ArrayList<>();
        byte[] child;
        int i;
        // Integer division drops a trailing part-record. For version 3, each original record
        // appears twice in the result because of the constructor's doubling.
        int o2NumNow = o2DataBuf.length / 5;
        for (i = 0; i < o2NumNow; i++) {
            child = new byte[5];
            System.arraycopy(o2DataBuf, i * 5, child, 0, 5);
            // Each item gets its own fresh 5-byte copy, so changing an item does not touch
            // o2DataBuf.
            o2ArrayList.add(new O2Item(child));
        }
        if(o2ArrayList.size() != o2NumNow){
            LogUtil.d("getO2List----O2List size error!");
        }
        return o2ArrayList;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getSN() {
        return mSN;
    }

    public void setSN(String SN) {
        this.mSN = SN;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public byte[] getDataBuf() {
        return dataBuf;
    }

    public void setDataBuf(byte[] dataBuf) {
        this.dataBuf = dataBuf;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }

    public byte getDeviceMode() {
        return mDeviceMode;
    }

    public void setDeviceMode(byte deviceMode) {
        mDeviceMode = deviceMode;
    }

    public byte getFileVer() {
        return mFileVer;
    }

    public void setFileVer(byte fileVer) {
        mFileVer = fileVer;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Long startTime) {
        mStartTime = startTime;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public int getSleepTime() {
        return mSleepTime;
    }

    public void setSleepTime(int sleepTime) {
        mSleepTime = sleepTime;
    }

    public int getRecordingTime() {
        return mRecordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        mRecordingTime = recordingTime;
    }

    public byte getAverageSPO2() {
        return mAverageSPO2;
    }

    public void setAverageSPO2(byte averageSPO2) {
        mAverageSPO2 = averageSPO2;
    }

    public byte getLowestSPO2() {
        return mLowestSPO2;
    }

    public void setLowestSPO2(byte lowestSPO2) {
        mLowestSPO2 = lowestSPO2;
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
        mPercentOfAsleepTime = percentOfAsleepTime;
    }

    public int getLowSPO2Time() {
        return mLowSPO2Time;
    }

    public void setLowSPO2Time(int lowSPO2Time) {
        mLowSPO2Time = lowSPO2Time;
    }

    public int getDropTimes() {
        return mDropTimes;
    }

    public void setDropTimes(byte dropTimes) {
        // The mask keeps the stored count in 0 to 255, the same range the constructors read from
        // header byte 24.
        mDropTimes = dropTimes & 0xFF;
    }

    public String getO2Score() {
        return mO2Score;
    }

    public void setO2Score(String o2Score) {
        mO2Score = o2Score;
    }

    public int getStepResult() {
        return mStepResult;
    }

    public void setStepResult(int stepResult) {
        mStepResult = stepResult;
    }

    public byte[] getO2DataBuf() {
        return o2DataBuf;
    }

    public void setO2DataBuf(byte[] o2DataBuf) {
        this.o2DataBuf = o2DataBuf;
    }

    public boolean isUploaded() {
        return mIsUploaded;
    }

    public void setUploaded(boolean isUploaded) {
        this.mIsUploaded = isUploaded;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    @Override
    public String toString() {
        // resourceID and isDeleted are not part of this text, and both byte arrays are printed in
        // full, which can be long for large recordings.
        return "SleepData{" +
                "mId=" + mId +
                ", mSN='" + mSN + '\'' +
                ", mFileName='" + mFileName + '\'' +
                ", dataBuf=" + Arrays.toString(dataBuf) +
                ", mIsRead=" + mIsRead +
                ", mIsUploaded=" + mIsUploaded +
                ", mFileVer=" + mFileVer +
                ", mDeviceMode=" + mDeviceMode +
                ", mStartTime=" + mStartTime +
                ", mSize=" + mSize +
                ", mRecordingTime=" + mRecordingTime +
                ", mSleepTime=" + mSleepTime +
                ", mAverageSPO2=" + mAverageSPO2 +
                ", mLowestSPO2=" + mLowestSPO2 +
                ", m3PercentODI=" + m3PercentODI +
                ", m4PercentODI=" + m4PercentODI +
                ", mPercentOfAsleepTime=" + mPercentOfAsleepTime +
                ", mLowSPO2Time=" + mLowSPO2Time +
                ", mDropTimes=" + mDropTimes +
                ", mO2Score='" + mO2Score + '\'' +
                ", mStepResult=" + mStepResult +
                ", o2DataBuf=" + Arrays.toString(o2DataBuf) +
                ", note='" + note + '\'' +
                '}';
    }
}
