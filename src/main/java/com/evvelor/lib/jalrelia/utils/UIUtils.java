package com.evvelor.lib.jalrelia.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.snackbar.Snackbar;

public class UIUtils {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp to pixels, not rounded.
     */
    public static float dp2px(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Shows msg in a snack bar at the bottom of the activity's content for the given Snackbar
     * duration.
     */
    public static void showSnackBar(Activity activity, String msg, int duration) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), msg, duration).show();
    }
}
