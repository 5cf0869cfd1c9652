package com.evvelor.bp.utils;

import android.util.Log;

/**
 * Debug logging of the update and Wi-Fi screens.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
