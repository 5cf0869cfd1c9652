/*
 * Shrinks ViewPager pages as they slide away from the centre, down to a floor of 80% scale.
 */
package com.evvelor.baselib.utils

import android.view.View

import androidx.viewpager.widget.ViewPager

class ZoomPagerTransformer : ViewPager.PageTransformer {

    private val MIN_SCALE = 0.8f

    /**
     * @param page     当前View
     * @param position 相对页面中心的偏移 -0.5表示滑动了一半
     */
    override fun transformPage(page: View, position: Float) {

        // Pages beyond -1 or 1 are not touched and keep whatever scale they last had.
        if (position < -1) {
        } else if (position <= 1) { // [-1,1]
            // Position 0.1 gives 0.9, while 0.5 and beyond are clamped to 0.8.
            val scaleFactor: Float = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }
    }
}
