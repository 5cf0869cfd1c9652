package com.welromex.fetaldoppler.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's own preferences, such as the sound switch.
 */
public class PdPrefUtil {

    private final static String PREF_NAME = "fetal_doppler";

    /**
     * A null key or context makes this do nothing.
     */
    public static void savePreferences(Context context, String key, boolean value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key, or a null key or context, reads false.
     */
    public static boolean readBoolPreferences(Context context, String key) {
        if (key == null || context == null) {
            return false;
        }
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }
}
