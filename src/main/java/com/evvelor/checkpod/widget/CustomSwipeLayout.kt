package com.evvelor.checkpod.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.daimajia.swipe.SwipeLayout

/**
 * Swipe-to-delete row of the Checkme Pod record lists. A tap on the row while it is closed calls
 * the item listener; taps on an open row only go to its buttons.
 */
class CustomSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SwipeLayout(context, attrs, defStyle) {

    private var onClickItemListener: (() -> Unit)? = null

    fun setOnClickItemListener(listener: () -> Unit) {
        onClickItemListener = listener
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val listener = onClickItemListener ?: return false
            if (openStatus != Status.Close) return false
            listener()
            return true
        }
    })

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
