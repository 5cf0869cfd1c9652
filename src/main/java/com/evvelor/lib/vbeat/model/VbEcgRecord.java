/*
 * Realm entity for one ECG recording and the signal and heart-rate math run on it. Raw wave bytes
 * are little-endian 16-bit samples. setFilterData decodes them, runs the shared filter and
 * re-encodes the result into filterWaveData. getFilterData fills that cache lazily and turns it
 * into millivolt values. Heart-rate bytes are grouped 120 entries per minute for the per-minute
 * statistics, which loadAnalysis writes into a new VbEcgAnalysis. The ignored calendar fields are
 * scratch space that setTime refills from startTime before every date string is built, and several
 * steps dump intermediate data to files in the temp data directory.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.baselib.filter.FilterUtil;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import java8.util.J8Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class VbEcgRecord extends RealmObject {
    @PrimaryKey
    private long id;
    private DeviceInfo deviceInfo;
    private VbEcgAnalysis analysis;
    private VbRecord vbRecord;
    private Date startTime;
    /**
     * Length in seconds, derived from the wave size by the no-argument setter and capped at 1800.
     */
    private int recordingTimeLength;
    /**
     * Raw samples as little-endian byte pairs, grown chunk by chunk by
     * VbEcgRecordDao.updateRecordData.
     */
    private byte[] waveData;
    private byte[] hrData;
    private int status;
    private int note;
    private String noteStr;
    private int result;
    /**
     * Cache of the filtered wave in the same byte layout; an empty array means not computed yet,
     * which getFilterData checks.
     */
    private byte[] filterWaveData;

    /**
     * The six calendar fields below are not persisted; setTime fills them from startTime right
     * before each formatting call.
     */
    @Ignore
    private int year;
    @Ignore
    private int month;
    @Ignore
    private int date;
    @Ignore
    private int hour;
    @Ignore
    private int minute;
    @Ignore
    private int second;

    /**
     * Arrays start empty instead of null so the length reads in setRecordingTimeLength and
     * getFilterData work on a fresh record.
     */
    public VbEcgRecord() {
        setWaveData(new byte[0]);
        setHrData(new byte[0]);
        setFilterWaveData(new byte[0]);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public VbEcgAnalysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(VbEcgAnalysis analysis) {
        this.analysis = analysis;
    }

    public VbRecord getVbRecord() {
        return vbRecord;
    }

    public void setVbRecord(VbRecord vbRecord) {
        this.vbRecord = vbRecord;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getRecordingTimeLength() {
        return recordingTimeLength;
    }

    public void setRecordingTimeLength(int recordingTimeLength) {
        this.recordingTimeLength = recordingTimeLength;
    }

    /**
     * Counts each 250 bytes of wave data as one second, rounding down and capping at 1800: 100000
     * bytes give 400, and 500000 bytes would give 2000 but are stored as 1800.
     */
    public void setRecordingTimeLength() {
        int l = getWaveData().length / 250;
        if (l > 1800) {
            setRecordingTimeLength(1800);
        } else {
            setRecordingTimeLength(l);
        }
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public byte[] getHrData() {
        return hrData;
    }

    public void setHrData(byte[] hrData) {
        this.hrData = hrData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFilterWaveData(byte[] filterWaveData) {
        this.filterWaveData = filterWaveData;
    }

    public byte[] getFilterWaveData() {
        return filterWaveData;
    }

    /**
     * Must run inside a write transaction when the record is managed by Realm, because it sets
     * filterWaveData. It works on a clone of the raw bytes, so waveData itself is not changed.
     */
    public void setFilterData(){
        Logger.d(VbEcgRecord.class,"setFilterWaveData");
        byte[] bytes = ArrayUtils.clone(getWaveData());
        String timeStr = getDateStr("yyyyMMddHHmmss");
        // Files are named by the start time to the second; each is written only when absent, so a
        // later call for the same record keeps the first dump.
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-O.dat"))
            FileDriver.write(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-O.dat", bytes);
        //ECG Data进行byte转short
        short[] byte2shortData = new short[bytes.length / 2];
        // Pairs are read low byte first; an odd trailing byte is dropped because the short array
        // has length / 2.
        for (int i = 0; i < byte2shortData.length; i++) {
            byte b1 = bytes[2 * i];
            byte b2 = bytes[2 * i + 1];
            byte2shortData[i] = byte2short(b1, b2);
        }
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-Short"))
            FileDriver.writeString(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-Short", Arrays.toString(byte2shortData));
        //滤波
        byte2shortData = FilterUtil.INSTANCE.shortFilter(byte2shortData);
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-FilterShort"))
            FileDriver.writeString(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-FilterShort", Arrays.toString(byte2shortData));
        // Re-encodes low byte first, the same layout byte2short reads, so the cache decodes back
        // to the filtered values.
        byte[] newBytes = new byte[byte2shortData.length * 2];
        for (int i = 0; i < byte2shortData.length; i++) {
            newBytes[2 * i+1] = (byte) (byte2shortData[i] >> 8);
            newBytes[2 * i] = (byte) (byte2shortData[i]);
        }
        setFilterWaveData(newBytes);
    }

    /**
     * Filters on first use, then decodes the cached bytes and scales each sample to millivolts.
     * With empty wave data the cache stays empty, so the filter step runs again on every call.
     */
    public double[] getFilterData() {
        Logger.d(VbEcgRecord.class,"getFilterWaveData");
        if(getFilterWaveData().length==0){
            setFilterData();
        }
        byte[] bytes = ArrayUtils.clone(getFilterWaveData());
        //ECG Data进行byte转short
        short[] byte2shortData = new short[bytes.length / 2];
        Logger.d(VbEcgRecord.class,"byte2short start");
        for (int i = 0; i < byte2shortData.length; i++) {
            byte b1 = bytes[2 * i];
            byte b2 = bytes[2 * i + 1];
            byte2shortData[i] = byte2short(b1, b2);
        }
        double[] doubles = new double[byte2shortData.length];
        Logger.d(VbEcgRecord.class,"byte2short end");
        Logger.d(VbEcgRecord.class,"short2mv start");
        for (int i = 0; i < doubles.length; i++) {
            double mv = short2mv(byte2shortData[i]);
            doubles[i] = mv;
        }
        // The millivolt values are dumped too, under the same write-if-absent rule as in
        // setFilterData.
        String timeStr = getDateStr("yyyyMMddHHmmss");
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-FilterDouble"))
            FileDriver.writeString(Constant.tmpDataFileDir, "VBeat_" + timeStr + "-FilterDouble", Arrays.toString(doubles));
        Logger.d(VbEcgRecord.class,"short2mv end");
        return doubles;
    }

    /**
     * startTime must be set, since the Calendar is built from it. Calendar months count from 0, so
     * 1 is added, and HOUR_OF_DAY gives the 24-hour value.
     */
    public void setTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartTime());
        setYear(calendar.get(Calendar.YEAR));
        setMonth(calendar.get(Calendar.MONTH) + 1);
        setDate(calendar.get(Calendar.DATE));
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
        setSecond(calendar.get(Calendar.SECOND));
    }

    /**
     * Each formatter refreshes the scratch fields first, so its output follows the current
     * startTime.
     */
    public String getDateStr() {
        setTime();
        return DateConvert.getDateTime(getYear(), getMonth(), getDate(), getHour(), getMinute(), getSecond(), " MMM dd, yyyy");
    }

    public String getDateStr(String format) {
        setTime();
        return DateConvert.getDateTime(getYear(), getMonth(), getDate(), getHour(), getMinute(), getSecond(), format);
    }

    public String getTime() {
        setTime();
        return DateConvert.getDateTime(getYear(), getMonth(), getDate(), getHour(), getMinute(), getSecond(), "HH:mm:ss");
    }

    public Date getCurrentDate() {
        setTime();
        return DateConvert.getCurrentDate(getYear(), getMonth(), getDate(), getHour(), getMinute(), getSecond());
    }

    public String getRecordTime() {
        return DateConvert.getRecordTime(getRecordingTimeLength());
    }

    /**
     * Converts the stored bytes through DataConvert and returns a fresh array filled element by
     * element, so callers may change it without touching hrData.
     */
    public int[] getHrDataArray() {
        int[] intArray = DataConvert.convertToIntArray(getHrData());
        int[] copy = new int[intArray.length];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = intArray[i];
        }
        return copy;
    }

    /**
     * Averages every entry including zeros, unlike the per-minute methods; the double is
     * truncated, so 72.6 becomes 72, and an empty array gives 0.
     */
    public int getAvgHr() {
        return ((int) J8Arrays.stream(getHrDataArray()).average().orElse(0));
    }

    /**
     * Minute m covers entries 120m up to 120(m+1), and the last minute takes whatever is left.
     * With 300 entries, minute 2 averages entries 240 to 299 and minute 3 returns 0. Zero entries
     * are skipped, and a window of only zeros gives 0.
     */
    public int getArvHrByMinute(int minute) {
        int[] hrDataArray = getHrDataArray();
        int start = minute * 60 * 2;
        int end = (minute + 1) * 60 * 2;
        if (start < hrDataArray.length) {
            int[] subarray;
            if (end < hrDataArray.length)
                subarray = ArrayUtils.subarray(hrDataArray, start, end);
            else
                subarray = ArrayUtils.subarray(hrDataArray, start, hrDataArray.length);
            return ((int) J8Arrays.stream(subarray).filter(value -> value != 0).average().orElse(0));
        } else {
            return 0;
        }
    }

    /**
     * Same window as getArvHrByMinute; zeros are skipped, so an all-zero or missing minute gives
     * 0.
     */
    public int getMaxHrByMinute(int minute) {
        int[] hrDataArray = getHrDataArray();
        int start = minute * 60 * 2;
        int end = (minute + 1) * 60 * 2;
        if (start < hrDataArray.length) {
            int[] subarray;
            if (end < hrDataArray.length)
                subarray = ArrayUtils.subarray(hrDataArray, start, end);
            else
                subarray = ArrayUtils.subarray(hrDataArray, start, hrDataArray.length);
            return J8Arrays.stream(subarray).filter(value -> value != 0).max().orElse(0);
        } else {
            return 0;
        }
    }

    /**
     * Same window; skipping zeros makes this the lowest non-zero value rather than 0 whenever a
     * gap is present.
     */
    public int getMinHrByMinute(int minute) {
        int[] hrDataArray = getHrDataArray();
        int start = minute * 60 * 2;
        int end = (minute + 1) * 60 * 2;
        if (start < hrDataArray.length) {
            int[] subarray;
            if (end < hrDataArray.length)
                subarray = ArrayUtils.subarray(hrDataArray, start, end);
            else
                subarray = ArrayUtils.subarray(hrDataArray, start, hrDataArray.length);
            return J8Arrays.stream(subarray).filter(value -> value != 0).min().orElse(0);
        } else {
            return 0;
        }
    }

    /**
     * Does nothing when an analysis already exists. Otherwise it must run inside a write
     * transaction on the given realm, since it creates objects there. The new analysis id is the
     * current maximum plus one, or 1 for an empty table.
     */
    public void loadAnalysis(Realm realm) {
        if (getAnalysis() == null) {
            Number num = realm.where(VbEcgAnalysis.class).max("id");
            long mId;
            if (num == null) {
                mId = 1;
            } else {
                mId = num.longValue() + 1;
            }

            VbEcgAnalysis vbEcgAnalysis = realm.createObject(VbEcgAnalysis.class, mId);
            vbEcgAnalysis.setDeviceInfo(getDeviceInfo());

            RealmList<VbEcgItemResult> rList = new RealmList<>();
            // One item per started minute, rounding up: 130 seconds give 2 full minutes plus 1 for
            // the remaining 10 seconds, so 3 items.
            int size = getRecordingTimeLength() / 60;
            if (getRecordingTimeLength() % 60 > 0)
                size += 1;

            for (int i = 0; i < size; i++) {
                // Each item gets a random UUID key and the analysis id, and takes its heart-rate
                // values from the matching minute window.
                VbEcgItemResult minuteResult = realm.createObject(VbEcgItemResult.class, UUID.randomUUID().toString());
                minuteResult.setAnalysisId(mId);
                minuteResult.setHr(getArvHrByMinute(i));
                minuteResult.setMaxHr(getMaxHrByMinute(i));
                minuteResult.setMinHr(getMinHrByMinute(i));

                rList.add(minuteResult);
            }
            vbEcgAnalysis.setResultRealmList(rList);
            // Both the analysis and the record start with result 0.
            vbEcgAnalysis.setResult(0);
            setResult(0);

            setAnalysis(vbEcgAnalysis);
        }
    }

    /**
     * Decodes a little-endian pair: b1 & 0xff stops the low byte's sign from spreading, so 0x10,
     * 0x02 give 0x0210 = 528. The pair 0xFF, 0x7F is returned as 0 instead of 32767.
     */
    private short byte2short(byte b1, byte b2) {
        if (b1 == (byte) 0xff && b2 == 0x7f)
            return 0;
        else
            return (short) ((b2 << 8) | b1 & 0xff);
    }

    /**
     * Same zero rule and scale as byte2short followed by short2mv, done in one step.
     */
    private double byteTomV(byte b1, byte b2) {
        if (b1 == (byte) 0xff && b2 == 0x7f)
            return 0.00;
        else
            return (double) ((short) ((b2 << 8) | b1 & 0xff)) * 1806.3000000000002 / 732119.04;
    }

    /**
     * Linear scale from sample value to millivolts: 1000 gives about 2.467.
     */
    private double short2mv(short data) {
        return (double) (data) * 1806.3000000000002 / 732119.04;
    }
}
