/*
 * Handles the back key for an activity. The first press shows a short hint Toast and opens a
 * two-second window; a second press inside that window cancels the hint and finishes the activity.
 * When the window expires, onBackTimeRunnable resets the flag and hides the hint, so the next
 * press starts over.
 */
package com.evvelor.ixnedex.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.evvelor.ixnedex.R;

/**
 * Back pressed twice within two seconds closes the screen; the first press only shows a hint.
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private Toast mBackToast;

    private final Runnable onBackTimeRunnable = () -> {
        isOnKeyBacking = false;
        if (mBackToast != null) {
            mBackToast.cancel();
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns true for every back press so the caller consumes it, and false for any other key so
     * it passes on.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable);
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            mActivity.finish();
        } else {
            isOnKeyBacking = true;
            mBackToast = Toast.makeText(mActivity, R.string.tip_double_click_exit, Toast.LENGTH_SHORT);
            mBackToast.show();
            mHandler.postDelayed(onBackTimeRunnable, EXIT_INTERVAL);
        }
        return true;
    }
}
