/*
 * A bubble layout that inflates the reminder settings view into itself, with the arrow on the
 * right side and centered along it. The two shorter constructors pass null attributes and style 0
 * on to the full one.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.BubbleLayout
import com.evvelor.baselib.R

class ReminderBubble : BubbleLayout {
    constructor(context: Context, attr: AttributeSet? , defStyleAttr: Int):super(context, attr, defStyleAttr){

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reminder_setting, this as ViewGroup, false)
        addView(view)
        setLookPositionCenter(true)
        setLook(BubbleLayout.Look.RIGHT)
        setLookPosition(XPopupUtils.dp2px(context, 1f))
        setLookPositionCenter(true)
        // The border size is passed as raw pixels, not converted from dp like the arrow position.
        setBubbleBorderSize(10)
    }
    constructor(context: Context, attr: AttributeSet?):this(context,attr,  0)
    constructor(context: Context):this(context, null)
}
