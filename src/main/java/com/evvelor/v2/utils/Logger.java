/*
 * Thin static wrappers over android.util.Log for debug and error output; the Class overloads tag
 * each entry with the class's simple name, and String.valueOf logs a null message as the text
 * "null" instead of failing.
 */
package com.evvelor.v2.utils;

import android.util.Log;

/**
 * Logging helpers; a class argument is logged under its simple name.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Class<?> clazz, String msg) {
        d(clazz.getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Class<?> clazz, String msg) {
        e(clazz.getSimpleName(), msg);
    }

    public static void e(Class<?> clazz, String msg, Throwable throwable) {
        Log.e(clazz.getSimpleName(), String.valueOf(msg), throwable);
    }
}
