/*
 * Extends SwitchCompat so the track spans the padded width, toggles are debounced and can be
 * vetoed by a callback, and drag moves do not reach the switch.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.SwitchCompat

import com.blankj.utilcode.util.LogUtils

import kotlin.math.absoluteValue

class ViSwitch : SwitchCompat {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onDraw(canvas: Canvas) {
        val track = trackDrawable
        val bounds: Rect? = track?.bounds
        // Keeps the track's vertical bounds and widens it to the padded width before SwitchCompat
        // draws.
        track?.setBounds(paddingLeft, bounds?.top?:0, width - paddingRight, bounds?.bottom?:0)
        super.onDraw(canvas)
    }


    /**
     * A true result lets the toggle proceed and false leaves the state unchanged; the callback is
     * cleared on detach.
     */
    private var action: ((ViSwitch) -> Boolean)? = null
    fun setClickAction(clickAction: (ViSwitch) -> Boolean) {
        this.action = clickAction
    }

    private var lastClickTime = 0L
    override fun toggle() {
        val ct = System.currentTimeMillis()
        // Calls within 300 ms of the previous call are dropped but still refresh lastClickTime, so
        // steady rapid taps stay ignored until a 300 ms pause.
        if ((ct - lastClickTime).absoluteValue > 300) {
            lastClickTime = ct
            if (action == null) {
                LogUtils.d("toggle,222")
                super.toggle()
            } else {
                if (action?.invoke(this) == true) super.toggle()
            }
        } else {
            lastClickTime = ct
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        action = null
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false for moves keeps SwitchCompat from dragging the thumb.
        if(ev?.action==MotionEvent.ACTION_MOVE){
            return false
        }
        return super.onTouchEvent(ev)
    }
}
