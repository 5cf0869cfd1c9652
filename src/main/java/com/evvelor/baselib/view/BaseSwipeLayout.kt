package com.evvelor.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.daimajia.swipe.SwipeLayout

/**
 * A list row that swipes open to show its menu. A tap on the row while it is closed goes to the
 * item listener; a tap while it is open closes it.
 */
class BaseSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeLayout(context, attrs) {

    interface OnClickItemListener {
        fun onClickItem(view: View)
    }

    private var onClickItemListener: OnClickItemListener? = null

    fun setOnClickItemListener(listener: OnClickItemListener?) {
        onClickItemListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        surfaceView?.setOnClickListener { surface ->
            if (openStatus == SwipeLayout.Status.Close) {
                onClickItemListener?.onClickItem(surface)
            } else {
                close()
            }
        }
    }
}
