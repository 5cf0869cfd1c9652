// Stand-in for EasyHttp (com.hjq.http.EasyLog): request logging through android.util.Log.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages go straight to android.util.Log under a fixed tag, while the library sends them through
 * the configured log strategy and log tag.
 */
public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    public static boolean isEnabled() {
        return EasyConfig.getInstance().isLogEnabled();
    }

    public static void print(String message) {
        if (isEnabled() && message != null) Log.d(TAG, message);
    }

    /** Prints a JSON body indented; other text as it is. */
    public static void printJson(HttpRequest<?> request, String json) {
        if (!isEnabled() || json == null) return;
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON: printed as received
        }
        print((request != null ? request.getUrl() + "\n" : "") + text);
    }

    public static void print(Throwable throwable) {
        if (isEnabled() && throwable != null) Log.w(TAG, throwable);
    }
}
