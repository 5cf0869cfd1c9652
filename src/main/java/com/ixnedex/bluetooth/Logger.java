package com.ixnedex.bluetooth;

import android.util.Log;

/**
 * Debug logging; a class argument is logged under its simple name.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Class<?> clazz, String msg) {
        d(clazz.getSimpleName(), msg);
    }
}
