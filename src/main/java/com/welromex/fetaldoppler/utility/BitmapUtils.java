package com.welromex.fetaldoppler.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as PNG files.
 */
public class BitmapUtils {

    /**
     * Saves bitmap as dir/fileName.png, replacing an older file of that name. A temporary file
     * (made only to be shared) is saved silently; otherwise handler gets MSG_SAVE_BMP_SUCCESS. A
     * failure always sends MSG_SAVE_BMP_FAILED.
     */
    public static void saveBitmap(Context context, Handler handler, File dir, Bitmap bitmap,
                                  String fileName, boolean tempFile) {
        boolean saved = false;
        if (dir != null && bitmap != null && (dir.exists() || dir.mkdirs())) {
            File file = new File(dir, fileName + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } catch (IOException e) {
                LogTool.wtf(context, "save bitmap failed: " + e.getMessage());
            }
        }
        if (handler == null) {
            return;
        }
        if (!saved) {
            handler.sendEmptyMessage(ShareUtils.MSG_SAVE_BMP_FAILED);
        } else if (!tempFile) {
            handler.sendEmptyMessage(ShareUtils.MSG_SAVE_BMP_SUCCESS);
        }
    }
}
