/*
 * Models one device both as a parsed device-info JSON message and as a row of the xUtils table
 * o2device keyed by serial number. The JSON constructor reads a fixed set of required keys and
 * then each optional key in its own try block, so a missing optional key only leaves that field at
 * its default. It then splits the comma list FileList into mFiles and mDeviceFiles. The static
 * decodeO2Device overloads wrap that constructor and turn empty input or a JSONException into
 * null. toDeviceJson writes the required keys back out, and getSleepData finds SleepData rows with
 * the same serial number.
 */
package com.jalrelia.db.o2.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

/**
 * 设备Info：Region(地区代号), Model(模块), HardwareVer(硬件版本), SoftwareVer(SPO2软件版本),
 * BootloaderVer(Bootloader软件版本), FileVer (文档版本),SPCPVer(SPO2通讯协议版本),SN(序列号),
 * CurTIME(当前时间),CurBAT(当前电池容量), CurBatState(当前电池状态),CurOxiThr(当前血氧阈值),
 * CurMotor(Haptic打开或关闭),CurBuzzer(Buzzer打开或关闭),CurPedtar(当前pedometer步长),
 * CurMode(当前模式), CurState(当前设备状态),BranchCode,FileList(数据列表)
 */
@Table(name = "o2device", onCreated = "CREATE UNIQUE INDEX index_name ON o2device(mSN)")
public class O2Device {

    /**
     * Server-side identifier. The JSON constructor never sets it; decodeO2DeviceForServer does.
     */
    @Column(name = "deviceId")
    private String deviceID;

    /**
     * Stays false after the JSON constructor; only decodeO2DeviceForServer or the setter turns it
     * true.
     */
    @Column(name = "isInfoUpload")
    private boolean isInfoUpload = false;

    /**
     * The five int settings ivSW, ivThr, mtSW, mtThr and spO2SW are read with getInt from IvSW,
     * IvThr, MtSW, MtThr and SpO2SW. A missing or non-numeric value leaves 0.
     */
    @Column(name = "ivSW")
    private int ivSW = 0;

    @Column(name = "ivThr")
    private int ivThr = 0;

    @Column(name = "mtSW")
    private int mtSW = 0;

    @Column(name = "mtThr")
    private int mtThr = 0;

    @Column(name = "spO2SW")
    private int spO2SW = 0;
    /**
     * 地区代号
     */
    @Column(name = "mRegion")
    private String mRegion;
    /**
     * 模块
     */
    @Column(name = "mModel")
    private String mModel;
    /**
     * 硬件版本
     */
    @Column(name = "mHardwareVer")
    private String mHardwareVer;
    /**
     * SPO2软件版本
     */
    @Column(name = "mSoftwareVer")
    private String mSoftwareVer;
    /**
     * Bootloader软件版本
     */
    @Column(name = "mBootloaderVer")
    private String mBootloaderVer;

    /**
     * Optional key FileVer; it stays null when absent, and toDeviceJson then writes the text null.
     */
    @Column(name = "mFileVer")
    private String mFileVer;
    /**
     * Defaults to "1" and keeps it when SPCPVer is absent. Only the exact value "1.10" makes the
     * constructor read CurBuzzer.
     */
    @Column(name = "mSPCPVer")
    private String mSPCPVer = "1";

    /**
     * Primary key supplied by the caller (autoGen false), taken from the JSON key SN. The table
     * also gets a unique index on this column, so two devices with the same serial number cannot
     * be stored as separate rows.
     */
    @Column(autoGen = false, name = "mSN", isId = true)
    private String mSN;
    /**
     * BranchCode 默认 00000000
     */
    @Column(name = "mBranchCode")
    private String mBranchCode = "00000000";

    /**
     * mCurTIME, mCurBAT, mCurBatState, mCurOxiThr and mCurMotor all come from required JSON keys,
     * so a parsed object always has them set.
     */
    @Column(name = "mCurTIME")
    private String mCurTIME;
    @Column(name = "mCurBAT")
    private String mCurBAT;
    @Column(name = "mCurBatState")
    private String mCurBatState;
    @Column(name = "mCurOxiThr")
    private String mCurOxiThr;
    @Column(name = "mCurMotor")
    private String mCurMotor;
    /**
     * 蜂鸣器
     */
    @Column(name = "mCurBuzzer")
    private String mCurBuzzer;
    /**
     * 当前pedometer步长
     */
    @Column(name = "mCurPedtar")
    private String mCurPedtar;
    /**
     * 当前模式
     */
    @Column(name = "mCurMode")
    private String mCurMode;

    /**
     * 当前设备状态
     */
    @Column(name = "mCurState")
    private String mCurState = "1";

    /**
     * Raw comma-terminated file list as the device sends it. mFiles, mDeviceFiles and myFiles are
     * all derived from it in the constructor.
     */
    @Column(name = "mFileList")
    private String mFileList;

    /**
     * Holds the bytes of mFileList, stored as a byte-array column.
     */
    @Column(name = "myFiles")
    private byte[] myFiles;

    @Column(name = "mDeviceName")
    private String mDeviceName;

    /**
     * Default "1" is kept when neither LightStr nor LightStrength can be read.
     */
    @Column(name = "mLightStrength")
    private String mLightStrength = "1";

    @Column(name = "mLightingMode")
    private String mLightingMode = "0";

    /**
     * Heart-rate defaults are high 120, low 50 and switch "0". The constructor overwrites each one
     * only when its key is read.
     */
    @Column(name = "mHeartRateHighThr")
    private String mHeartRateHighThr = "120";

    @Column(name = "mHeartRateLowThr")
    private String mHeartRateLowThr = "50";

    @Column(name = "mHeartRateSwitch")
    private String mHeartRateSwitch = "0"; //default 0

    @Column(name = "mOxiSwitch")
    private String mOxiSwitch = "0";  //default 0

    private StringBuffer mFileName;
    private ArrayList<String> mFiles;
    private String[] mDeviceFiles;

    /**
     * Leaves every mapped field at its declared default and the three unmapped fields null.
     */
    public O2Device() {

    }

    /**
     * Throws JSONException when any required key is missing: Region, Model, HardwareVer,
     * SoftwareVer, BootloaderVer, CurPedtar, SN, CurTIME, CurBAT, CurBatState, CurOxiThr,
     * CurMotor, CurMode or FileList. All later keys are optional. A null jsonObj throws
     * NullPointerException at the first line.
     */
    public O2Device(JSONObject jsonObj, String deviceName) throws JSONException {
        LogUtil.d("jsonObj o2device" + jsonObj.toString());
        // org.json getString turns non-string values such as numbers into text, so numeric device
        // fields arrive as strings.
        mRegion = jsonObj.getString("Region");
        mModel = jsonObj.getString("Model");
        mHardwareVer = jsonObj.getString("HardwareVer");
        mSoftwareVer = jsonObj.getString("SoftwareVer");
        mBootloaderVer = jsonObj.getString("BootloaderVer");

        mCurPedtar = jsonObj.getString("CurPedtar");
        mSN = jsonObj.getString("SN");
        mCurTIME = jsonObj.getString("CurTIME");
        mCurBAT = jsonObj.getString("CurBAT");
        mCurBatState = jsonObj.getString("CurBatState");
        mCurOxiThr = jsonObj.getString("CurOxiThr");
        mCurMotor = jsonObj.getString("CurMotor");
        mCurMode = jsonObj.getString("CurMode");
        mFileList = jsonObj.getString("FileList");

        // SPCPVer, CurBuzzer and CurState share one try block. If SPCPVer is missing, mSPCPVer and
        // mCurState both keep "1". If it is "1.10" but CurBuzzer is missing, CurState is skipped
        // as well.
        try {
            mSPCPVer = jsonObj.getString("SPCPVer");
            if (!TextUtils.isEmpty(mSPCPVer)) {
                if (mSPCPVer.equals("1.10")) {
                    mCurBuzzer = jsonObj.getString("CurBuzzer");
                }
            }
            mCurState = jsonObj.getString("CurState");
        } catch (Exception e) {
            LogUtil.d("数据解析SPCPVer时异常" + e.getMessage());
        }


        // Tries LightStr first and falls back to LightStrength only when LightStr cannot be read.
        try {
            mLightStrength = jsonObj.getString("LightStr");
        } catch (Exception e) {
            LogUtil.d("数据解析LightStr设置时异常" + e.getMessage());
            try {
                mLightStrength = jsonObj.getString("LightStrength");
            } catch (Exception e2) {
                LogUtil.d("数据解析LightStrength设置时异常" + e.getMessage());
            }
        }

        // LightingMode keeps "0" when absent.
        try {
            mLightingMode = jsonObj.getString("LightingMode");
        } catch (Exception e) {
            LogUtil.d("数据解析LightingMode设置时异常" + e.getMessage());
        }

        // The three heart-rate keys are read in order in one try block. If HRLowThr is missing, an
        // HRHighThr already read is kept, while the low threshold and the switch stay at 50 and
        // "0".
        try {
            mHeartRateHighThr = jsonObj.getString("HRHighThr");
            mHeartRateLowThr = jsonObj.getString("HRLowThr");
            mHeartRateSwitch = jsonObj.getString("HRSwitch");
        } catch (Exception e) {
            LogUtil.d("数据解析O2Ring设置时异常" + e.getMessage());
        }

        try {
            mOxiSwitch = jsonObj.getString("OxiSwitch");
        } catch (Exception e) {
            LogUtil.d("数据解析O2Ring OxiSwitch设置时异常" + e.getMessage());
        }

        try {
            mBranchCode = jsonObj.getString("BranchCode");
        } catch (Exception e) {
            LogUtil.d("数据解析BranchCode时异常" + e.getMessage());
        }

        try {
            mFileVer = jsonObj.getString("FileVer");
        } catch (Exception e) {
            LogUtil.d("数据解析FileVer时异常" + e.getMessage());
        }

        // getInt also accepts numeric strings such as "3". Any failure leaves the int at 0.
        try {
            mtSW = jsonObj.getInt("MtSW");
        } catch (Exception e) {
            LogUtil.d("数据解析MtSW时异常" + e.getMessage());
        }

        try {
            mtThr = jsonObj.getInt("MtThr");
        } catch (Exception e) {
            LogUtil.d("数据解析MtThr时异常" + e.getMessage());
        }

        try {
            ivSW = jsonObj.getInt("IvSW");
        } catch (Exception e) {
            LogUtil.d("数据解析IvSW时异常" + e.getMessage());
        }

        try {
            ivThr = jsonObj.getInt("IvThr");
        } catch (Exception e) {
            LogUtil.d("数据解析IvThr时异常" + e.getMessage());
        }

        try {
            spO2SW = jsonObj.getInt("SpO2SW");
        } catch (Exception e) {
            LogUtil.d("数据解析SpO2SW时异常" + e.getMessage());
        }


        // Splits FileList on commas, and each comma closes one name: "a,b," gives [a, b] and
        // "a,,b," gives [a, , b]. Text after the last comma is not added to mFiles but stays in
        // mFileName; for "a,b" that is "b".
        char[] fileNamesChar = mFileList.toCharArray();
        mFileName = new StringBuffer();
        mFiles = new ArrayList<String>();
        for (int i = 0; i < fileNamesChar.length; i++) {
            if (fileNamesChar[i] == (byte) ',') {
                mFiles.add(mFileName.toString());
                mFileName.setLength(0);
            } else {
                mFileName.append(fileNamesChar[i]);
            }
        }
        // Copies the list into an array of equal length, so mFiles and mDeviceFiles hold the same
        // names in the same order.
        mDeviceFiles = new String[mFiles.size()];
        for (int i = 0; i < mFiles.size(); i++) {
            mDeviceFiles[i] = mFiles.get(i);
        }

        // Uses the platform default charset.
        myFiles = mFileList.getBytes();
        mDeviceName = deviceName;

    }

    /**
     * Returns null for a null or key-less object, and for any JSONException from the constructor,
     * that is, a missing required key.
     */
    public static O2Device decodeO2Device(JSONObject O2Info, String deviceName) {
        if (O2Info == null || O2Info.length() == 0) {
            return null;
        }
        O2Device o2Device = null;
        try {
            o2Device = new O2Device(O2Info, deviceName);

            return o2Device;


        } catch (JSONException e2) {
            LogUtil.d("解析数据异常");
            return null;
        }
    }

    /**
     * Works like the JSONObject overload but also returns null when the text is not valid JSON. An
     * empty string returns null before any parsing.
     */
    public static O2Device decodeO2Device(String O2Info, String deviceName) {
        if (O2Info == null || O2Info.length() == 0) {
            return null;
        }
        O2Device o2Device = null;
        try {

            JSONObject jsonObj = new JSONObject(O2Info);
            o2Device = new O2Device(jsonObj, deviceName);

            return o2Device;


        } catch (JSONException e2) {
            LogUtil.d("解析数据异常");
            return null;
        }
    }

    /**
     * Builds a device from JSON text, then marks it uploaded and stores id as its deviceId. O2Info
     * must decode: if decodeO2Device returns null, the setter call on the next line throws
     * NullPointerException.
     */
    public static O2Device decodeO2DeviceForServer(String id, String O2Info, String deviceName) {
        O2Device o2Device = decodeO2Device(O2Info, deviceName);
        o2Device.setInfoUpload(true);
        o2Device.setDeviceId(id);
        return o2Device;
    }

    /**
     * 手机端解析设备返回的文件列表
     */
    public static String[] decodeFileList(String fileList) {
        // Uses the same comma-terminated split as the constructor: "x,y," gives [x, y] and a
        // trailing name without a comma is dropped. A null fileList throws NullPointerException.
        char[] fileNamesChar = fileList.toCharArray();
        StringBuffer fileName = new StringBuffer();
        ArrayList<String> fileNamesTem = new ArrayList<String>();
        for (int i = 0; i < fileNamesChar.length; i++) {
            if (fileNamesChar[i] == (byte) ',') {
                fileNamesTem.add(fileName.toString());
                fileName.setLength(0);
            } else {
                fileName.append(fileNamesChar[i]);
            }
        }
        String[] fileNames = new String[fileNamesTem.size()];
        for (int i = 0; i < fileNames.length; i++) {
            fileNames[i] = fileNamesTem.get(i);
        }
        return fileNames;
    }

    /**
     * Callback type for delivering a list of SleepData; getSleepData below returns its list
     * directly.
     */
    public interface OnSqlFindListener {
        public void onResult(List<SleepData> DBSleepDatas);
    }

    /**
     * Selects every SleepData row whose mSN column equals this device's serial number. Database
     * errors surface as DbException.
     */
    public List<SleepData> getSleepData(DbManager db) throws DbException {
        return db.selector(SleepData.class).where("mSN", "=", mSN).findAll();

    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getHardwareVer() {
        return mHardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        mHardwareVer = hardwareVer;
    }

    public String getSoftwareVer() {
        return mSoftwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        mSoftwareVer = softwareVer;
    }

    public String getSN() {
        return mSN;
    }

    public void setSN(String sN) {
        mSN = sN;
    }

    public String getCurTIME() {
        return mCurTIME;
    }

    public void setCurTIME(String curTIME) {
        mCurTIME = curTIME;
    }

    public String getCurBAT() {
        return mCurBAT;
    }

    public void setCurBAT(String curBAT) {
        mCurBAT = curBAT;
    }

    public String getCurOxiThr() {
        return mCurOxiThr;
    }

    public void setCurOxiThr(String curOxiThr) {
        mCurOxiThr = curOxiThr;
    }

    public String getCurMotor() {
        return mCurMotor;
    }

    public void setCurMotor(String curMotor) {
        mCurMotor = curMotor;
    }

    public String getCurBuzzer() {
        return mCurBuzzer;
    }

    public void setCurBuzzer(String curBuzzer) {
        mCurBuzzer = curBuzzer;
    }

    public String getFileList() {
        return mFileList;
    }

    public void setFileList(String fileList) {
        mFileList = fileList;
    }

    public ArrayList<String> getFiles() {
        return mFiles;
    }

    public void setFiles(ArrayList<String> files) {
        mFiles = files;
    }

    public String getCurPedtar() {
        return mCurPedtar;
    }

    public void setCurPedtar(String curPedtar) {
        mCurPedtar = curPedtar;
    }

    public String[] getDeviceFiles() {
        return mDeviceFiles;
    }

    public void setDeviceFiles(String[] deviceFiles) {
        mDeviceFiles = deviceFiles;
    }

    public byte[] getMyFiles() {
        return myFiles;
    }

    public void setMyFiles(byte[] myFiles) {
        this.myFiles = myFiles;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public String getLightStrength() {
        return mLightStrength;
    }

    public void setLightStrength(String lightStrength) {
        mLightStrength = lightStrength;
    }

    public String getLightingMode() {
        return mLightingMode;
    }

    public void setLightingMode(String lightingMode) {
        mLightingMode = lightingMode;
    }

    public String getHeartRateHighThr() {
        return mHeartRateHighThr;
    }

    public void setHeartRateHighThr(String heartRateHighThr) {
        mHeartRateHighThr = heartRateHighThr;
    }

    public String getHeartRateLowThr() {
        return mHeartRateLowThr;
    }

    public void setHeartRateLowThr(String heartRateLowThr) {
        mHeartRateLowThr = heartRateLowThr;
    }

    public String getHeartRateSwitch() {
        return mHeartRateSwitch;
    }

    public void setHeartRateSwitch(String heartRateSwitch) {
        mHeartRateSwitch = heartRateSwitch;
    }

    public String getOxiSwitch() {
        return mOxiSwitch;
    }

    public void setOxiSwitch(String oxiSwitch) {
        mOxiSwitch = oxiSwitch;
    }

    public String getCurMode() {
        return mCurMode;
    }

    public void setCurMode(String curMode) {
        mCurMode = curMode;
    }

    public String getBootloaderVer() {
        return mBootloaderVer;
    }

    public void setBootloaderVer(String bootloaderVer) {
        mBootloaderVer = bootloaderVer;
    }

    public String getCurBatState() {
        return mCurBatState;
    }

    public void setCurBatState(String curBatState) {
        mCurBatState = curBatState;
    }

    public String getFileVer() {
        return mFileVer;
    }

    public void setFileVer(String fileVer) {
        mFileVer = fileVer;
    }

    public String getSPCPVer() {
        return mSPCPVer;
    }

    public void setSPCPVer(String mSPCPVer) {
        this.mSPCPVer = mSPCPVer;
    }

    public String getCurState() {
        return mCurState;
    }

    public void setCurState(String curState) {
        this.mCurState = curState;
    }

    /**
     * Falls back to "00000000", the field's own default, when the value is null, for example after
     * setBranchCode(null).
     */
    public String getBranchCode() {
        if (mBranchCode == null) {
            return "00000000";
        }
        return mBranchCode;
    }

    public void setBranchCode(String curBranchCode) {
        this.mBranchCode = curBranchCode;
    }

    public boolean isInfoUpload() {
        return isInfoUpload;
    }

    public void setInfoUpload(boolean infoUpload) {
        isInfoUpload = infoUpload;
    }

    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Sets the deviceId column; note the setter name ends in Id while the getter ends in ID.
     */
    public void setDeviceId(String mDeviceID) {
        this.deviceID = mDeviceID;
    }


    public int getMtSW() {
        return mtSW;
    }

    public void setMtSW(int mtSW) {
        this.mtSW = mtSW;
    }

    public int getMtThr() {
        return mtThr;
    }

    public void setMtThr(int mtThr) {
        this.mtThr = mtThr;
    }

    public int getIvSW() {
        return ivSW;
    }

    public void setIvSW(int ivSW) {
        this.ivSW = ivSW;
    }

    public int getIvThr() {
        return ivThr;
    }

    public void setIvThr(int ivThr) {
        this.ivThr = ivThr;
    }

    public int getSpO2SW() {
        return spO2SW;
    }

    public void setSpO2SW(int spO2SW) {
        this.spO2SW = spO2SW;
    }

    @Override
    public String toString() {
        // Debug text only; it leaves out mBootloaderVer, mCurBatState, mFileVer, mLightingMode,
        // deviceID, isInfoUpload and the int settings.
        return "O2Device{" +
                "mRegion='" + mRegion + '\'' +
                ", mModel='" + mModel + '\'' +
                ", mHardwareVer='" + mHardwareVer + '\'' +
                ", mSoftwareVer='" + mSoftwareVer + '\'' +
                ", mSN='" + mSN + '\'' +
                ", mBranchCode='" + mBranchCode + '\'' +
                ", mCurTIME='" + mCurTIME + '\'' +
                ", mCurBAT='" + mCurBAT + '\'' +
                ", mCurOxiThr='" + mCurOxiThr + '\'' +
                ", mCurMotor='" + mCurMotor + '\'' +
                ", mCurBuzzer='" + mCurBuzzer + '\'' +
                ", mCurPedtar='" + mCurPedtar + '\'' +
                ", mCurMode='" + mCurMode + '\'' +
                ", mFileList='" + mFileList + '\'' +
                ", myFiles=" + Arrays.toString(myFiles) +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceFiles=" + Arrays.toString(mDeviceFiles) +
                ", mFiles=" + mFiles +
                ", mFileName=" + mFileName +
                ", mSPCPVer=" + mSPCPVer+
                ", LightStrength=" + mLightStrength +
                ", HeartRateHighThr=" + mHeartRateHighThr +
                ", HeartRateLowThr=" + mHeartRateLowThr +
                ", HeartRateSwitch=" + mHeartRateSwitch +
                ", OxiSwitch=" + mOxiSwitch +
                ", mCurState="+mCurState+
                '}';
    }

    public String toDeviceJson() {
        // Writes every key the constructor requires plus FileVer, SPCPVer, CurBuzzer, CurState and
        // BranchCode, so decodeO2Device can read the result back. Values go between quotes as they
        // are, with no escaping, and a null field becomes the string "null". Light, heart-rate,
        // OxiSwitch and the five int settings are not written, so a round trip resets them to
        // their defaults.
        return "{" + "\"" +
                "Region" + "\"" + ":" + "\"" + mRegion + "\"" + "," + "\""
                + "Model" + "\"" + ":" + "\"" + mModel + "\"" + "," + "\""
                + "HardwareVer" + "\"" + ":" + "\"" + mHardwareVer + "\"" + "," + "\""
                + "SoftwareVer" + "\"" + ":" + "\"" + mSoftwareVer + "\"" + "," + "\""
                + "BootloaderVer" + "\"" + ":" + "\"" + mBootloaderVer + "\"" + "," + "\""
                + "FileVer" + "\"" + ":" + "\"" + mFileVer + "\"" + "," + "\""
                + "SPCPVer" + "\"" + ":" + "\"" + mSPCPVer + "\"" + "," + "\""
                + "SN" + "\"" + ":" + "\"" + mSN + "\"" + "," + "\""
                + "CurTIME" + "\"" + ":" + "\"" + mCurTIME + "\"" + "," + "\""
                + "CurBAT" + "\"" + ":" + "\"" + mCurBAT + "\"" + "," + "\""
                + "CurBatState" + "\"" + ":" + "\"" + mCurBatState + "\"" + "," + "\""
                + "CurOxiThr" + "\"" + ":" + "\"" + mCurOxiThr + "\"" + "," + "\""
                + "CurMotor" + "\"" + ":" + "\"" + mCurMotor + "\"" + "," + "\""
                + "CurBuzzer" + "\"" + ":" + "\"" + mCurBuzzer + "\"" + "," + "\""
                + "CurPedtar" + "\"" + ":" + "\"" + mCurPedtar + "\"" + "," + "\""
                + "CurMode" + "\"" + ":" + "\"" + mCurMode + "\"" + "," + "\""
                + "CurState" + "\"" + ":" + "\"" + mCurState + "\"" + "," + "\""
                + "BranchCode" + "\"" + ":" + "\"" + mBranchCode + "\"" + "," + "\""
                + "FileList" + "\"" + ":" + "\"" + mFileList + "\"" +
                "}";
    }

    public String toStringN() {
        // Multi-line debug text. It omits mFileVer, mSPCPVer, mCurState and the light, heart-rate
        // and int settings.
        return "\n" +
                "O2Device{" +
                "\n mRegion='" + mRegion + '\'' +
                "\n mModel='" + mModel + '\'' +
                "\n mHardwareVer='" + mHardwareVer + '\'' +
                "\n mSoftwareVer='" + mSoftwareVer + '\'' +
                "\n mSN='" + mSN + '\'' +
                "\n mBranchCode='" + mBranchCode + '\'' +
                "\n mBootloaderVer='" + mBootloaderVer + '\'' +
                "\n mCurTIME='" + mCurTIME + '\'' +
                "\n mCurBAT='" + mCurBAT + '\'' +
                "\n mCurBatState='" + mCurBatState + '\'' +
                "\n mCurOxiThr='" + mCurOxiThr + '\'' +
                "\n mCurMotor='" + mCurMotor + '\'' +
                "\n mCurBuzzer='" + mCurBuzzer + '\'' +
                "\n mCurPedtar='" + mCurPedtar + '\'' +
                "\n mCurMode='" + mCurMode + '\'' +
                "\n mFileList='" + mFileList + '\'' +
                "\n myFiles=" + Arrays.toString(myFiles) +
                "\n mDeviceName='" + mDeviceName + '\'' +
                "\n mDeviceFiles=" + Arrays.toString(mDeviceFiles) +
                "\n mFiles=" + mFiles +
                "\n mFileName=" + mFileName +
                '}';
    }
}
