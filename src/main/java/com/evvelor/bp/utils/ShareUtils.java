/*
 * Saves a bitmap as a JPEG under BpConstant.pic_dir and, when that works, sends its content Uri
 * through the caller's Handler and returns the saved file name. Both shareToNet overloads stamp
 * the name with the current time as yyyyMMddHHmmss; one uses the prefix "BP_Report_" and the other
 * a prefix given by the caller. saveBitmap does the write and recycles the bitmap on success, so
 * the caller's bitmap cannot be drawn again afterwards.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.evvelor.bp.data.BpConstant;
import com.evvelor.bp.provider.BpProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * share 分享工具类
 *
 */
public class ShareUtils {

    /**
     * share to net
     * @param context context
     * @param bitmap  bitmap
     */
    public static String shareToNet(Context context, Bitmap bitmap, Handler handler) {
        // A null context or bitmap returns "" and sends no message.
        if (context == null || bitmap == null) {
            return "";
        }
        // Two calls within the same second get the same name, and saveBitmap then replaces the
        // earlier file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String timeStr = format.format(new Date());

        File srcFile = saveBitmap(context, BpConstant.pic_dir, "BP_Report_" + timeStr, bitmap);
        // When saving fails, "" is returned and the handler gets no message.
        if (srcFile == null) {
            return "";
        }

        // 获取生成报告的文件的uri,用来分享
        Uri fileUri = BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);

        // This matches the saved file's name, since saveBitmap adds ".jpg" to the same base name.
        return "BP_Report_" + timeStr + ".jpg";
    }

    /**
     * Same steps as the overload above, with reportName used as the prefix in place of
     * "BP_Report_".
     */
    public static String shareToNet(Context context, Bitmap bitmap, Handler handler,String reportName) {
        if (context == null || bitmap == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String timeStr = format.format(new Date());

        File srcFile = saveBitmap(context, BpConstant.pic_dir, reportName + timeStr, bitmap);
        if (srcFile == null) {
            return "";
        }

        // 获取生成报告的文件的uri,用来分享
        Uri fileUri = BpProvider.getUriForFile(context,
                context.getPackageName().concat(".com.evvelor.bp.fileprovider"), srcFile);

        Message message = handler.obtainMessage();
        message.what = 1012;
        message.obj = fileUri;
        handler.sendMessage(message);

        return reportName + timeStr + ".jpg";
    }

    /**
     * save bitmap to file
     * @param context context
     * @param fileDir file dir
     * @param fileName file name
     * @param bitmap  bitmap
     */
    public static File saveBitmap(Context context, File fileDir, String fileName, Bitmap bitmap) {
        File itemFile = null;
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        itemFile = new File(fileDir, fileName + ".jpg");
        // Any older file with the same name is removed first, so the new JPEG replaces it.
        if (itemFile.exists()) {
            itemFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(itemFile);// 指定输出的文件
            // When compress returns false, the code falls through to the final return null, so a
            // partly written file can be left behind.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                // The bitmap is recycled only on success; after an exception or a failed compress
                // it stays usable.
                bitmap.recycle();
                return itemFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including after an exception; on the success path the stream was
            // already closed above.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

}
