/*
 * Wraps a ViewPager so swiping between pages works only after setScanScroll(true). While the flag
 * is false, both touch methods return false, so the pager neither takes nor intercepts touches and
 * its children still receive them.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ChartViewPager : ViewPager {
    private var isCanScroll = false
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isCanScroll) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isCanScroll) super.onInterceptTouchEvent(ev) else false
    }
}
