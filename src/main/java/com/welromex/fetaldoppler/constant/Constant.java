/*
 * Holds global static state: the Realm configuration, storage directories, the BLE client and
 * connection, recording and sound flags, and month name resources. initDir must run before dir,
 * root or pic_dir are read, because they stay null until then.
 */
package com.welromex.fetaldoppler.constant;

import android.content.Context;
import android.os.Environment;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.realm.FetalModule;
import com.welromex.fetaldoppler.realm.FetalRealmMigration;
import com.welromex.fetaldoppler.utility.LogTool;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.realm.RealmConfiguration;

import java.io.File;

public class Constant {
    public static final String REALM_CONFIG_NAME = "fetal.realm";
    /**
     * Raising this above the version stored in an existing file makes Realm run
     * FetalRealmMigration on open.
     */
    public static final long CURRENT_REALM_CONFIG_VERSION = 1;

    public static File dir;
    public static File root;
    public static File pic_dir;
    public static RxBleClient bleClient;
    public static boolean isConnected;
    private static Observable<RxBleConnection> connection;
    public static Disposable subscribe;
    /**
     * Twelve string resource ids in calendar order, so a zero-based month m maps to MONTH[m].
     */
    public static final int[] MONTH = {R.string.fd_month_1,
            R.string.fd_month_2, R.string.fd_month_3, R.string.fd_month_4,
            R.string.fd_month_5, R.string.fd_month_6, R.string.fd_month_7,
            R.string.fd_month_8, R.string.fd_month_9, R.string.fd_month_10,
            R.string.fd_month_11, R.string.fd_month_12};
    public static byte[] CMD;
    public static boolean isAppExit = false;


    public static RealmConfiguration getRealmConfig() {
        // Builds a new configuration on each call, all pointing at fetal.realm and limited to
        // FetalModule classes. Write transactions are allowed on the main thread.
        return new RealmConfiguration.Builder()
                .name(REALM_CONFIG_NAME)
                .schemaVersion(CURRENT_REALM_CONFIG_VERSION)
                .modules(new FetalModule())
                .migration(new FetalRealmMigration())
                .allowWritesOnUiThread(true)
                .build();
    }

    public static void initDir(Context context) {
        root = Environment.getExternalStorageDirectory();
        // external memory directory check
        if (root == null) {
            // Falls back to the internal data directory when there is no external storage root.
            root = Environment.getDataDirectory();
        }

        // Always uses external storage even when root fell back. mkdir creates only the final
        // Camera folder, so DCIM must already exist.
        pic_dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!pic_dir.exists()) {
            pic_dir.mkdir();
        }

        dir = new File(root, "JalreLia/");
        if (!dir.exists()) {
            // mkdirs creates missing parent folders too, but a failure is only logged, so dir may
            // still be missing afterwards.
            if (!dir.mkdirs()) {
                LogTool.d("Create ex dir failed");
            }else {
                LogTool.wtf(context.toString(), "create dir successful!");
            }
        }
        LogTool.wtf(context.toString(), "Current ex dir:" + dir.toString());
    }

    public static Observable<RxBleConnection> getConnection() {
        return connection;
    }

    public static void setConnection(Observable<RxBleConnection> connection) {
        Constant.connection = connection;
    }

    /**
     * The module type that the chart adapter turns into heart rate points.
     */
    public static final byte INFO_FHR = (byte) 0x01;
    public static boolean isRecording = false;
    public static long curStartDate = 0L;

    public static boolean isSoundOn;
    public static String curSoundFileUri;
}
