/*
 * Gates app logging behind the static DEBUG flag: d writes to Logcat and println writes to
 * standard output only while DEBUG is true. Every wtf overload always writes a debug-level Logcat
 * entry under TAG, prefixed by a label taken from its first argument.
 */
package com.welromex.fetaldoppler.utility;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Log tool, when release, change the DEBUG to false.
 */
public class LogTool {
    private static final String TAG = "Fetal";
    /**
     * Public and non-final, so callers may switch it at run time.
     */
    public static boolean DEBUG = false;

    public static void d(String s) {
        if (DEBUG) {
            Log.d("VD", s);
        }

    }

    public static void println(String str) {
        if (DEBUG) {
            System.out.println(str);
        }
    }


    public static void wtf(String tag, String s) {
        Log.d(TAG, tag + ": " + s);
    }

    public static void wtf(Class<?> cls, String s) {
        Log.d(TAG, cls.getSimpleName() + ": " + s);
    }

    public static void wtf(Class<?> cls, String tag, String s) {
        Log.d(TAG, cls.getSimpleName() + " " + tag + ": " + s);
    }

    public static void wtf(Context cxt, String s) {
        // A null context drops the message instead of failing on toString.
        if (cxt == null)
            return;
        Log.d(TAG, cxt.toString() + ": " + s);
    }

    public static void wtf(Fragment f, String s) {
        Log.d(TAG, f.toString() + ": " + s);
    }

    public static void wtf(Object ins, String... s) {
        StringBuilder sb = new StringBuilder();

        for (String item : s) {
            sb.append(item).append(" ");
        }
        Log.d(TAG, ins.toString() + ": " + sb);
    }
}
