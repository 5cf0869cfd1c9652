/*
 * Holds process-wide static state: two info-type byte codes and File references to the app's
 * folders on external storage. initAppDir fills in root, pic_dir, bfPicsDir, download_dir and
 * tmpDataFileDir. Until it has run with a non-null Context, those fields stay null and
 * isAppDirCreated stays false.
 */
package com.evvelor.lib.bodyfat.data;

import android.content.Context;

import java.io.File;

public class BodyFatConstant {
    public static final byte BODY_FAT_INFO_WEIGH = 1;
    public static final byte BODY_FAT_INFO_BODY_FAT = 2;
    /**
     * Set to true as soon as initAppDir receives a Context, before any folder is looked up. It
     * stays true even when getExternalFilesDir returns null.
     */
    public static boolean isAppDirCreated = false;
    public static File root;
    public static File pic_dir;
    public static File dir;
    public static File bfPicsDir;
    public static File download_dir;
    public static File tmpDataFileDir;
    public static File shared_pic_dir;


    /**
     * 初始化APP文件夹（图片、下载、临时数据），均位于外部存储上的应用专属目录中
     * @param context 上下文，为 null 时不做任何处理
     */
    public static void initAppDir(Context context) {
        if (context == null) {
            return;
        }
        isAppDirCreated = true;
        root = context.getExternalFilesDir(null);// 使用Context.getExternalFilesDir()获取的存储空间位于已安装的外部存储上的应用的特定的应用目录中，只有在应用被卸载后才会被删除

        // getExternalFilesDir returns null when shared storage is unavailable, so each folder is
        // checked for null before mkdir is called.
        pic_dir = context.getExternalFilesDir("pics");
        if (pic_dir != null && !pic_dir.exists()) {
            pic_dir.mkdir();
        }
        bfPicsDir = context.getExternalFilesDir("bfPics");
        if (bfPicsDir != null && !bfPicsDir.exists()) {
            bfPicsDir.mkdir();
        }

        download_dir = context.getExternalFilesDir("downloads");
        if (download_dir != null && !download_dir.exists()) {
            download_dir.mkdir();
        }
        tmpDataFileDir = context.getExternalFilesDir("tmpData");
        if (tmpDataFileDir != null && !tmpDataFileDir.exists()) {
            tmpDataFileDir.mkdir();
        }
    }
}
