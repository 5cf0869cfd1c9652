/*
 * Debug logging helpers that print only while the public, changeable DEBUG flag is true, using one
 * fixed tag for Log.d.
 */
package com.evvelor.bp.utils;

import android.util.Log;

/**
 * 打印log的工具类
 */
public class LogUtils {
    public static boolean DEBUG = true;

    public static void d(String txt) {
        if (DEBUG) {
            String tag = "Dashboard";
            Log.d(tag, txt);
        }
    }

    public static void println(String print) {
        if (DEBUG) {
            System.out.println(print);
        }
    }
}
