/*
 * Saves a bitmap as a report image and hands it to other apps through an ACTION_SEND intent.
 * shareToNet first runs a saveBitmapThread inline, and its run() calls BitmapUtils.saveBitmap with
 * the shared static handler, so the file is written before the intent points at it. The handler
 * turns BitmapUtils' save-result messages into toasts, and shows them only while the static
 * mContext is non-null. On Android N and later the file is exposed through a FileProvider content
 * URI with read and write grants; on older versions a plain file URI is sent.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.LogTool;

import java.io.File;

public class ShareUtils {
    private static Context mContext;

    /**
     * Handles the MSG_SAVE_BMP_FAILED and MSG_SAVE_BMP_SUCCESS codes that saveBitmap posts; any
     * other message code is ignored.
     */
    private static Handler handler =
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case BitmapUtils.MSG_SAVE_BMP_FAILED:
                            if (mContext != null) {
                                Toast.makeText(mContext,
                                               mContext.getResources().getString(R.string.save_failed),
                                               Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case BitmapUtils.MSG_SAVE_BMP_SUCCESS:
                            if (mContext != null) {
                                Toast.makeText(mContext,
                                               mContext.getResources().getString(R.string.save_successfully),
                                               Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            };


    public static void shareToNet(Context mContext, Bitmap bitmap) {
        if (mContext == null || bitmap == null) {
            return;
        }
        // The name "Report" and tempFile true go to saveBitmap, and both branches below read the
        // result back as Report.png in O2Constant.dir.
        saveBitmapThread mSaveBitmapThread =
                new saveBitmapThread(mContext, bitmap, O2Constant.dir, "Report", true);
        // Calling run() rather than start() executes the save on the current thread, so it
        // finishes before the share intent is built.
        mSaveBitmapThread.run();
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.setType("image/*");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "Health Data Measured by O2");
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File f = new File(O2Constant.dir + "/" + "Report.png");
            String packageName = mContext.getPackageName();
            // The authority is the app's package name plus ".fileProvider";
            // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
            // this authority covers the file.
            packageName = packageName.concat(".").concat("fileProvider");
            LogTool.wtf("fileProvider authority", packageName);
            Log.wtf("fileProvider authority", packageName);
            Uri uri = FileProvider.getUriForFile(mContext, packageName, f);
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            mContext.startActivity(Intent.createChooser(share_intent, "Email:"));
        } else {
            share_intent.putExtra(Intent.EXTRA_STREAM,
                                  Uri.fromFile(new File(O2Constant.dir, "Report.png")));
            mContext.startActivity(share_intent);
        }
    }

    /**
     * Holds the arguments for one BitmapUtils.saveBitmap call; it can run on its own thread via
     * start(), or inline via run() as shareToNet does.
     */
    public static class saveBitmapThread extends Thread {
        Context context;
        Bitmap bitmap;
        File dir;
        String fileName;
        boolean tempFile;

        public saveBitmapThread(Context context, Bitmap bitmap, File dir, String fileName,
                                boolean tempFile) {
            this.context = context;
            this.bitmap = bitmap;
            this.dir = dir;
            this.fileName = fileName;
            this.tempFile = tempFile;
        }

        @Override
        public void run() {
            super.run();
            BitmapUtils.saveBitmap(context, handler, dir, bitmap, fileName, tempFile);
        }
    }
}
