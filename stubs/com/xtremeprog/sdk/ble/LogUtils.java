// Stand-in for the xtremeprog BLE SDK's LogUtils (com.xtremeprog.sdk.ble): its debug and error
// log lines, sent to Android's log.
package com.xtremeprog.sdk.ble;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "BLESDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
