/*
 * Returns true for calls under 600 ms after the last accepted one; only accepted calls reset the
 * shared timestamp.
 */
package com.evvelor.ixnedex.utils;

public class ClickUtils {

    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 600) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
