/*
 * A ViewPager that never intercepts or consumes touch events. Swipes cannot change pages, and
 * child views still receive every touch.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    /**
     * The non-null assertion throws if a null Context is passed.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?) : super(context!!) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * true可以滚动，false禁止滚动
     * @param ev
     * @return
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //不进行拦截，由子View进行处理
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //触摸事件不进行处理
        return false
    }
}
