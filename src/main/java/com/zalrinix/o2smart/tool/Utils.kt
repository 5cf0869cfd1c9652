/*
 * Screen and unit helpers: the display's pixel width, dp and sp converted to pixels by the display
 * metrics, and the height of the PDF bar layout.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

class Utils {
    companion object {

        /**
         * 屏幕宽度（像素）
         */
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun dp2px(context: Context, dp: Float): Float {
            // At density 2.0, 10 dp gives 20 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        fun sp2px(context: Context, sp: Float): Float {
            // sp also follows the user's font scale, so the result can differ from dp2px for the
            // same number.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
        }

        /**
         * Height in pixels of the PDF bar area. A layout that has not been laid out yet is
         * measured first.
         */
        fun getPdfHeight(context: Context, linear: LinearLayout): Float {
            // A height of zero means the layout has not been laid out yet.
            if (linear.height > 0) {
                return linear.height.toFloat()
            }
            // AT_MOST the screen width lets the layout wrap its content up to the screen's width,
            // and UNSPECIFIED lets it take its natural height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(getScreenWidth(context), View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            linear.measure(widthSpec, heightSpec)
            return linear.measuredHeight.toFloat()
        }
    }
}
