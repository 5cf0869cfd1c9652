/*
 * Captures a view as a JPEG named after a heart-rate record's date, stores it in the library's
 * picture directory and posts a shareable content URI to a handler. takeScreenShot reads the
 * record through Realm, copies the view's drawing cache, saves it through saveBitmap and sends the
 * URI as message 1.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.provider.DuoEkFileProvider;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.model.VbHrRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScreenshotUtils {

    //截取该View对应区域的截图
    public static void takeScreenShot(Context context, long recordId, View v, Handler handler) {

        //截图存到本地
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4L)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build());

        // Realm is opened only to read the record's date, and it is closed before any bitmap work.
        VbHrRecord record = realm.where(VbHrRecord.class).equalTo("id", recordId).findFirst();

        // The yyyyMMddHHmmss stamp goes into the file name, so two screenshots of the same record
        // write to the same file and the later one replaces the earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String timeFormat = sdf.format(record.getCurrentDate());
        realm.close();


        v.setDrawingCacheEnabled(true);
        Bitmap screenShotBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        File screenShotFile = saveBitmap(context, Constant.pic_dir, "ScreenShot_VisualBeat_" + timeFormat + "HRRecord", screenShotBitmap);

        // The authority is the app's package name followed by a fixed suffix.
        Uri uri = DuoEkFileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), screenShotFile);


        //截图成功之后，从handle中发送一个分享的消息
        Message screenshotMsg = handler.obtainMessage();
        // The handler receives what 1 with the URI in obj, and what it does with them is left to
        // the handler.
        screenshotMsg.what = 1;
        screenshotMsg.obj = uri;
        handler.sendMessage(screenshotMsg);
    }

    //在指定路径指定名字保存图片
    public static File saveBitmap(Context context, File file, String name, Bitmap bmp) {
        if (!file.exists()) {
            file.mkdir();
        }

        String fileName = name + ".jpg";

        File aimFile = new File(file, fileName);
        //压缩方式保存图片
        try (FileOutputStream fos = new FileOutputStream(aimFile)) {
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                bmp.recycle();
                return aimFile;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
