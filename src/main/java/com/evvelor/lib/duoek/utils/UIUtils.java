/*
 * Converts between dp and pixels from the display metrics, using fixed densities for some screen
 * sizes.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;

public class UIUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        float width = context.getResources().getDisplayMetrics().widthPixels;
        float height = context.getResources().getDisplayMetrics().heightPixels;

        // Width 1080 gives 2.11 at any height, 1440x800 or 1440x2560 keep 2.82, 720x1280 gives
        // 1.41, and others use the system density; 10 dp at width 1080 is 21.1 + 0.5, truncated to
        // 21.
        double density = 2.82;
        if (width == 1080) {
            density = 2.11;
        } else if (!((width == 1440 && height == 800)
                || (width == 1440 && height == 2560))) {
            density = (width == 720 && height == 1280) ? 1.41 : scale;
        }
        return (int) ((dpValue) * density + 0.5);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Uses the system density only; adding 0.5 before truncation rounds non-negative results.
        return (int) (pxValue / scale + 0.5f);
    }
}
