/*
 * Holds process-wide static state: the Bluetooth binder, the selected device, its name and the
 * connection flag, plus integer message codes, file-type bytes and two storage folders. The folder
 * fields stay null until iniDir runs with a Context, so it has to be called before anything reads
 * dir or aiRawDir. isLookee and isDomestic both read the shared device field, and both return
 * false while no device is set.
 */
package com.evvelor.ixnedex.objects;

import android.content.Context;

import com.ixnedex.bluetooth.Logger;
import com.evvelor.baselib.realm.dto.ex.RealmDevice;
import com.evvelor.ixnedex.bluetooth.BTBinder;
import com.evvelor.ixnedex.utils.LogUtils;
import com.jalrelia.ecgai.config.Const;

import java.io.File;

public class Constant {
    /**
     * Static and mutable, so every class that reads these sees the latest value assigned anywhere
     * in the process; object fields start as null and the flag as false.
     */
    public static BTBinder binder;
    public static RealmDevice device;
    public static String deviceName;
    public static boolean btConnectFlag;

    // BLE Msgs
    public static final int MSG_BT_FIND = 800;
    /**
     * The codes 800 to 806 are consecutive; a new code should not reuse a value from the 1053 to
     * 1055 or 1099 groups.
     */
    public static final int MSG_BT_CONNECTED = 801;
    public static final int MSG_BT_CONNECT_TIMEOUT = 802;
    public static final int MSG_PARA_SYNC_SUCCESS = 803;
    public static final int MSG_PARA_SYNC_FAILED = 804;
    public static final int MSG_GET_INFO_FAILED = 805;
    public static final int MSG_PART_FINISHED = 806;

    public static final int MSG_REPORT_BITMAP_CONVERTED = 1053;
    public static final int MSG_SAVE_BMP_SUCCESS = 1054;
    public static final int MSG_SAVE_BMP_FAILED = 1055;

    public static final int MSG_SHARE_REPORT = 1099;

    // business type
    public static final int CMD_TYPE_CKM_INFO = 900;

    /**
     * Stays null until iniDir assigns it.
     */
    public static File dir;

    public static File aiRawDir;

    /**
     * File type codes 1, 2 and 3, kept as bytes.
     */
    public static final byte FILETYPE_ECG = 0x01;
    public static final byte FILETYPE_ECG_LIST = 0x02;
    public static final byte FILE_TYPE_CK_POD_OXI = 3;

    public static final String DOMESTIC_BRANCH_CODE = "";//国产
    public static final String LOOKEE_BRANCH_CODE = "";//国际，包含lookee

    public static final String EX_DEVICE_NAME = "Ixnedex EX";


    /**
     * Builds both folders under the app's files directory; a failed create is only logged, and the
     * fields are assigned anyway.
     */
    public static void iniDir(Context mContext) {
        File fileDir = mContext.getFilesDir();

        // Uses mkdir because only one level is missing, so the parent must already exist.
        dir = new File(fileDir, "report/");
        if (!dir.exists()) {
            boolean create = dir.mkdir();
            if (!create) {
                LogUtils.d("create dir failed");
            }
        }

        // Resolves to files/aiRaw/Ixnedex EX, which is two levels deep, so mkdirs is needed here.
        aiRawDir = new File(fileDir, "aiRaw/" + EX_DEVICE_NAME + "/");
        if (!aiRawDir.exists()) {
            boolean create = aiRawDir.mkdirs();
            if (!create) {
                LogUtils.d("create rawDir failed");
            }
        }

        // Runs after aiRawDir is assigned so that the ECG AI config receives the same folder.
        Const.Companion.setAiRawDir(aiRawDir);
    }

    public static boolean isLookee() {
        Logger.d("Constant", "EX device == " + device);
        if (device == null) {
            return false;
        } else {
            com.evvelor.baselib.utils.LogUtils.e(" device.getBranchCode()：" + device.getBranchCode());
            // Calling equals on the constant means a null branch code returns false instead of
            // throwing.
            return LOOKEE_BRANCH_CODE.equals(device.getBranchCode());
        }
    }

    public static boolean isDomestic() {
        if (device == null) {
            return false;
        } else {
            com.evvelor.baselib.utils.LogUtils.e("" + device.getBranchCode());
            return DOMESTIC_BRANCH_CODE.equals(device.getBranchCode());
        }
    }
}
