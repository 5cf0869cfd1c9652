package com.jalrelia.user.mine.ui.manager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class MySwitch : Switch {
    var l: OnClickListener? = null
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    // Consumes every touch itself; the toggle is left to the click listener, fired on ACTION_UP
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> if (l != null) l!!.onClick(this)
        }
        return true
    }

    /**
     * Stored instead of passed to super, so the listener is reached only from onTouchEvent on
     * ACTION_UP.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.l = l
    }
}
