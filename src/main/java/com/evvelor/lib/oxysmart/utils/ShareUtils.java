/*
 * Writes a bitmap as a JPEG with a timestamped name into O2Constant.pic_dir. It then turns the
 * file into a content Uri through OxySmartProvider and posts that Uri to the caller's Handler as
 * message 1011, where the handler starts the share. saveBitmap does the file work and recycles the
 * bitmap on success; shareToNet builds the name and the authority around it.
 */
package com.evvelor.lib.oxysmart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.evvelor.lib.oxysmart.data.O2Constant;
import com.evvelor.lib.oxysmart.provider.OxySmartProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShareUtils {

    /**
     * Saves the report bitmap, sends its content uri to the handler and returns the file name
     */
    public static String shareToNet(Context mContext, Bitmap bitmap, Handler handler) {


        // Stays empty when the context or bitmap is null, and a failed save also returns the empty
        // string, so callers can test for it.
        String reportFileName = "";

        if (mContext != null && bitmap != null) {

            // The timestamp has one-second resolution, so two calls within one second give the
            // same name, and the later save replaces the earlier file.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            String time = formatter.format(new Date());
            reportFileName = "OxySmart_Report_" + time + "";

            File savedFile = ShareUtils.saveBitmap(mContext, O2Constant.pic_dir, reportFileName, bitmap);
            if (savedFile == null) {
                return "";
            }
            // The authority is the app's package name plus a fixed suffix, and getUriForFile
            // resolves savedFile against it.
            String authority = mContext.getPackageName().concat(".com.evvelor.lib.oxysmart.fileprovider");

            Uri uri = OxySmartProvider.getUriForFile(mContext, authority, savedFile);
            //获取uri之后发送给handler,去分享
            reportFileName = reportFileName + ".jpg";
            // The handler is used only here, so it must be non-null whenever the context and
            // bitmap are.
            Message message = handler.obtainMessage();
            message.what = 1011;
            message.obj = uri;
            handler.sendMessage(message);
        }

        return reportFileName;
    }

    public static File saveBitmap(Context mContext, File outputDir, String fileName, Bitmap bitmap) {

        if (!outputDir.exists()) {
            // mkdir creates only the last directory level, so the parent of outputDir must already
            // exist.
            outputDir.mkdir(); //Create directory if it doesn't exist
        }

        File outputFile = new File(outputDir, fileName + ".jpg");
        if (outputFile.exists()) outputFile.delete();

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(outputFile);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                os.flush();
                os.close();
                // The bitmap is recycled only after a successful compress, so callers must not
                // draw it afterwards; when compress returns false it stays usable and null is
                // returned.
                bitmap.recycle();
                return outputFile;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
