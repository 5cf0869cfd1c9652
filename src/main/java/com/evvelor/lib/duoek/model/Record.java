/*
 * Holds one recording as a Realm object: parse splits a raw file into version, compressed wave
 * bytes, recording length, CRC and a trailing check value, and marks the record damaged when that
 * value does not match. The wave bytes are decoded on demand by DataConvert.unCompressAlgECG into
 * recordData, which setFilterWaveData cuts into slices, filters and scales into filterWaveData,
 * writing text files to Constant.tmpDataFileDir along the way. Date and time parts come from fixed
 * character positions of fileName, so fileName must be set before parse or any time accessor.
 */
package com.evvelor.lib.duoek.model;

import com.evvelor.baselib.filter.FilterUtil;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;

public class Record extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * Must be non-null before parse, setTime, getTime or setFilterWaveData; characters 1-14 hold
     * the start as yyyyMMddHHmmss, and the name also prefixes the temp files.
     */
    private String fileName;
    private DeviceInfo deviceInfo;
    private Analysis analysis;
    private String fileVersion;
    /**
     * Bytes 10 up to len-20 of the parsed input, kept by Realm and used to rebuild recordData.
     */
    private byte[] waveData;
    /**
     * Not stored by Realm, so after a load it stays null until getUncompressWaveData or
     * setFilterWaveData fills it.
     */
    @Ignore
    private int[] recordData;
    @Ignore
    private double[] filterWaveData;
    /**
     * Stored list; when it holds any value, setFilterWaveData does nothing.
     */
    @Required
    private RealmList<Double> filterWaveDataList;
    private int recordingTime;
    private int dataCrc;
    private int magic;
    private int result; // 0 for regular, 1 for fast hr, 2 for slow hr, -1 for poor signal, and -2 for < 30 secs
    private int status; // 2 for damaged file
    private int note;

    /**
     * The time parts below are not stored and read 0 until setTime, or getTime for the hour,
     * minute and second, fills them.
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
    @Ignore
    private int count;

    public Record() {
        this.filterWaveDataList = new RealmList<>();
    }

    /**
     * Data must be at least 30 bytes, or an index read or copyOfRange throws. Multi-byte values
     * are little-endian, so trailing bytes 78 56 34 12 give magic 0x12345678.
     */
    public void parse(byte[] data) {
        int len = data.length;
        int magic = ((data[len - 1] & 0xFF) << 24) + ((data[len - 2] & 0xFF) << 16) + ((data[len - 3] & 0xFF) << 8) + ((data[len - 4] & 0xFF));
        setMagic(magic);

        // Bytes len-16 and len-15 form the CRC; bytes len-14 to len-5 are not read.
        int dataCrc = ((data[len - 15] & 0xFF) << 8) + ((data[len - 16] & 0xFF));
        setDataCrc(dataCrc);
        // A top byte of 0x80 or more makes this value negative.
        int recordingTime = ((data[len - 17] & 0xFF) << 24) + ((data[len - 18] & 0xFF) << 16) + ((data[len - 19] & 0xFF) << 8) + ((data[len - 20] & 0xFF));
        setRecordingTime(recordingTime);
        // data[0] is a signed byte, so 5 gives V5 and 0xC8 gives V-56.
        setFileVersion("V" + String.valueOf(data[0]));
        // For a 1000-byte input this keeps bytes 10 to 979.
        setWaveData(Arrays.copyOfRange(data, 10, len - 20));

        recordData = DataConvert.unCompressAlgECG(getWaveData());
        // Throws if fileName is null or its time characters are not digits.
        setTime();

        // All fields are filled before this check, so a mismatching file is still parsed; a match
        // leaves status unchanged.
        if (getMagic() != -1520827336) {
            //file damaged
            setStatus(2);
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public Analysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public byte[] getWaveData() {
        return waveData;
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public int getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(int dataCrc) {
        this.dataCrc = dataCrc;
    }

    public int getMagic() {
        return magic;
    }

    public void setMagic(int magic) {
        this.magic = magic;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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

    /**
     * Decodes on first use only; later calls return the cached array.
     */
    public int[] getUncompressWaveData() {
        if (recordData == null) {
            recordData = DataConvert.unCompressAlgECG(getWaveData());
        }
        return recordData;
    }

    /**
     * Each temp file in Constant.tmpDataFileDir is written only when absent: the raw bytes as
     * name-O.dat, the decoded ints as name-Int, and the filtered text under the plain name.
     */
    public void setFilterWaveData() {
        Logger.d(Record.class, "setFilterWaveData");

        if (filterWaveDataList != null && filterWaveDataList.size() > 0) {
            return;
        }

        byte[] data = getWaveData();
        String fileNameO = getFileName().concat("-O.dat");
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, fileNameO)) {
            FileDriver.write(Constant.tmpDataFileDir, fileNameO, getWaveData());
        }

        recordData = DataConvert.unCompressAlgECG(data);

        String fileNameInt = getFileName().concat("-Int");
        if (!FileDriver.isFileExist(Constant.tmpDataFileDir, fileNameInt)) {
            FileDriver.writeString(Constant.tmpDataFileDir, fileNameInt, Arrays.toString(recordData));
        }

        filterWaveData = new double[0];

        // The cast keeps only the low 16 bits, so a sample of 40000 becomes -25536.
        short[] shortInt = new short[recordData.length];
        for (int i = 0; i < shortInt.length; i++) {
            shortInt[i] = (short) recordData[i];
        }

        // 250000 samples give 2 full slices plus a 25000 remainder, so 3 slices ending at 250000;
        // exactly 225000 gives 2 slices, and no samples give none, leaving filterWaveData empty.
        int sliceCount = 112500;
        int sliceTotal = recordData.length / sliceCount;
        int remainder = recordData.length % sliceCount;
        if (remainder != 0) {
            sliceTotal++;
        }

        for (int i = 0; i < sliceTotal; i++) {
            int startIndex = i * sliceCount;
            int endIndex = (i + 1) * sliceCount;

            if (i == sliceTotal - 1) {
                if (remainder != 0) {
                    endIndex = startIndex + remainder;
                }
            }

            short[] temp = Arrays.copyOfRange(shortInt, startIndex, endIndex);
            // Each slice is filtered, then every short is scaled by a fixed factor into a double
            // and appended.
            short[] tempOutPut = FilterUtil.INSTANCE.shortFilter(temp);
            double factor = 0.00246722181327641;
            double[] converted = new double[tempOutPut.length];
            for (int j = 0; j < converted.length; j++) {
                converted[j] = tempOutPut[j] * factor;
            }

            filterWaveData = ArrayUtils.addAll(filterWaveData, converted);

            if (!FileDriver.isFileExist(Constant.tmpDataFileDir, getFileName())) {
                FileDriver.writeString(Constant.tmpDataFileDir, getFileName(), Arrays.toString(filterWaveData));
            }
        }
    }

    /**
     * A non-empty cached array is returned as is; otherwise setFilterWaveData runs, and if it
     * returns early because filterWaveDataList has values, whatever filterWaveData held is
     * returned, possibly null.
     */
    public double[] getFilterWaveData() {
        if (filterWaveData != null && filterWaveData.length > 0) {
            return filterWaveData;
        }
        setFilterWaveData();
        return filterWaveData;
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
     * Character 0 is skipped. A name shorter than 15 characters, or with non-digits in positions
     * 1-14, makes Integer.valueOf throw.
     */
    public void setTime() {
        char[] time = this.getFileName().toCharArray();
        year = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 1, 5)));
        month = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 5, 7)));
        date = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 7, 9)));
        hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 9, 11)));
        minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 11, 13)));
        second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 13, 15)));
    }

    /**
     * The returned text keeps the two-digit characters, so 09, 05, 30 give 09:05:30, while the
     * hour, minute and second fields become 9, 5 and 30.
     */
    public String getTime() {
        String resultTime = "";
        char[] time = this.getFileName().toCharArray();

        String hourS = String.valueOf(Arrays.copyOfRange(time, 9, 11));
        if (hourS.startsWith("0")) {
            hour = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 10, 11)));
        } else {
            hour = Integer.valueOf(hourS);
        }

        String minuteS = String.valueOf(Arrays.copyOfRange(time, 11, 13));
        if (minuteS.startsWith("0")) {
            minute = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 12, 13)));
        } else {
            minute = Integer.valueOf(minuteS);
        }

        String secondS = String.valueOf(Arrays.copyOfRange(time, 13, 15));
        if (secondS.startsWith("0")) {
            second = Integer.valueOf(String.valueOf(Arrays.copyOfRange(time, 14, 15)));
        } else {
            second = Integer.valueOf(secondS);
        }

        resultTime = resultTime.concat(hourS).concat(":").concat(minuteS).concat(":").concat(secondS);

        return resultTime;
    }

    /**
     * setTime runs on each call because the time fields are not stored; the pattern starts with a
     * space.
     */
    public String getDateStr() {
        setTime();
        return DateConvert.getDateTime(year, month, date, hour, minute, second, " MMM dd, yyyy");
    }

    public String getDateStr(String pattern) {
        setTime();
        return DateConvert.getDateTime(year, month, date, hour, minute, second, pattern);
    }

    public Date getCurrentDate() {
        setTime();
        return DateConvert.getCurrentDate(year, month, date, hour, minute, second);
    }

    /**
     * Treats recordingTime as seconds and drops zero hours or minutes: 3725 gives 1h2m5s, 3605
     * gives 1h5s, and 0 gives 0s.
     */
    public String getRecordTime() {
        int h = getRecordingTime() / 3600;
        int m = getRecordingTime() % 3600 / 60;
        int s = getRecordingTime() % 3600 % 60;

        String hStr = String.valueOf(h);
        String mStr = String.valueOf(m);
        String sStr = String.valueOf(s);

        String time = "";

        if (h > 0) {
            time = time.concat(hStr.concat("h"));
        }

        if (m > 0) {
            time = time.concat(mStr.concat("m"));
        }

        time = time.concat(sStr.concat("s"));

        return time;
    }

    public int getCount() {
        return count;
    }

}
