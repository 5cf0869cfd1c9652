/*
 * Logging helpers send every message under the single TAG at debug, info, error or wtf level, and
 * each builds its text with join.
 */
package com.evvelor.baselib.utils;

import android.util.Log;

/**
 * 打印log的工具类
 * Every argument is turned into text and the parts are joined with a space.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void wtf(Object... contents) {
        Log.wtf(TAG, join(contents));
    }

    private static String join(Object... contents) {
        // Passing a null array as the varargs logs "null"; a null element inside the array is
        // appended by StringBuilder as "null".
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }
}
