/*
 * Writes byte arrays to files and resolves app-specific external storage folders: a pictures
 * folder and a per-device folder. The device folder is kept in the static field dir, which is
 * shared state. Each ECG file getter therefore re-runs initDeviceDir just before building its path
 * from dir.
 */
package com.evvelor.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvelor.baselib.realm.dto.bp.BpwEcgResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * Set by initDeviceDir. getExternalFilesDir can return null when external storage is
     * unavailable.
     */
    public static File root;
    public static File pic_dir;
    public static File dir;

    /**
     * Store the byte [] array into the file
     * @param filePath file path
     * @param buffer a byte array
     * @param isAppend whether append to the end of file
     */
    public static void saveFile(String filePath, byte[] buffer, boolean isAppend) {
        FileOutputStream bout = null;
        File file = new File(filePath);
        // A file that fails to be created is only logged, and the stream below still tries to open
        // the path.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogUtils.e(Log.getStackTraceString(e));
            }
        }
        try {
            // With isAppend true, bytes go to the end of the file; with false, existing contents
            // are truncated.
            bout = new FileOutputStream(filePath, isAppend);
            bout.write(buffer);
            bout.flush();
        } catch (FileNotFoundException e) {
            LogUtils.e(Log.getStackTraceString(e));
        } catch (IOException e) {
            LogUtils.e(Log.getStackTraceString(e));
        } catch (Exception e) {
            LogUtils.e(Log.getStackTraceString(e));
        } finally {
            // Closing in finally releases the handle even when the write fails. All errors are
            // logged and never reach the caller.
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e) {
                    LogUtils.e(Log.getStackTraceString(e));
                }
            }
        }
    }

    public static void initBpFile(Context context) {
        //pics
        pic_dir = context.getExternalFilesDir("pics");
        if (pic_dir != null && !pic_dir.exists()) {
            pic_dir.mkdir();
        }
    }

    public static void initDeviceDir(Context context, String deviceName) {
        root = context.getExternalFilesDir(null);

        // A null or empty name falls back to the UnknownDevice folder.
        if ((deviceName == null) || (TextUtils.isEmpty(deviceName) == true)) {
            dir = new File(root, "UnknownDevice");
        } else {
            dir = new File(root, deviceName);
        }

        if (!dir.exists()) {
            // mkdirs also creates missing parents. A failure is only logged, so dir may name a
            // folder that does not exist.
            boolean res = dir.mkdirs();
            if (!res) {
                Log.d("BpConstant", "Create dir failed");
            }
        }
        Log.d("BpConstant", "Current dir:" + dir.toString());
    }

    public static File getBp2wEcgTxtFile(Context context, String deviceName, BpwEcgResult result) {
        initDeviceDir(context, deviceName);
        // The base name is the first 14 characters of the result's file name, and shorter names
        // throw StringIndexOutOfBoundsException. For example, "ABCDEFGHIJKLMNOP" becomes
        // "ABCDEFGHIJKLMN.txt".
        return new File(dir, result.getFileName().substring(0, 14) + ".txt");
    }

    public static File getBp2wEcgDataFile(Context context, String deviceName, BpwEcgResult result) {
        initDeviceDir(context, deviceName);
        // Uses the same 14-character base as the text file, so the .txt and .dat files for a
        // result share a name.
        return new File(dir, result.getFileName().substring(0, 14) + ".dat");
    }


}
