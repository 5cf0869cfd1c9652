/*
 * Wraps a click handler so that the subclass's onDebouncedClick runs only when the same view's
 * previous click was more than the set interval ago. Click times are kept per view in a weak map,
 * in uptime milliseconds.
 */
package com.evvelor.baselib.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Avoids duplicate clicks (a click is dropped when it happens within a certain time of the previous one)
 */

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private final long minimumIntervalMillis;
    /**
     * Weak keys let views be garbage-collected, and each entry holds the latest click time,
     * including clicks that were dropped.
     */
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        this.lastClickMap = new WeakHashMap<>();
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The stamp is stored before the check, so every click restarts the interval. With 500 ms,
        // clicks at 0, 400 and 800 fire only at 0, and a gap of exactly 500 is also dropped.
        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null
                || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onDebouncedClick(clickedView);
        }
    }
}
