/*
 * Renders report item views into one page-sized image, saves it as a JPEG and hands a shareable
 * content URI back to the caller through a Handler. makeRecordReport drives the whole path:
 * inflate the report layout, append the caller's views, measure and draw to a bitmap with
 * convertView2Bitmap, write it with saveBitmap, then post the result message. Width is fixed at
 * A4_WIDTH pixels, and the height grows past A4_HEIGHT when the content needs it. The bitmap is
 * recycled inside saveBitmap, so it cannot be reused after saving.
 */
package com.evvelor.lib.pc100.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.data.O2Constant;
import com.evvelor.lib.oxysmart.provider.OxySmartProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ReportUtil {
    public static final int A4_HEIGHT = 1782;
    public static final int A4_WIDTH = 1260;
    /**
     * Message codes the caller's Handler tells apart; makeRecordReport posts the literal 233,
     * equal to SHARE_TYPE_NET, with the image URI as msg.obj.
     */
    public static final int MSG_SHOW_DIALOG = 232;
    public static final int SHARE_TYPE_NET = 233;

    public static void makeRecordReport(Context activity, ArrayList<View> viewItems, final Handler handler) {
        if (activity == null) {
            return;
        }
        View view = inflateReportView(activity);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_container_item);
        // Each view is moved into the report container, so a view that already has a parent makes
        // addView throw IllegalStateException.
        addItemView(activity, container, viewItems);
        // The 14-digit timestamp makes the file name "PC100-" plus the time to the second, so two
        // reports made within the same second write to the same file.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String dateString = formatter.format(new Date(System.currentTimeMillis()));
        Bitmap bitmap = convertView2Bitmap(view);
        File bitmapFile = saveBitmap(activity, O2Constant.pic_dir, "PC100-" + dateString, bitmap);
        if (bitmapFile == null) {
            // No picture to share: a code other than 232 and 233 only closes the caller's
            // loading dialog.
            handler.sendEmptyMessage(0);
            return;
        }
        String authority = activity.getPackageName() + ".com.evvelor.lib.oxysmart.fileprovider";
        Uri imageUri = OxySmartProvider.getUriForFile(activity, authority, bitmapFile);
        Message msg = handler.obtainMessage();
        msg.what = 233;
        msg.obj = imageUri;
        handler.sendMessage(msg);
    }

    protected static View inflateReportView(Context mActivity) {
        if (mActivity == null) {
            return null;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pc_record_report, null);
        // Inflating with a null root leaves no layout params, so they are set here: width A4_WIDTH
        // and height -2, which is WRAP_CONTENT.
        view.setLayoutParams(new RelativeLayout.LayoutParams(A4_WIDTH, -2));
        return view;
    }

    private static void addItemView(Context mActivity, LinearLayout container, ArrayList<View> viewItems) {
        for (View v : viewItems) {
            container.addView(v);
        }
    }

    public static Bitmap convertView2Bitmap(View view) {
        // The first pass fixes the width at 1260 and lets the height follow the content.
        view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Short content is stretched to a full page. Content measuring 900 px is remeasured to
        // give a 1260x1782 bitmap, while content measuring 2400 px keeps 1260x2400. At 4 bytes per
        // pixel a full page takes 8,981,280 bytes.
        if (view.getMeasuredHeight() < 1782) {
            view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(A4_HEIGHT, View.MeasureSpec.EXACTLY));
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is detached, so it must be laid out by hand before draw() will place its
        // children.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    public static File saveBitmap(Context context, File mPath, String bitName, Bitmap mBitmap) {
        // mkdir creates only the last directory level. If the parent is missing, the
        // FileOutputStream below throws, the exception is caught, and null is returned.
        if (!mPath.exists()) {
            mPath.mkdir();
        }
        File f = new File(mPath, bitName + ".jpg");
        FileOutputStream fOut = null;
        try {
            try {
                fOut = new FileOutputStream(f);
                // Quality 100 is the highest JPEG setting. A false return from compress falls
                // through to the null result.
                if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                    fOut.flush();
                    fOut.close();
                    // Every path recycles the bitmap: here on success, in the failure branches,
                    // and again in finally when it is not yet recycled. The caller must not draw
                    // or read it after this call.
                    mBitmap.recycle();
                    return f;
                }
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
            }
            // Reached when compress returns false or any exception is thrown; the caller treats
            // null as no picture.
            return null;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }
    }
}
