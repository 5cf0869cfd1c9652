// Stand-in for XAOP (com.xuexiang.xaop.logger.XLogger): logging through android.util.Log when debug is on.
package com.xuexiang.xaop.logger;

import android.util.Log;

/**
 * Logs only while debug is on and the set priority admits that level.
 */
public final class XLogger {

    private static final String TAG = "XAOP";
    private static boolean debug;
    private static int priority = Log.VERBOSE;

    private XLogger() {
    }

    public static void debug(boolean enabled) {
        debug = enabled;
    }

    public static void setPriority(int p) {
        priority = p;
    }

    public static void d(String msg) {
        if (debug && priority <= Log.DEBUG) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (debug && priority <= Log.ERROR) Log.e(TAG, String.valueOf(msg));
    }
}
