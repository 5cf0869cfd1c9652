/*
 * Picks a drawable for a value by finding the first threshold in piPoint that the value does not
 * exceed.
 */
package com.evvelor.lib.jalrelia.utils;

import com.evvelor.lib.jalrelia.R;

public class PiUtil {
    private static final int piImage[] = {R.drawable.pi0, R.drawable.pi1, R.drawable.pi2
            , R.drawable.pi3, R.drawable.pi4, R.drawable.pi5, R.drawable.pi6, R.drawable.pi7, R.drawable.pi8};

    private static final double piPoint[] = {0f, 5f, 10f, 15f, 20f, 50f, 70f, 100f};

    /**
     * piImage has one more entry than piPoint, so values above 100 take the last image. Example:
     * 12 passes 0, 5 and 10 and stops at 15, giving pi3.
     */
    public static int getPiImageResId(int pi) {
        int i;
        for (i = 0; i < piPoint.length; i++) {
            if (pi <= piPoint[i])
                return piImage[i];
        }
        return piImage[piImage.length - 1];
    }
}
