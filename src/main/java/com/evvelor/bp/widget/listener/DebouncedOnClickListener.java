/*
 * Passes a view's click to onDebouncedClick only when more than minimumIntervalMillis has passed
 * since that same view's previous click. Click times are kept per view in a weak map.
 */
package com.evvelor.bp.widget.listener;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumIntervalMillis;
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        this.minimumIntervalMillis = minimumIntervalMillis;
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The timestamp is stored even for suppressed clicks. With a 500 ms interval, clicks at 0,
        // 300 and 900 ms fire at 0 and 900 but not at 300.
        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onDebouncedClick(clickedView);
        }
    }

    public abstract void onDebouncedClick(View v);
}
