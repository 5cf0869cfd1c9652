// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/** Unit conversion and touch constants. Charts call init with their context when made. */
public abstract class Utils {

    private static DisplayMetrics sMetrics;
    private static int sMinimumFlingVelocity = 50;
    private static int sMaximumFlingVelocity = 8000;

    public static void init(Context context) {
        if (context == null) return;
        ViewConfiguration vc = ViewConfiguration.get(context);
        sMinimumFlingVelocity = vc.getScaledMinimumFlingVelocity();
        sMaximumFlingVelocity = vc.getScaledMaximumFlingVelocity();
        sMetrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static int getMinimumFlingVelocity() {
        return sMinimumFlingVelocity;
    }

    public static int getMaximumFlingVelocity() {
        return sMaximumFlingVelocity;
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    /**
     * Call on ACTION_POINTER_UP. When the lifted pointer moved against any finger still down, the
     * tracker is cleared, so a two-finger gesture does not end in a fling.
     */
    public static void velocityTrackerPointerUpCleanUpIfNecessary(MotionEvent ev, VelocityTracker tracker) {
        if (tracker == null) return;
        tracker.computeCurrentVelocity(1000, sMaximumFlingVelocity);
        int upIndex = ev.getActionIndex();
        int upId = ev.getPointerId(upIndex);
        float upX = tracker.getXVelocity(upId);
        float upY = tracker.getYVelocity(upId);
        for (int i = 0; i < ev.getPointerCount(); i++) {
            if (i == upIndex) continue;
            int id = ev.getPointerId(i);
            if (upX * tracker.getXVelocity(id) + upY * tracker.getYVelocity(id) < 0) {
                tracker.clear();
                return;
            }
        }
    }
}
