/*
 * The host activity forwards its key presses to onKeyDown. The first back press sets
 * isOnKeyBacking, shows a hint toast and posts a reset for EXIT_INTERVAL later. A second press
 * before that reset cancels the reset and the toast, stops the scan if a BLE object was given, and
 * finishes the activity. Other keys return false so the activity handles them itself.
 */
package com.evvelor.lib.jalrelia.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.evvelor.lib.jalrelia.R;
import com.xtremeprog.sdk.ble.IBle;

/**
 * Back pressed twice within two seconds stops the BLE scan and closes the screen; the first press
 * only shows a hint.
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private final IBle mBle;
    /**
     * Bound to the main looper, so the reset runs on the UI thread, where onKeyDown reads and
     * writes the same flag.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private Toast mBackToast;

    private final Runnable onBackTimeRunnable = () -> {
        isOnKeyBacking = false;
        if (mBackToast != null) {
            mBackToast.cancel();
        }
    };

    public DoubleClickExitHelper(Activity activity, IBle ble) {
        this.mActivity = activity;
        this.mBle = ble;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable);
            if (mBackToast != null) {
                mBackToast.cancel();
            }
            if (mBle != null) {
                mBle.stopScan();
            }
            mActivity.finish();
        } else {
            isOnKeyBacking = true;
            mBackToast = Toast.makeText(mActivity, R.string.press_again_to_exit, Toast.LENGTH_SHORT);
            mBackToast.show();
            mHandler.postDelayed(onBackTimeRunnable, EXIT_INTERVAL);
        }
        // Every back press is consumed, so the default back handling does not also close the
        // screen on the first press.
        return true;
    }
}
