/*
 * Draws a horizontal progress bar: a faint full-width rounded track with a solid rounded fill over
 * it, whose right edge sits at value percent of the width. setValue and setColor update the state,
 * request a redraw and return the view for chaining.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class SleepProgress(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private val paint = Paint()
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var ySpacing = 0f
    private var value = 30f
    private var margin = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = context.colorCompat(R.color.color_54c1ff)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        xWithStart = margin
        xWithEnd = this.width - xWithStart
        ySpacing = h.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = ySpacing
        // Alpha is set on every draw, so any alpha in a colour passed to setColor is overridden:
        // 30 for the track and 255 for the fill.
        paint.alpha = 30
        canvas.drawRoundRect(RectF(xWithStart, 0f, xWithEnd, ySpacing), 10f, 10f, paint)
        paint.alpha = 255
        canvas.drawRoundRect(
            RectF(xWithStart, 0f, (xWithEnd - xWithStart) * (value / 100), ySpacing),
            10f,
            10f,
            paint
        )
    }

    fun setValue(value: Float): SleepProgress {
        this.value = value
        postInvalidate()
        return this
    }

    fun setColor(color: Int): SleepProgress {
        paint.color = color
        postInvalidate()
        return this
    }

}
