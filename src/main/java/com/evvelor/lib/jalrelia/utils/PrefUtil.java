/*
 * Wraps SharedPreferences to write long, int, String and Boolean values with a synchronous commit
 * and read them back with fixed defaults. Each value goes to a named file, or to the DFAULT_NAME
 * file through the Default/Def variants. A null key or context makes a write do nothing and makes
 * a read return its default; String and Boolean writes also skip a null value. A key must be read
 * with the same type it was written with, because SharedPreferences throws ClassCastException on a
 * mismatch.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    /**
     * Key names for switches stored in the preference files.
     */
    public final static String DEVICE_OFFLINE_REMINDER_SWITCH = "device_offline_reminder_switch";
    public final static String DEVICE_SWITCH_STATE = "device_state_switch";
    //open or close beeper
    public final static String BUZZER_SWITCH = "wearo2_buzzer_switch";
    /**
     * File name used by every saveDefaultPref and read...DefPref method.
     */
    private final static String DFAULT_NAME = "evvelor_jalrelia_o2";

    /**
     * An int argument selects the int overload instead of this one, so the value must already be a
     * long to be stored as a long.
     */
    public static void savePreferences(Context ctx, String preferenceName, String key, long value)// 传相应的值
    {
        if (key == null || ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(preferenceName, ctx.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        // commit writes synchronously, and its success flag is ignored here.
        editor.commit();
    }

    public static void saveDefaultPref(Context ctx, String key, long value) {
        savePreferences(ctx, DFAULT_NAME, key, value);
    }

    public static void savePreferences(Context ctx, String preferenceName, String key, int value)// 传相应的值
    {
        if (key == null || ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(preferenceName, ctx.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveDefaultPref(Context ctx, String key, int value) {
        savePreferences(ctx, DFAULT_NAME, key, value);
    }

    public static void savePreferences(Context ctx, String preferenceName, String key, String value)// 传相应的值
    {
        if (key == null || ctx == null || value == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(preferenceName, ctx.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveDefaultPref(Context ctx, String key, String value) {
        savePreferences(ctx, DFAULT_NAME, key, value);
    }

    public static void savePreferences(Context ctx, String preferenceName, String key, Boolean value)// 传相应的值
    {
        if (key == null || ctx == null || value == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(preferenceName, ctx.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void saveDefaultPref(Context ctx, String key, Boolean value) {
        savePreferences(ctx, DFAULT_NAME, key, value);
    }


    /**
     * A missing key, a null key and a null context all read as 0.
     */
    public static long readLongPreferences(Context ctx, String preferenceName, String key) {
        if (key == null || ctx == null) {
            return 0;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(
                preferenceName, ctx.MODE_PRIVATE);
        return preferences.getLong(key, 0);// 读取相应的值
    }

    public static long readLongDefPref(Context ctx, String key) {
        return readLongPreferences(ctx, DFAULT_NAME, key);
    }


    public static int readIntPreferences(Context ctx, String preferenceName, String key) {
        if (key == null || ctx == null) {
            return 0;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(
                preferenceName, ctx.MODE_PRIVATE);
        return preferences.getInt(key, 0);// 读取相应的值
    }

    /**
     * Widens the stored int to long; the key must have been written as an int.
     */
    public static long readIntDefPref(Context ctx, String key) {
        return readIntPreferences(ctx, DFAULT_NAME, key);
    }

    public static boolean readBoolPreferences(Context ctx, String
            preferenceName, String key) {
        if (key == null || ctx == null) {
            return false;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(
                preferenceName, ctx.MODE_PRIVATE);
        return preferences.getBoolean(key, false);// 读取相应的值
    }

    /**
     * A missing key reads as true, but a null key or context still returns false.
     */
    public static boolean readBoolTruePreset(Context ctx, String
            preferenceName, String key) {
        if (key == null || ctx == null) {
            return false;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(
                preferenceName, ctx.MODE_PRIVATE);
        return preferences.getBoolean(key, true);// 读取相应的值
    }

    public static boolean readBoolDefPref(Context ctx, String key) {
        return readBoolPreferences(ctx, DFAULT_NAME, key);
    }

    public static boolean readBoolDefTruePresetPref(Context ctx, String key) {
        return readBoolTruePreset(ctx, DFAULT_NAME, key);
    }

    /**
     * Returns null when the key is missing.
     */
    public static String readStrPreferences(Context ctx, String preferenceName, String key) {
        if (key == null || ctx == null) {
            return null;
        }
        SharedPreferences preferences = ctx.getSharedPreferences(
                preferenceName, ctx.MODE_PRIVATE);
        return preferences.getString(key, null);// 读取相应的值
    }

    public static String readStrDefPref(Context ctx, String key) {
        return readStrPreferences(ctx, DFAULT_NAME, key);
    }
}
