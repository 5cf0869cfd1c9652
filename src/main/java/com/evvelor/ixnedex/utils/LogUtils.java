/*
 * Debug logging helpers that print only while the static DEBUG flag, off by default, is set.
 */
package com.evvelor.ixnedex.utils;

import android.util.Log;

public class LogUtils {
    public static boolean DEBUG = false;

    public static void d(String msg) {
        if (DEBUG) {
            Log.d("EX",msg);
        }
    }
    public static void println(String msg) {
        if (DEBUG) {
            System.out.println(msg);
        }
    }
}
