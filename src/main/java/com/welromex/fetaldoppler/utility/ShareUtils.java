/*
 * Writes a report bitmap to Report.png in Constant.dir and opens the system share chooser with it,
 * optionally together with an audio file. Each share call saves synchronously by invoking
 * saveBitmapThread.run on the caller's thread, so the file exists before its URI is built. The
 * static handler, handed to BitmapUtils.saveBitmap, turns MSG_SAVE_BMP_SUCCESS and
 * MSG_SAVE_BMP_FAILED messages into toasts only while mContext is non-null.
 */
package com.welromex.fetaldoppler.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evvelor.baselib.utils.LogUtils;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.constant.Constant;

import java.io.File;
import java.util.ArrayList;

public class ShareUtils {

    public static final int MSG_SAVE_BMP_SUCCESS = 234;
    public static final int MSG_SAVE_BMP_FAILED = 567;

    private static final String FILE_PROVIDER = "fileprovider";

    private static Context mContext;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that first loads
     * this class.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_BMP_SUCCESS:
                    if (mContext != null) {

                        Toast.makeText(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.fd_save_successfully), Toast.LENGTH_SHORT)
                                .show();

                    }
                    break;
                case MSG_SAVE_BMP_FAILED:
                    if (mContext != null) {
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.fd_save_failed),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };

    public static void shareToNet(Context ctx, Bitmap bmp) {
        // Silently does nothing without a context or bitmap.
        if (ctx == null || bmp == null)
            return;
        // The bitmap is written before the share starts.
        new saveBitmapThread(ctx, bmp, Constant.dir, "Report", true).run();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Health Data Measured by JalreLia");
        // NEW_TASK lets a non-activity context start the chooser.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File imageFile = new File(Constant.dir + "/" + "Report.png");

            // The authority is the package name plus ".com.welromex.fetaldoppler.fileprovider". It must
            // match the provider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            String authority = ctx.getPackageName().concat(".com.welromex.fetaldoppler.".concat(FILE_PROVIDER));

            Uri contentUri = FileProvider.getUriForFile(ctx,
                    authority, imageFile);
            // Grants the receiving app access to a content URI it could not otherwise open.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            ctx.startActivity(Intent.createChooser(shareIntent, "Email:"));
            LogUtils.e("fileProvider authority：" + authority);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(
                    new File(Constant.dir, "Report.png")));
            ctx.startActivity(shareIntent);
        }

    }

    //share electronic report
    public static void shareToNet(Context ctx, Bitmap bmp, String audioPath) {
        if (ctx == null || bmp == null)
            return;
        // Same synchronous save as the single-image share.
        new saveBitmapThread(ctx, bmp, Constant.dir, "Report", true).run();
        Intent multiIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();

        multiIntent.putExtra(Intent.EXTRA_SUBJECT, "Health Data Measured by JalreLia");
        multiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File imageFile = new File(Constant.dir + "/" + "Report.png");
        // Same authority as the single-image share; unlike it, this method uses content URIs on
        // every API level.
        String authority = ctx.getPackageName().concat(".com.welromex.fetaldoppler.".concat(FILE_PROVIDER));
        LogUtils.e("fileProvider authority：" + authority);
        Uri contentUri = FileProvider.getUriForFile(ctx,
                authority, imageFile);
        imageUris.add(contentUri);
        multiIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        multiIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (audioPath != null) {
            File audio = new File(audioPath);
            // getUriForFile throws IllegalArgumentException if the audio file lies outside the
            // paths the provider exposes.
            Uri audioUri = FileProvider.getUriForFile(ctx, authority, audio);
            imageUris.add(audioUri);
        }
        multiIntent.setType("*/*");

        multiIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        ctx.startActivity(Intent.createChooser(multiIntent, "Email:"));
        LogUtils.e("录音文件：" + imageUris);
        LogUtils.e("录音文件：" + contentUri);
        LogUtils.e("录音文件：" + imageUris.size());
    }

    /**
     * Although it extends Thread, the shown code only invokes it through run(), so the save
     * happens on the calling thread.
     */
    public static class saveBitmapThread extends Thread {

        Context context;
        Bitmap bitmap;
        File dir;
        String fileName;
        boolean tempFile;// if tempFile = true, the bitmap file is a temporary file

        public saveBitmapThread(Context context, Bitmap bitmap, File dir, String fileName,
                                boolean tempFile) {
            super();
            this.context = context;
            this.bitmap = bitmap;
            this.dir = dir;
            this.fileName = fileName;
            this.tempFile = tempFile;
        }

        @Override
        public void run() {
            // Thread.run does nothing here because no Runnable was passed to the constructor.
            super.run();
            // tempFile is forwarded as given; both share methods pass true.
            BitmapUtils.saveBitmap(context, handler, dir, bitmap, fileName, tempFile);
        }

    }
}
