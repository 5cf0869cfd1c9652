/*
 * Converts between dp and pixels for the current display. dip2px replaces the screen density with
 * a fixed factor on four screen sizes, while px2dip always divides by the reported density.
 */
package com.evvelor.bp.utils;

import android.content.Context;

/**
 * ui工具类
 *
 */
public class UIUtils {
    /** dp转px，部分分辨率使用固定的换算比例 */
    public static int dip2px(Context context, float dpValue) {
        final float dpi = context.getResources().getDisplayMetrics().density;
        float width = context.getResources().getDisplayMetrics().widthPixels;
        float height = context.getResources().getDisplayMetrics().heightPixels;
        double realDpi = dpi;

        // Any screen 1080 px wide uses 2.11, whatever its height; 10 dp gives (int)(21.1 + 0.5) =
        // 21.
        if (width == 1080) {
            realDpi = 2.11;
        }
        // Both 1440 px wide sizes use 2.82, so 10 dp becomes 28.
        if (width == 1440 && height == 800) {
            realDpi = 2.82;
        }
        if (width == 1440 && height == 2560) {
            realDpi = 2.82;
        }
        if (width == 720 && height == 1280) {
            realDpi = 1.41;
        }

        // Adding 0.5 before the int cast rounds positive results half up.
        return (int) (dpValue * realDpi + 0.5);
    }

    /** 根据 density将像素转换为dp */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 3.0, 30 px gives (int)(10 + 0.5) = 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
