/*
 * Keeps a process-wide stack of activities through one lazily created instance, with the newest
 * activity on top. addActivity pushes activities, and finishActivity removes each one as it
 * finishes. appExit finishes all of them, clears the stack and ends the process.
 */
package com.zalrinix.o2smart.tool

import android.app.Activity
import android.os.Process

import java.util.Stack

import kotlin.system.exitProcess

/**
 * 活动堆栈管理工具类
 */
class AppManagerUtils {
    companion object {
        val instance: AppManagerUtils by lazy { AppManagerUtils() }
    }

    private val mActivityStack = Stack<Activity>()

    fun addActivity(Activity: Activity) {
        mActivityStack.add(Activity)
    }

    /**
     * lastElement throws NoSuchElementException when the stack is empty, and so does
     * finishActivity() below.
     */
    fun currentActivity(): Activity {
        return mActivityStack.lastElement()
    }

    fun finishActivity() {
        val activity = mActivityStack.lastElement()
        finishActivity(activity)
    }

    fun finishActivity(activity: Activity?) {
        var mActivity = activity
        if (mActivity != null) {
            mActivityStack.remove(mActivity)
            if (!mActivity.isFinishing) {
                mActivity.finish()
            }
        }
    }

    /**
     * Finishes only the first activity of exactly that class. The break also stops the loop right
     * after the stack changes, which its fail-fast iterator would otherwise reject.
     */
    fun finishActivity(cls: Class<*>) {
        for (activity in mActivityStack) {
            if (activity == null) {
                continue
            }

            if (activity.javaClass == cls) {
                finishActivity(activity)
                break
            }
        }
    }

    private fun finishAllActivity() {
        for (i in mActivityStack.indices) {
            if (mActivityStack[i] == null) {
                continue
            }

            mActivityStack[i].finish()
        }
        mActivityStack.clear()
    }

    fun getActivity(cls: Class<*>): Activity? {
        for (activity in mActivityStack) {
            if (activity == null) {
                continue
            }

            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    fun appExit() {
        finishAllActivity()
        val pid = Process.myPid()
        Process.killProcess(pid)
        exitProcess(0)
    }
}
