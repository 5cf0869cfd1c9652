/*
 * Ignores a click on a view that comes within minimumIntervalMillis of that view's previous click,
 * and passes other clicks to onDebouncedClick.
 */
package com.evvelor.baselib.listener

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * view 防抖：同一 view 在间隔时间内的重复点击会被忽略
 */
abstract class DebouncedOnClickListener(private val minimumIntervalMillis: Long) : View.OnClickListener {
    abstract fun onDebouncedClick(v: View?)

    private val lastClickMap: MutableMap<View, Long> = WeakHashMap()

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // Even an ignored click resets the time, so tapping faster than the interval stays ignored
        // until a pause.
        lastClickMap[clickedView] = currentTimestamp
        if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onDebouncedClick(clickedView)
        }
    }

}
