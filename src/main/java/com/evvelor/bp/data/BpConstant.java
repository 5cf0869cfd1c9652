/*
 * Holds shared static keys, message codes and storage directories for the blood pressure module.
 * initAppDir finds the app's external directories, creates any that are missing and passes the AI
 * raw directory to Const. initDeviceDir points dir, and BaseApplication.BP_FILE, at a per-device
 * folder. Both file getters call initDeviceDir first, so dir matches the device they were given
 * before a file name is built. All state is static and shared, so the last call to either init
 * method decides what every reader sees.
 */
package com.evvelor.bp.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult;
import com.jalrelia.ecgai.config.Const;

import java.io.File;

public class BpConstant {

    /**
     * Set true once initAppDir gets a non-null context, even if some directories then come back
     * null or cannot be created.
     */
    public static boolean isAppDirCreated = false;


    public static boolean isConnectDfu = false;
    public static final String KEY_SN = "sn";
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_APP_VERSION = "deviceAppVersion";
    public static final String KEY_BTVERSION = "deviceBtlVersion";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_OS = "os";

    public static final String VALUE_SN_UPDATER = "0000000000";
    public static final String VALUE_OS_DROID = "android";
    public static final String VALUE_DEVICE_NAME = "er2";
    public static final String VALUE_BTVERSION_UPDATER = "0.0.0";
    public static final String VALUE_DEVICE_APP_VERSION_UPDATER = "0.0.0";
    public static final String VALUE_APP_VERSION = "0.0.1";

    public static final String O2_UPDATE_URL = "https://api.device-maker.example/update/o2s/query";

    public static final int MSG_GET_VERSION = 1002;
    public static final int MSG_UPDATE_AVAILABLE = 1003;
    public static final int MSG_DOWNLOAD_PART_FINISH = 1004;
    public static final int MSG_DOWNLOAD_FAILED = 1005;
    public static final int MSG_SHOW_CANT_UPDATE_IN_OFFLINE = 1006;
    public static final int MSG_SHOW_UPDATE_SUCCESS = 1007;
    public static final int MSG_BOOTLOADER_UPDATE_SUCCESS = 1019;
    public static final int MSG_SHOW_UPDATE_FAILED = 1020;
    public static final int MSG_RECONNECT_BLE = 1021;

    //关闭App
    public static final int MSG_ON_BACK_PRESS = 2000;

    public static File root;
    public static File pic_dir;
    public static File download_dir;
    public static File tmpDataFileDir;

    public static File aiRawDir; // AI数据

    public static File dir; // per-device data directory

    public static File shared_pic_dir;

    public static void initAppDir(Context context) {
        if (null == context) {
            return;
        }
        isAppDirCreated = true;
        // getExternalFilesDir can return null when external storage is unavailable; the field then
        // stays null and its creation step is skipped.
        root = context.getExternalFilesDir(null);
        pic_dir = context.getExternalFilesDir("pics");
        if (pic_dir != null && !pic_dir.exists()) {
            pic_dir.mkdir();
        }

        download_dir = context.getExternalFilesDir("downloads");
        if (download_dir != null && !download_dir.exists()) {
            download_dir.mkdir();
        }
        tmpDataFileDir = context.getExternalFilesDir("tmpData");
        if (tmpDataFileDir != null && !tmpDataFileDir.exists()) {
            tmpDataFileDir.mkdir();
        }

        // This is a nested path, so mkdirs is used; mkdir would fail while aiRaw itself is
        // missing.
        aiRawDir = context.getExternalFilesDir("aiRaw/bp2/");
        if (aiRawDir != null && !aiRawDir.exists()) {
            aiRawDir.mkdirs();
        }

        // Const gets the same directory, including null when storage was unavailable.
        Const.Companion.setAiRawDir(aiRawDir);
    }

    public static void initDeviceDir(Context context, String device) {
        // Overwrites root and dir on every call, so the device named last wins for all readers. A
        // null context throws here, unlike initAppDir.
        root = context.getExternalFilesDir(null);
        if (TextUtils.isEmpty(device)) {
            dir = new File(root, "UnknownDevice");
        } else {
            dir = new File(root, device);
        }

        if (!dir.exists()) {
            // A failed creation is only logged; dir is still published below, so later writes into
            // it may fail.
            if (!dir.mkdirs()) {
                Log.d("BpConstant", "Create dir failed");
            }
        }
        BaseApplication.BP_FILE = dir;
        Log.d("BpConstant", "Current dir:" + dir.toString());
    }

    /**
     * 获取保存Bp2W ecg数据为txt的文件
     *
     * @param eoDeviceNmae bp设备
     */
    public static File getBp2wEcgTxtFile(Context context, String eoDeviceNmae, BpwEcgResult eo) {
        initDeviceDir(context, eoDeviceNmae);
        // The stem is the first 14 characters of the result's file name, e.g. ABCDEFGHIJKLMNOP
        // becomes ABCDEFGHIJKLMN.txt. Names shorter than 14 characters throw
        // StringIndexOutOfBoundsException.
        String fileName = eo.getFileName().substring(0, 14) + ".txt";
        return new File(dir, fileName);
    }

    /**
     * 获取保存Bp2W ecg数据的文件
     *
     * @param eoDeviceNmae bp设备
     */
    public static File getBp2wEcgDataFile(Context context, String eoDeviceNmae, BpwEcgResult eo) {
        initDeviceDir(context, eoDeviceNmae);
        // Uses the same 14-character stem as the txt file, so the two files for one result differ
        // only in extension.
        String fileName = eo.getFileName().substring(0, 14) + ".dat";
        return new File(dir, fileName);
    }
}
