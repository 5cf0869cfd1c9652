package com.evvelor.baselib.utils;

public class ClickUtils {
    private static long lastClickTime;

    /**
     * Click method dithering
     *
     * @return true: repeated clicks; false: not repeated clicks
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();

        // The timestamp is shared by all callers, so two clicks within 600 ms count as a repeat
        // even on different views.
        if (currentTime - lastClickTime < 600) {
            return true;
        }

        lastClickTime = currentTime;

        return false;
    }
}
