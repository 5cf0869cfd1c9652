/*
 * Holds one oximeter device's status as reported in a JSON string, and stores it as a row of the
 * xUtils table o2device, keyed by serial number. decodeO2Device parses the text and hands the
 * JSONObject to the constructor. The constructor requires a core set of keys and reads optional
 * ones in separate try blocks, so a missing optional key keeps the field's initializer value.
 * decodeO2DeviceForServer adds the upload flag and a server id on top. The comma-separated file
 * list is also split into an in-memory list and array, sleep records are looked up by this
 * device's serial, and toDeviceJson writes the status fields back out as JSON text.
 */
package com.evvelor.lib.jalrelia.mesurement;

import android.text.TextUtils;

import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.O2DeviceNameUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.task.AbsTask;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The index created with the table makes mSN unique, so two rows with the same serial cannot
 * coexist; mSN is also the primary key, supplied by the caller rather than generated.
 */
@Table(name = "o2device",
        onCreated = "CREATE UNIQUE INDEX index_name ON o2device(mSN)")
public class O2Device {
    @Column(name = "mRegion")
    private String mRegion;
    @Column(name = "mModel")
    private String mModel;
    @Column(name = "mHardwareVer")
    private String mHardwareVer;
    @Column(name = "mSoftwareVer")
    private String mSoftwareVer;

    /**
     * getSleepData and both getUnDeleteSleepData variants match SleepData rows against this value.
     */
    @Column(name = "mSN", isId = true, autoGen = false)
    private String mSN;
    @Column(name = "mCurTIME")
    private String mCurTIME;
    @Column(name = "mCurBAT")
    private String mCurBAT;
    @Column(name = "mCurOxiThr")
    private String mCurOxiThr;
    @Column(name = "mCurMotor")
    private String mCurMotor;
    @Column(name = "mCurBuzzer")
    private String mCurBuzzer;
    @Column(name = "mCurPedtar")
    private String mCurPedtar;
    @Column(name = "mCurMode")
    private String mCurMode;

    /**
     * Raw comma-separated text from the FileList key; the parsed forms below are derived from it
     * only in the JSON constructor.
     */
    @Column(name = "mFileList")
    private String mFileList;
    /**
     * Holds mFileList as bytes in the platform default charset (no-argument String.getBytes()).
     */
    @Column(name = "myFiles")
    private byte[] myFiles;

    @Column(name = "mDeviceName")
    private String mDeviceName;//当前设备名称，空格前的部分用于识别设备类型

    private String[] mDeviceFiles;
    private ArrayList<String> mFiles;
    /**
     * Scratch buffer for the split; after construction it still holds the text after the last
     * comma, e.g. "b" for "a,b".
     */
    private StringBuffer mFileName;


    /**
     * Defaults that survive when the JSON lacks the optional key, because the constructor assigns
     * these fields only inside try blocks.
     */
    @Column(name = "mSPCPVer")
    private String mSPCPVer = "1";
    @Column(name = "mCurState")
    private String mCurState = "1";
    /**
     * Set to true by decodeO2DeviceForServer; the JSON constructor leaves it false.
     */
    @Column(name = "isInfoUpload")
    private boolean isInfoUpload = false;
    @Column(name = "deviceId")
    private String deviceID;
    @Column(name = "mBranchCode")
    private String mBranchCode = "00000000";
    @Column(name = "mFileVer")
    private String mFileVer;

    @Column(name = "mLightStrength")
    private String mLightStrength = "1";
    @Column(name = "mLightingMode")
    private String mLightingMode = "0";
    @Column(name = "mHeartRateHighThr")
    private String mHeartRateHighThr = "120";
    @Column(name = "mHeartRateLowThr")
    private String mHeartRateLowThr = "50";
    @Column(name = "mHeartRateSwitch")
    private String mHeartRateSwitch = "0";

    @Column(name = "mBootloaderVer")
    private String mBootloaderVer;

    @Column(name = "mCurBatState")
    private String mCurBatState;

    @Column(name = "mOxiSwitch")
    private String mOxiSwitch;


    public O2Device() {
    }

    /**
     * Each key from Region through FileList is read with getString, which throws JSONException
     * when the key is absent, so any one missing aborts construction and the exception reaches the
     * caller.
     */
    public O2Device(JSONObject jsonObject, String deviceName) throws JSONException {
        LogTool.d("jsonObj o2device"+jsonObject.toString());
        mRegion = jsonObject.getString("Region");
        mModel = jsonObject.getString("Model");
        mHardwareVer = jsonObject.getString("HardwareVer");
        mSoftwareVer = jsonObject.getString("SoftwareVer");
        mBootloaderVer = jsonObject.getString("BootloaderVer");
        mCurPedtar = jsonObject.getString("CurPedtar");//计步器当前的起始步数
        mSN = jsonObject.getString("SN");
        mCurTIME = jsonObject.getString("CurTIME");
        mCurBAT = jsonObject.getString("CurBAT");
        mCurBatState = jsonObject.getString("CurBatState");
        mCurOxiThr = jsonObject.getString("CurOxiThr");
        mCurMotor = jsonObject.getString("CurMotor");
        mCurMode = jsonObject.getString("CurMode");

        mFileList = jsonObject.getString("FileList");
        // SPCPVer, CurBuzzer and CurState share one try block. If SPCPVer is absent, both mSPCPVer
        // and mCurState keep their default "1". If the version is "1.10" but CurBuzzer is absent,
        // the exception also skips reading CurState.
        try {
            mSPCPVer = jsonObject.getString("SPCPVer");
            if ((!TextUtils.isEmpty(mSPCPVer))&&mSPCPVer.equals("1.10")) {
                // 只有 1.10 协议版本读取蜂鸣器字段
                mCurBuzzer = jsonObject.getString("CurBuzzer");
            }
            mCurState = jsonObject.getString("CurState");
        } catch (Exception e) {
            LogTool.d("数据解析SPCPVer时异常" + e.getMessage());
        }
        //灯光强度
        try {
            // LightStr is tried first and LightStrength only when it is missing; if neither
            // exists, the default "1" remains.
            mLightStrength = jsonObject.getString("LightStr");
        } catch (Exception e) {
            LogTool.d("数据解析LightStr设置时异常" + e.getMessage());
            try {
                mLightStrength = jsonObject.getString("LightStrength");
            } catch (Exception e1) {
                LogTool.d("数据解析LightStrength设置时异常" + e.getMessage());
            }
        }
        //灯光模式
        try {
            mLightingMode = jsonObject.getString("LightingMode");
        } catch (Exception e) {
            LogTool.d("数据解析LightingMode设置时异常" + e.getMessage());
        }
        //心率阈值
        try {
            // The three heart-rate keys share one try block, so reading stops at the first absent
            // key: with HRHighThr present but HRLowThr missing, the high threshold is updated
            // while the low one stays "50" and the switch stays "0".
            mHeartRateHighThr = jsonObject.getString("HRHighThr");
            mHeartRateLowThr = jsonObject.getString("HRLowThr");
            mHeartRateSwitch = jsonObject.getString("HRSwitch");
        } catch (Exception e) {
            LogTool.d("数据解析O2Ring设置时异常" + e.getMessage());
        }
        try {
            // Unlike the other optional settings, OxiSwitch has no initializer, so it stays null
            // when the key is absent.
            mOxiSwitch = jsonObject.getString("OxiSwitch");
        } catch (Exception e) {
            LogTool.d("数据解析O2Ring OxiSwitch设置时异常" + e.getMessage());
        }
        //分支编号
        try {
            mBranchCode = jsonObject.getString("BranchCode");
        } catch (Exception e) {
            LogTool.d("数据解析BranchCode时异常" + e.getMessage());
        }
        //文件版本
        try {
            mFileVer = jsonObject.getString("FileVer");
        } catch (Exception e){
            LogTool.d("数据解析FileVer时异常" + e.getMessage());
        }
        // Splits mFileList at commas, character by character. A name is added only when a comma
        // follows it, so "a.dat,b.dat," gives two entries, "a.dat,b.dat" gives only "a.dat", and
        // two adjacent commas add an empty string.
        char[] carray = mFileList.toCharArray();
        mFileName = new StringBuffer();
        mFiles = new ArrayList<>();
        for (int i = 0; i < carray.length; i++) {
            if (carray[i] != ',') {
                mFileName.append(carray[i]);
            } else {
                mFiles.add(mFileName.toString());
                mFileName.setLength(0);
            }
        }
        // Copies the list into the array in the same order, so getFiles and getDeviceFiles hold
        // the same names.
        mDeviceFiles = new String[mFiles.size()];
        for (int i = 0; i < mFiles.size(); i++) {
            mDeviceFiles[i] = mFiles.get(i);
        }
        myFiles = mFileList.getBytes();
        mDeviceName = deviceName;
    }

    /**
     * Returns null for a null or empty string, for text that is not a JSON object, and for JSON
     * lacking a required key, since JSONException from both the parse and the constructor is
     * caught here.
     */
    public static O2Device decodeO2Device(String O2Info, String deviceName) {

        if (O2Info == null || O2Info.length() == 0) {
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(O2Info);
                return new O2Device(jsonObject, deviceName);
            } catch (JSONException e) {
                e.printStackTrace();
                LogTool.d("解析数据异常");

                return null;
            }
        }
    }

    /**
     * Builds the device as decodeO2Device does, then marks it as already uploaded and attaches the
     * server-side id; a null from decoding is returned unchanged.
     */
    public static O2Device decodeO2DeviceForServer(String id, String O2Info, String deviceName) {
        O2Device device = decodeO2Device(O2Info, deviceName);
        if (device == null) {
            return null;
        }
        device.setInfoUpload(true);
        device.setDeviceId(id);
        return device;
    }


    /**
     * Uses the same comma rule as the constructor but keeps no state: "x,y," yields {"x","y"}, an
     * empty string yields an empty array, and a null argument throws NullPointerException at
     * toCharArray.
     */
    public static String[] decodeFileList(String fileList) {
        String[] o2File = null;
        char[] carray = fileList.toCharArray();
        StringBuffer b = new StringBuffer();
        ArrayList<String> list_a = new ArrayList<>();
        for (int i = 0; i < carray.length; i++) {
            if (carray[i] != ',') {
                b.append(carray[i]);
            } else {
                list_a.add(b.toString());
                b.setLength(0);
            }
        }
        o2File = new String[list_a.size()];
        for (int i = 0; i < list_a.size(); i++) {

            o2File[i] = list_a.get(i);
        }

        return o2File;
    }

    /**
     * Returns every SleepData row whose mSN equals this device's serial, including rows flagged
     * deleted; DbException reaches the caller.
     */
    public List<SleepData> getSleepData(DbManager db) throws DbException {
        return db.selector(SleepData.class).where("mSN", "=", mSN).findAll();
    }

    /**
     * Returns null when the query fails or finds no rows; otherwise it returns a new list without
     * the deleted records, which can still be empty when every record is deleted.
     */
    public List<SleepData> getUnDeleteSleepData(DbManager db) {
        List<SleepData> sleepDataList = null;
        try {
            sleepDataList = db.selector(SleepData.class).where("mSN", "=", mSN).findAll();
            LogUtils.e("保存的SN号：" + mSN);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (sleepDataList != null) {
            if (sleepDataList.size() == 0) {
                return null;
            }
            List<SleepData> list = new ArrayList<SleepData>();
            for (SleepData sleepData : sleepDataList) {
                if (!sleepData.isDeleted()) {
                    list.add(sleepData);
                }
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * 异步的方式获取数据
     */
    public void getUnDeleteSleepData(final DbManager db, final OnSqlFindListener mListener) {
        // Runs the same query in an xUtils background task; the result travels in the field list
        // rather than through the Boolean return value, which is always null.
        x.task().start(new AbsTask<Boolean>() {
            List<SleepData> list;
            @Override
            protected Boolean doBackground() throws Throwable {
                List<SleepData> sleepDataList = db.selector(SleepData.class).where("mSN", "=", mSN).findAll();
                // When nothing is found, list stays null and the listener receives null.
                if (sleepDataList != null) {
                    if (sleepDataList.size() == 0) {
                        return null;
                    }
                    list = new ArrayList<>();
                    for (SleepData bean: sleepDataList) {
                        if (!bean.isDeleted()){
                            list.add(bean);
                        }
                    }
                }
                return null;
            }

            // Hands list to the listener; if every row is flagged deleted, this is an empty list.
            @Override
            protected void onSuccess(Boolean aBoolean) {
               mListener.onResult(list);
            }

            // A failed query ends here, so in that case the listener is not called at all.
            @Override
            protected void onError(Throwable ex, boolean isCallbackError) {

            }
        });
    }

    /**
     * Callback for the asynchronous getUnDeleteSleepData; it receives the filtered list, or null
     * when no rows matched.
     */
    public interface OnSqlFindListener{
        void onResult(List<SleepData> annualSummaryReportList);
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

    public void setSN(String SN) {
        mSN = SN;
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

    public String getProductName() {
        return O2DeviceNameUtil.getProductNameFromBtName(this.mDeviceName);
    }

    /**
     * Uses only the text before the first space of the name, e.g. "ABC 1234" gives "ABC", and maps
     * that prefix through O2DeviceNameUtil; a null or empty name is returned as is, without the
     * lookup.
     */
    public String getDeviceType() {
        if (getDeviceName() == null || getDeviceName().length() == 0) {
            return mDeviceName;
        }
        String temp = getDeviceName().split(" ")[0];
        return O2DeviceNameUtil.getDeviceTypeFromBtPrefix(temp);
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



    public String getSPCPVer() {
        return mSPCPVer;
    }

    public void setSPCPVer(String SPCPVer) {
        mSPCPVer = SPCPVer;
    }

    public String getCurState() {
        return mCurState;
    }

    public void setCurState(String curState) {
        mCurState = curState;
    }

    /**
     * Falls back to the same eight-zero value as the field initializer, covering instances whose
     * branch code was later set to null.
     */
    public String getBranchCode() {
        if (mBranchCode == null) {
            return "00000000";
        }
        return mBranchCode;
    }

    public void setBranchCode(String curBranchCode) {
        mBranchCode = curBranchCode;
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

    public void setDeviceId(String deviceId) {
        deviceID = deviceId;
    }

    /**
     * Debug text. It includes the unstored file fields but leaves out mBootloaderVer,
     * mCurBatState, mLightingMode, mFileVer, deviceID and isInfoUpload.
     */
    @Override
    public String toString() {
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
                ", mSPCPVer=" + mSPCPVer +
                ", LightStrength=" + mLightStrength +
                ", HeartRateHighThr=" + mHeartRateHighThr +
                ", HeartRateLowThr=" + mHeartRateLowThr +
                ", HeartRateSwitch=" + mHeartRateSwitch +
                ", OxiSwitch=" + mOxiSwitch +
                ", mCurState="+mCurState+
                '}';
    }

    /**
     * Builds JSON by concatenation, using the key names the constructor reads and quoting every
     * value as a string; a null field becomes the text "null" in quotes, e.g. "CurBuzzer":"null".
     * All required keys are written, but the light, heart-rate and OxiSwitch settings are not, so
     * decoding this output leaves those at their defaults.
     */
    public String toDeviceJson() {
        return "{\"Region\":\""+mRegion+"\",\"Model\":\""+mModel+"\",\"HardwareVer\":\""+mHardwareVer+"\""+
                ",\"SoftwareVer\":\""+mSoftwareVer+"\",\"BootloaderVer\":\""+mBootloaderVer+"\""+
                ",\"FileVer\":\""+mFileVer+"\",\"SPCPVer\":\""+mSPCPVer+"\"" +
                ",\"SN\":\""+mSN+"\",\"CurTIME\":\""+mCurTIME+"\""+
                ",\"CurBAT\":\""+mCurBAT+"\",\"CurBatState\":\""+mCurBatState+"\""+
                ",\"CurOxiThr\":\""+mCurOxiThr+"\",\"CurMotor\":\""+mCurMotor+"\""+
                ",\"CurBuzzer\":\""+mCurBuzzer+"\",\"CurPedtar\":\""+mCurPedtar+"\""+
                ",\"CurMode\":\""+mCurMode+"\",\"CurState\":\""+mCurState+"\""+
                ",\"BranchCode\":\""+mBranchCode+"\",\"FileList\":\""+mFileList+"\"}";
    }

    /**
     * Multi-line debug form. It adds bootloader version and battery state, but drops SPCPVer,
     * CurState, FileVer and the light, heart-rate and OxiSwitch settings.
     */
    public String toStringN(){
        return "\nO2Device{\n" +
                " mRegion='" + mRegion + '\'' +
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
