/*
 * Sends debug messages to the Android log or to standard output, only while the static DEBUG flag
 * is true; it starts false.
 */
package com.evvelor.lib.duoek.utils;

import android.util.Log;

public class LogUtils {

    public static boolean DEBUG = false;

    public static void d(String msg) {
        if (DEBUG) {
            Log.d("Dashboard", msg);
        }
    }

    public static void println(String msg) {
        if (DEBUG) {
            System.out.println(msg);
        }
    }
}
