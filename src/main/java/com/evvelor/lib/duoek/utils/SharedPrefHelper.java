/*
 * Wraps one private SharedPreferences file; each newInstance call opens it again through the
 * application context, and all writes go through apply.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the DuoEK settings kept in the "duoek_pref" preferences file.
 */
public class SharedPrefHelper {

    private static final String PREF_NAME = "duoek_pref";

    private final SharedPreferences pref;

    private SharedPrefHelper(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null; both open the
        // same file by name.
        pref = (app != null ? app : context).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefHelper newInstance(Context context) {
        return new SharedPrefHelper(context);
    }

    /**
     * 0 when the key is not set.
     */
    public int readIntValue(String key) {
        return pref.getInt(key, 0);
    }

    public int readIntValue(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    public boolean readBooleanValue(String key, boolean defValue) {
        return pref.getBoolean(key, defValue);
    }

    public void putStringValue(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // result or error comes back.
        pref.edit().putString(key, value).apply();
    }

    public void putIntValue(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public void putBooleanValue(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }
}
