/*
 * Stores one heart-rate recording in Realm and derives readable values from it. parse takes the
 * raw file bytes, reads a trailing magic word and the recording duration, and keeps the middle
 * span of bytes as waveData. The start timestamp comes from the first 14 digits of fileName, so
 * fileName must be set before parse or any date getter is called. Once converted to ints, the wave
 * bytes hold interleaved heart-rate, motion and vibration values, which the channel getters and HR
 * statistics pick apart again on each call.
 */
package com.evvelor.lib.vbeat.model;

import android.text.TextUtils;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.DateConvert;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Date;

import java8.util.J8Arrays;
import java8.util.stream.IntStream;

public class VbHrRecord extends RealmObject {

    /**
     * Realm primary key, so each saved record needs a distinct id.
     */
    @PrimaryKey
    private long id;
    private String fileName;
    private DeviceInfo deviceInfo;
    private String fileVersion;
    private int recordingTime;
    private int magic;
    private int status;
    private int note;
    private String noteStr;
    /**
     * Stored and returned only through their setters and getters; getHrData, getMotionData and
     * getVibrationData derive their values from waveData instead.
     */
    private byte[] hrDataSet;
    private byte[] motionDataSet;
    private byte[] vibrationDataSet;
    private byte[] waveData;

    /**
     * Realm does not store these; setTime refills them from fileName, and getTime overwrites hour,
     * minute and second.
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


    public VbHrRecord() {
    }

    public void parse(byte[] data) {
        // Multi-byte fields are little-endian: magic is the last four bytes and recordingTime,
        // counted in seconds, is the four bytes starting 20 from the end, so bytes 16, 14, 0, 0
        // there give 3600.
        int l = data.length;
        //文件魔数
        magic = (data[l - 4] & 0xFF) + ((data[l - 3] & 0xFF) << 8) + ((data[l - 2] & 0xFF) << 16) + ((data[l - 1] & 0xFF) << 24);
                recordingTime = (data[l - 20] & 0xFF) + ((data[l - 19] & 0xFF) << 8) + ((data[l - 18] & 0xFF) << 16) + ((data[l - 17] & 0xFF) << 24);
        // data[0] is a signed byte, so values above 127 print as negative numbers.
        fileVersion = "V" + String.valueOf(data[0]);
        // Skips a 10-byte header and the 20-byte trailer, the end index being exclusive; input
        // shorter than 30 bytes makes this copy throw.
        waveData = Arrays.copyOfRange(data, 10, l - 20);
        // fileName must already be set, since calling toCharArray on a null name throws.
        setTime();
        // a magic number other than the expected one sets status 2
        if (!(magic == -1520827336)) {
            setStatus(2);
        }
    }


    /**
     * Reads fileName as yyyyMMddHHmmss; a name shorter than 14 chars is padded with null chars by
     * copyOfRange, and those chars or any other non-digit make Integer.valueOf throw
     * NumberFormatException.
     */
    public void setTime() {
        char[] chars = getFileName().toCharArray();
        year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 0, 4)));
        month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 4, 6)));
        date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 6, 8)));
        hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 8, 10)));
        minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 10, 12)));
        second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 12, 14)));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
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

    public byte[] getHrDataSet() {
        return hrDataSet;
    }

    public void setHrDataSet(byte[] hrDataSet) {
        this.hrDataSet = hrDataSet;
    }

    public byte[] getMotionDataSet() {
        return motionDataSet;
    }

    public void setMotionDataSet(byte[] motionDataSet) {
        this.motionDataSet = motionDataSet;
    }

    public byte[] getVibrationDataSet() {
        return vibrationDataSet;
    }

    public void setVibrationDataSet(byte[] vibrationDataSet) {
        this.vibrationDataSet = vibrationDataSet;
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public String getNoteStr() {
        return noteStr;
    }

    public void setNoteStr(String noteStr) {
        this.noteStr = noteStr;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Returns the HHmmss characters of fileName joined by colons with leading zeros kept, so
     * "093005" yields "09:30:05", and as a side effect stores the numeric hour, minute and second.
     */
    public String getTime() {
        char[] chars = getFileName().toCharArray();
        String hourStr = String.valueOf(Arrays.copyOfRange(chars, 8, 10));
        if (hourStr.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 9, 10)));
        } else {
            hour = Integer.valueOf(hourStr);
        }
        String minuteStr = String.valueOf(Arrays.copyOfRange(chars, 10, 12));
        if (minuteStr.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 11, 12)));
        } else {
            minute = Integer.valueOf(minuteStr);
        }
        String secondStr = String.valueOf(Arrays.copyOfRange(chars, 12, 14));
        if (secondStr.startsWith("0")) {
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(chars, 13, 14)));
        } else {
            second = Integer.valueOf(secondStr);
        }
        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * Calls setTime first so the result always follows the current fileName.
     */
    public String getDateStr() {
        setTime();
        return DateConvert.getDateTime(year, month, this.date, hour, minute, second, " MMM dd, yyyy");
    }

    public String getDateStr(String pattern) {
        setTime();
        return DateConvert.getDateTime(year, month, this.date, hour, minute, second, pattern);
    }

    public Date getCurrentDate() {
        setTime();
        return DateConvert.getCurrentDate(year, month, this.date, hour, minute, second);
    }

    /**
     * Splits recordingTime seconds into units and leaves out leading zero units: 3725 gives
     * "1h2m5s", 3605 gives "1h0m5s" because minutes are kept once hours are shown, and 5 gives
     * "5s".
     */
    public String getRecordTime() {
        int seconds = getRecordingTime();
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = (seconds % 3600) % 60;
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        String time = "";

        if (hour > 0) {
            time = time + hourStr + "h";
        }
        if (minute > 0 || !TextUtils.isEmpty(time)) {
            time = time + minuteStr + "m";
        }
        time = time + secondStr + "s";
        return time;
    }

    public int[] getWaveDataSet() {
        return DataConvert.convertToIntArray(getWaveData());
    }

    /**
     * @return HR data
     */
    public int[] getHrData() {
        // Values come in triples of HR, motion and vibration; integer division drops a trailing
        // incomplete triple, so 7 values give 2 samples.
        int[] waveData = getWaveDataSet();
        int[] hrDataSet = new int[waveData.length / 3];
        for (int i = 0; i < hrDataSet.length; i++) {
            int hr = waveData[i * 3];
            hrDataSet[i] = hr;
        }
        return hrDataSet;
    }

    /**
     * @return HR data stream
     */
    public IntStream getHrDataStream() {
        // Drops readings of 29 or below.
        return J8Arrays.stream(getHrData()).filter(n -> {
            return n > 29;
        });
    }

    /**
     * @return Motion data
     */
    public int[] getMotionData() {
        int[] waveData = getWaveDataSet();
        int[] motionDataSet = new int[waveData.length / 3];
        for (int i = 0; i < motionDataSet.length; i++) {
            // Second value of each triple.
            int motion = waveData[i * 3 + 1];
            motionDataSet[i] = motion;
        }
        return motionDataSet;
    }

    /**
     * @return Vibration data
     */
    public int[] getVibrationData() {
        int[] waveData = getWaveDataSet();
        int[] vibrationDataSet = new int[waveData.length / 3];
        for (int i = 0; i < vibrationDataSet.length; i++) {
            // Third value of each triple.
            int vibration = waveData[i * 3 + 2];
            vibrationDataSet[i] = vibration;
        }
        return vibrationDataSet;
    }

    public int getMaxHr() {
        // Takes the maximum over all readings with no range filter, and returns 0 when there are
        // no samples.
        return J8Arrays.stream(getHrData()).max().orElse(0);
    }

    public long getAvgHr() {
        // Counts only readings from 30 to 250, so 25, 60, 61, 300 averages 60 and 61 to 60.5,
        // which rounds to 61; with no readings in range the result is 0.
        int[] ints = J8Arrays.stream(getHrData()).filter(n -> n > 29 && n < 251).toArray();
        return Math.round(J8Arrays.stream(ints).average().orElse(0));
    }
}
