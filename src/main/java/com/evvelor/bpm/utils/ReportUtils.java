/*
 * Renders a view into a bitmap of fixed width, writes it as a JPEG in a given directory, and posts
 * a content URI for that file to a handler. makeRecordReport drives the flow: convertView2BitmapW
 * measures, lays out and draws the view, saveBitmap writes and recycles the bitmap, and the
 * provider maps the file to a URI sent with what set to SHARE_TYPE_NET_PIC.
 */
package com.evvelor.bpm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvelor.baselib.realm.dto.bp.BpmData;
import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.provider.BpProvider;
import com.evvelor.bp.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportUtils {
    public static final int SHARE_TYPE_NET = 233;
    public static final int SHARE_TYPE_NET_PIC = 234;


    public static final int MSG_SHOW_DIALOG = 232;
    public static final int A4_WIDTH = 1260;
    public static final int A4_HEIGHT = 1782;


    /**
     * Returns without posting anything when ctx is null; handler and bpmData are dereferenced with
     * no check.
     */
    public static void makeRecordReport(final Context ctx, View shareContentView, Handler handler, BpmData bpmData) {
        if (ctx == null) return;
        Bitmap shareBitmap = convertView2BitmapW(shareContentView);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // The name comes from the record date to the second, so two records in the same second map
        // to one file and the later write replaces the earlier.
        String time = Utils.Companion.getDateStr(bpmData.getDate(), "yyyyMMddHHmmss", Locale.US);
        File pdfFile = saveBitmap(ctx, BpConstant.pic_dir,
                "BodyFatScale-" + time, shareBitmap);

        // A null Uri tells the handler the image could not be written.
        Uri fileUri = pdfFile == null ? null : BpProvider.getUriForFile(ctx, ctx.getPackageName() + ".com.evvelor.bp.fileprovider", pdfFile);

        // Hand the shareable image URI to the handler
        Message msg = handler.obtainMessage();
        msg.what = SHARE_TYPE_NET_PIC;
        msg.obj = fileUri;
        handler.sendMessage(msg);
    }


    private static Bitmap convertView2BitmapW(View v) {
        // Width is forced to exactly A4_WIDTH while height is unspecified, so the view reports its
        // full content height, giving a bitmap such as 1260 by its natural height.
        v.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bmp = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Layout must run before draw, or the view and its children keep zero bounds and render
        // nothing.
        v.layout(0, 0, bmp.getWidth(), bmp.getHeight());
        v.draw(c);

        return bmp;
    }

    /**
     * Always recycles bt, whether compression succeeds, fails or throws, so callers must not use
     * the bitmap afterwards. Returns null when the image could not be written.
     */
    public static File saveBitmap(Context ctx, File file, String name, Bitmap bt) {
        // mkdir creates only the last directory; if a parent is missing the stream constructor
        // throws and null is returned.
        if (!file.exists()) file.mkdir();
        File pdfFile = new File(file, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pdfFile);
            if (bt.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                bt.recycle();
            } else {
                if (bt != null && !bt.isRecycled()) bt.recycle();
                pdfFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pdfFile = null;
        } finally {
            // Also covers the exception path, where neither branch above recycled the bitmap.
            if (bt != null && !bt.isRecycled()) bt.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pdfFile;
    }
}
