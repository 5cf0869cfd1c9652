/*
 * The row is built in code: init reads android:text from the attributes, adds a 12dp round mark
 * and the name, and starts out invisible. setState is the only way to change the row. Each call
 * sets the mark's colour, the text colour and the visibility together, so the three always match
 * the last state given.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils

/**
 * One step row of the remote linker setup: a round state mark followed by the step name, which is
 * taken from android:text. The row is hidden (INVISIBLE) until its step is reached.
 */
class SetupProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * SETUP_PRO_INVISIABLE is the state set before a step is reached; the other three are shown in
     * blue, green and red.
     */
    enum class SetupProStatus {
        SETUP_PRO_WORKING, SETUP_PRO_SUCCESS, SETUP_PRO_FAIL, SETUP_PRO_INVISIABLE
    }

    private val ivState = ImageView(context)
    private val tvName = TextView(context)


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The array holds a single attribute, so its value is read at index 0.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        tvName.text = a.getText(0)
        // The typed array must be recycled once it has been read.
        a.recycle()
        val size = ConvertUtils.dp2px(12f)
        // A 12dp square for the round mark, with a 10dp gap before the name.
        addView(ivState, LayoutParams(size, size).apply { marginEnd = ConvertUtils.dp2px(10f) })
        addView(tvName, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The row takes up its space while hidden.
        setState(SetupProStatus.SETUP_PRO_INVISIABLE)
    }

    fun setState(status: SetupProStatus) {

        val color = when (status) {
            SetupProStatus.SETUP_PRO_WORKING -> Color.parseColor("#3A86D6")
            SetupProStatus.SETUP_PRO_SUCCESS -> Color.parseColor("#2DBE60")
            SetupProStatus.SETUP_PRO_FAIL -> Color.parseColor("#E64545")
            SetupProStatus.SETUP_PRO_INVISIABLE -> Color.TRANSPARENT
        }
        // A new oval is made on each call, so the colour of one row never affects another.
        ivState.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        })
        // Only a failed step colours its name; all other states use dark grey.
        tvName.setTextColor(
            if (status == SetupProStatus.SETUP_PRO_FAIL) color else Color.parseColor("#333333")
        )
        // INVISIBLE rather than GONE, so rows that are not reached yet keep their space and the
        // list does not shift.
        visibility = if (status == SetupProStatus.SETUP_PRO_INVISIABLE) INVISIBLE else VISIBLE
    }
}
