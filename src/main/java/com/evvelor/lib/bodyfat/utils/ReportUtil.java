/*
 * Renders a view into a JPEG of fixed A4 width and hands the result to a Handler so the caller can
 * share it. makeRecordReport draws the view off-screen with convertView2BitmapW and writes it
 * through saveBitmap into BodyFatConstant.bfPicsDir under a timestamped name. It then turns the
 * file into a content URI through BodyFatScaleProvider and posts it with what set to
 * SHARE_TYPE_NET_PIC. A failed save posts an empty message with what 0 instead, so the handler has
 * to handle both.
 */
package com.evvelor.lib.bodyfat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvelor.lib.bodyfat.data.BodyFatConstant;
import com.evvelor.lib.bodyfat.provider.BodyFatScaleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportUtil {

    /**
     * Render width in pixels. The bitmap height is whatever the view measures to at this width.
     */
    public static final int A4_WIDTH = 1260;
    public static final int A4_HEIGHT = 1782;

    public static final int MSG_SHOW_DIALOG = 232;

    public static final int SHARE_TYPE_NET = 233;

    public static final int SHARE_TYPE_NET_PIC = 234;

    /**
     * A null context makes this return without posting anything. saveBitmap recycles the bitmap on
     * every path, so the bitmap must not be used after that call.
     */
    public static void makeRecordReport(Context ctx, View view, Handler mHandler) {
        if(ctx==null){
            return;
        }
        Bitmap bitmap = convertView2BitmapW(view);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String date = formatter.format(new Date(System.currentTimeMillis()));

        // The timestamp has one-second resolution, so two reports made in the same second share a
        // name and the later one overwrites the file.
        File picFile = saveBitmap(ctx, BodyFatConstant.bfPicsDir, "BodyFatScale-" + date, bitmap);
        if (picFile == null) {
            // No picture to share: a code other than 232 and 234 only closes the caller's loading dialog.
            mHandler.sendEmptyMessage(0);
            return;
        }
        // The authority must match a provider authority declared for this app, and the file must
        // lie under a path it exposes. Otherwise FileProvider.getUriForFile throws
        // IllegalArgumentException.
        Uri bitmapUri = BodyFatScaleProvider.getUriForFile(ctx, ctx.getPackageName().concat(".com.evvelor.lib.bodyfat.fileprovider"), picFile);
        Message msg = mHandler.obtainMessage();
        msg.what = SHARE_TYPE_NET_PIC;
        msg.obj = bitmapUri;
        mHandler.sendMessage(msg);
    }


    private static Bitmap convertView2BitmapW(View view) {
        // EXACTLY fixes the width at 1260 px, while UNSPECIFIED lets the height grow to fit the
        // content, so the full report height is captured.
        view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bt = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bt);
        // Layout must follow measure before drawing. The view is laid out at the bitmap's size
        // even though it is not attached to a window.
        view.layout(0, 0, bt.getWidth(), bt.getHeight());
        view.draw(c);
        return bt;
    }


    /**
     * Returns the written file, or null. The bitmap is recycled before returning on every path,
     * including a failed compress or an exception.
     */
    public static File saveBitmap(Context mContext, File dir, String fileName, Bitmap bitmap) {
        // dir is null when external storage is unavailable (BodyFatConstant.initAppDir).
        if (dir == null) {
            bitmap.recycle();
            return null;
        }
        if (!dir.exists()) {
            // mkdir creates only the last directory level. If a parent is missing, opening the
            // stream fails and is caught below.
            dir.mkdir();
        }
        FileOutputStream fos = null;
        File file = new File(dir, fileName + ".jpg");
        try {
            fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality. compress returns false when encoding fails, and the
            // else branch handles that case.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                bitmap.recycle();
                return file;
            } else {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return null;
    }
}
