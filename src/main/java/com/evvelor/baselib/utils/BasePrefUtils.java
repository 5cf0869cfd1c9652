/*
 * Reads and writes app settings in SharedPreferences, mostly in one named file, with a second file
 * holding a JSON map of recently used device names. saveDefaultDeviceName ties them together: it
 * records the current name and branch code, updates the name map, and adds the name to the
 * linked-device string set. Long, int, String and Boolean values use commit, which writes before
 * returning, while string sets, the device map and int removal use apply, which writes in the
 * background.
 */
package com.evvelor.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Static helpers over the "evvelor" preferences file. A null context or key makes writes do nothing
 * and reads return their default.
 */
public class BasePrefUtils {

    /**
     * Every method except the two device-map ones opens this file.
     */
    public static final String BASE_SHARED_PREF_NAME = "evvelor";
    private static final String LAST_DEVICE_LIST_PREF_NAME = "last_device_pref_name";
    /**
     * Stored in place of a null branch code, so the branch-code key is always written when the
     * context is valid.
     */
    public static final String NO_VALUE_BRANCHCODE = "00000000";

    public static void saveDefaultDeviceName(Context context, String devName, String branchCode) {
        savePreferences(context, "current_device_name", devName);
        savePreferences(context, "current_device_branch_code", branchCode == null ? NO_VALUE_BRANCHCODE : branchCode);
        // A null or empty name skips the map update but still reaches the linked-device step
        // below.
        if (devName != null && !TextUtils.isEmpty(devName) && devName.split(" ")[0] != null) {
            Map<String, String> deviceMap = loadLastDeviceMap(context);
            // A name containing F4, F5, MY_SCALE or F8 anywhere is keyed by itself; any other name
            // is keyed by its first space-separated word, so saving 'Scale A1' and then 'Scale B2'
            // gives both the key 'Scale' and the later one replaces the earlier.
            if (devName.contains("F4") || devName.contains("F5") || devName.contains("MY_SCALE") || devName.contains("F8")) {
                deviceMap.put(devName, devName);
            } else {
                deviceMap.put(devName.split(" ")[0], devName);
            }

            // The whole map is rewritten, not merged, so it must be the freshly loaded copy.
            saveLastDeviceMap(context, deviceMap);
        }

        // if device name not have in setlist, add it in
        HashSet<String> devSetList = readLinkedDevices(context);
        // Copied first because the set returned by getStringSet must not be modified in place;
        // adding to the copy and saving it keeps the stored set consistent.
        Set<String> temp = new HashSet<>(devSetList);
        temp.add(devName);
        saveLinkedDevices(context, temp);
    }


    /**
     * Each call opens its own editor and writes one key, so several values saved in a row cost one
     * disk write each.
     */
    public static void savePreferences(Context context, String key, long value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void savePreferences(Context context, String key, int value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A null value returns early, so these String and Boolean overloads cannot clear a key; use
     * the remove methods.
     */
    public static void savePreferences(Context context, String key, String value) {
        if (key == null || context == null || value == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void savePreferences(Context context, String key, Boolean value) {
        if (key == null || context == null || value == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 0 is returned both for a missing key and for a null context or key, so callers cannot tell
     * these apart from a stored zero.
     */
    public static long readLongPreferences(Context context, String key) {
        if (key == null || context == null) {
            return 0;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getLong(key, 0);
    }

    public static long readLongPreferences(Context context, String key, long defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getLong(key, defaultValue);
    }

    public static int readIntPreferences(Context context, String key) {
        if (key == null || context == null) {
            return 0;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getInt(key, 0);
    }

    public static boolean readBoolPreferences(Context context, String key) {
        if (key == null || context == null) {
            return false;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public static boolean readBoolPreferences(Context context, String key, boolean defaultValue) {
        if (key == null || context == null) {
            return defaultValue;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public static String readStrPreferences(Context context, String key) {
        if (key == null || context == null) {
            return null;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }


    public static String readStrPreferences(Context context, String key, String defaultValue) {
        if (key == null || context == null) {
            return null;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    /**
     * Unlike most methods here there is no null guard, so context must be non-null. Mode 0 is
     * MODE_PRIVATE; the map becomes one JSON object string, e.g. {"Scale":"Scale A1"}, replacing
     * any earlier one.
     */
    public static void saveLastDeviceMap(Context context, Map<String, String> devCodeListHashMap) {
        SharedPreferences devPref = context.getSharedPreferences(LAST_DEVICE_LIST_PREF_NAME, 0);

        if (devPref != null) {
            String devCodeListJson = new JSONObject(devCodeListHashMap).toString();

            SharedPreferences.Editor editor = devPref.edit();
            editor.putString("last_device_list", devCodeListJson);
            editor.apply();
        }
    }

    /**
     * 存储 数组
     */
    public static void saveStringsSet(Context context, String key, Set<String> value) {
        if (key == null || context == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * 获取数组
     */
    public static HashSet<String> readStringsSet(Context context, String key) {
        if (key == null || context == null) {
            return new HashSet<>();
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // When the key exists the returned set is the preferences' own instance, so callers must
        // copy it before changing it; a fresh empty set is returned when the key is missing.
        return (HashSet<String>) pref.getStringSet(key, new HashSet<>());
    }

    public static HashSet<String> readLinkedDevices(Context context) {
        return readStringsSet(context, "linked_device_list");
    }

    /**
     * 存储 数组
     */
    public static void saveLinkedDevices(Context context, Set<String> value) {
        saveStringsSet(context, "linked_device_list", value);
    }


    /**
     * Needs a non-null context. A missing entry parses as an empty object; unparsable JSON yields
     * an empty map, and a non-string value stops the loop, returning the entries copied so far.
     */
    public static Map<String, String> loadLastDeviceMap(Context context) {
        Map<String, String> devCodeListHashMap = new HashMap<>();
        SharedPreferences devPref = context.getSharedPreferences(LAST_DEVICE_LIST_PREF_NAME, 0);
        if (devPref != null) {
            try {
                String userListJsonString = devPref.getString("last_device_list", new JSONObject().toString());
                JSONObject last_device_json = new JSONObject(userListJsonString);

                for (Iterator<String> iter = last_device_json.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    String value = (String) last_device_json.get(key);
                    devCodeListHashMap.put(key, value);
                }
            } catch (Exception e) {
            }

        }

        return devCodeListHashMap;
    }


    /**
     * Clears only the main file with a synchronous commit; the device-name map file is left
     * untouched.
     */
    public static void removeAllPreferences(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }


    public static void removeStrPreferences(Context context, String key) {
        if (key == null || context == null) {
            return;
        }

        SharedPreferences pref;
        pref = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE);

        // Writes only when a string is stored; putString with null removes the key.
        if (pref.getString(key, null) != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, null);
            editor.commit();
        }

        return;
    }

    public static void removeIntPreferences(Context context, String key) {
        if (key == null || context == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // A null string removes the key whatever its stored type, so this works for int values
        // despite using putString.
        editor.putString(key, null);
        editor.apply();
        return;
    }

    public static boolean isAdminMode(Context context) {
        // False when the flag was never stored or the context is null.
        return BasePrefUtils.readBoolPreferences(context, "KEY_ADMIN_MODE");
    }


}
