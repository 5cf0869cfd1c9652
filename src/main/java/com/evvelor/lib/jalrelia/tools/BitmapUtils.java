package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.evvelor.lib.jalrelia.utils.LogTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Message sent to the handler when the picture was saved. */
    public static final int MSG_SAVE_BMP_SUCCESS = 1011;
    /** Message sent to the handler when the picture could not be saved. */
    public static final int MSG_SAVE_BMP_FAILED = 1012;

    /**
     * Saves bitmap as dir/fileName.png, replacing an older file of that name. A temporary file
     * (made only to be shared) is saved silently; otherwise the handler gets MSG_SAVE_BMP_SUCCESS.
     * A failure always sends MSG_SAVE_BMP_FAILED.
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
                LogTool.d("save bitmap failed: " + e.getMessage());
            }
        }
        if (handler == null) {
            return;
        }
        if (!saved) {
            handler.sendEmptyMessage(MSG_SAVE_BMP_FAILED);
        } else if (!tempFile) {
            handler.sendEmptyMessage(MSG_SAVE_BMP_SUCCESS);
        }
    }
}
