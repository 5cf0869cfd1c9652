/*
 * Holds app-wide constants and static storage folder handles. The month string table, the validity
 * mark strings and the three chart type codes are fixed. initAppDir resolves the app-specific
 * external folders from a Context and must run before any of those File fields are read, since
 * they start null.
 */
package com.evvelor.checkpod.data;

import android.content.Context;

import com.evvelor.ixnedex.R;

import java.io.File;

public class CkPodConstant {
    /**
     * Becomes true only after a non-null context reaches initAppDir, even if some folders could
     * not be resolved.
     */
    public static boolean isAppDirCreated = false;

    /**
     * initAppDir sets root and the four subfolders; dir and shared_pic_dir are not assigned there.
     */
    public static File root;
    public static File pic_dir;
    public static File ckpReportDir;
    public static File download_dir;
    public static File tmpDataFileDir;
    public static File dir;
    public static File shared_pic_dir;

    /**
     * Index 0 holds the month_1 string resource, so a zero-based month number indexes it directly.
     */
    public static final int[] MONTH = new int[]{
            R.string.month_1,
            R.string.month_2,
            R.string.month_3,
            R.string.month_4,
            R.string.month_5,
            R.string.month_6,
            R.string.month_7,
            R.string.month_8,
            R.string.month_9,
            R.string.month_10,
            R.string.month_11,
            R.string.month_12
    };

    public static final String MARK_INVALID = "invalid_mark";
    public static final String MARK_VALID = "valid_mark";

    /**
     * Chart type codes passed to ChartView and switched on in ChartPagerAdapter.getChartList.
     */
    public static final byte CKPOD_INFO_SPO2 = 1;
    public static final byte CKPOD_INFO_PR = 2;
    public static final byte CKPOD_INFO_TEMP = 3;

    public static void initAppDir(Context context){
        // A null context leaves every folder unset and the flag false.
        if (context == null) {
            return;
        }
        isAppDirCreated = true;
        root = context.getExternalFilesDir(null);
        pic_dir = context.getExternalFilesDir("pics");
        // getExternalFilesDir may return null when external storage is unavailable, so each folder
        // is null-checked before mkdir is tried.
        if (pic_dir != null && !pic_dir.exists()) {
            pic_dir.mkdir();
        }
        ckpReportDir = context.getExternalFilesDir("ckpReport");
        if(ckpReportDir != null && !ckpReportDir.exists()){
            ckpReportDir.mkdir();
        }
        download_dir = context.getExternalFilesDir("downloads");
        if (download_dir != null && !download_dir.exists()) {
            download_dir.mkdir();
        }
        tmpDataFileDir = context.getExternalFilesDir("tmpData");
        if (tmpDataFileDir != null && !tmpDataFileDir.exists()){
            tmpDataFileDir.mkdir();
        }
    }
}
