/*
 * Keeps one running count of started activities, which lifecycle callbacks change once register
 * has attached them to the application. The listener hears of a change only when the count moves
 * between zero and one. Only starts and stops that happen after register are counted.
 */
package com.zalrinix.o2smart.tool

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 应用前后台切换监听
 *
 * Counts the started activities: the first start reports onFront, the last stop onBack.
 */
class AppFrontBackHelper {

    private var mOnAppStatusListener: OnAppStatusListener? = null
    /**
     * Activities started and not yet stopped; zero means no activity of the app is visible.
     */
    private var activityStartCount = 0

    fun register(application: Application, listener: OnAppStatusListener) {
        mOnAppStatusListener = listener
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // Moving between two activities starts the new one before the old one stops, so the
            // count goes 1, 2, 1 and onFront is not reported again.
            activityStartCount++
            if (activityStartCount == 1) {
                mOnAppStatusListener?.onFront()
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // Only the stop that brings the count back to zero reports onBack.
            activityStartCount--
            if (activityStartCount == 0) {
                mOnAppStatusListener?.onBack()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }
}
