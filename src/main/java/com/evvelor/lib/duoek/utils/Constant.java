package com.evvelor.lib.duoek.utils;

import android.content.Context;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.polidea.rxandroidble2.RxBleConnection;

import java.io.File;

/**
 * Shared state of the DuoEK and VBeat screens: the connected device, its live state, the switch
 * settings, and the app's folders.
 */
public class Constant {

    /** The connected (or last chosen) device. */
    public static DeviceInfo deviceInfo;

    /** The BLE link state; DISCONNECTED until a connection is made. */
    public static RxBleConnection.RxBleConnectionState connectionState =
            RxBleConnection.RxBleConnectionState.DISCONNECTED;
    public static boolean isConnectingFlag = false;
    public static boolean autoConnect = true;
    public static boolean isConnectDfu = false;
    public static boolean isAdminMode = false;

    /** Device state shown by the dashboard, as reported in the real-time data. */
    public static int dashboardState = 0;
    public static int currentState = 0;
    public static int lastState = 0;
    public static int batteryState = 0;
    public static int recordTime = 0;
    public static boolean isSignalPoor = false;
    public static boolean is30sStart = false;
    public static boolean isHrLabelVisible = false;

    /** VBeat recording: 1 while recording. */
    public static int vbRecordingState = 0;
    public static int vbRecordingTime = 0;
    public static long curVbRecordingId = -1;

    /** Device switches. */
    public static boolean switcherState = false;
    public static boolean vibrationSwitcherState = false;
    public static boolean vbHeartbeatSwitcherState = false;
    public static int vector = 0;
    public static int motionCount = 0;
    public static int motionWindows = 0;

    /** Index of the file being downloaded from the device. */
    public static int sFileNum = 0;

    /** Folders: the app root, the current device's files, downloads, pictures and temporary data. */
    public static String dir;
    public static String download_dir;
    public static File pic_dir;
    public static String tmpDataFileDir;
    public static boolean isAppDirCreated = false;
    private static String appDir;

    public static boolean isBleConnected() {
        return connectionState == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public static void initConnectionState() {
        connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    }

    /**
     * Creates the app's folders under its external files folder (the internal one when there is
     * no external storage).
     */
    public static void initAppDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File app = new File(root, "DuoEK");
        appDir = app.getAbsolutePath();
        download_dir = mkdirs(new File(app, "download"));
        pic_dir = new File(mkdirs(new File(app, "pictures")));
        tmpDataFileDir = mkdirs(new File(app, "tmp"));
        isAppDirCreated = app.exists() || app.mkdirs();
    }

    /**
     * Sets dir to the folder of the named device, creating it when needed.
     */
    public static void initDeviceDir(Context context, String deviceName) {
        if (appDir == null) {
            initAppDir(context);
        }
        dir = mkdirs(new File(appDir, deviceName == null ? "unknown" : deviceName));
    }

    private static String mkdirs(File file) {
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
