/*
 * Draws a row of seven bar segments, one for each index 0 to 6, with the indices in select fully
 * opaque and the rest faded. setValue replaces the selection and setColor the colour; each redraws
 * and returns the view for chaining.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class SleepWeek(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint()
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var ySpacing = 0f
    private var margin = 0f

    private var select = listOf(2, 3, 6)

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.color = context.colorCompat(R.color.color_3784fb)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        var with = this.width.toFloat()
        // Side margins are a twentieth of the width, e.g. 20 px each for a 400 px view.
        margin = this.width / 20f
        xWithStart = margin
        xWithEnd = with - xWithStart
        ySpacing = h / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example at 400 px: the span is 360, so spacing is 360 / 7 − 10 ≈ 41.4 and the seven
        // segments end near 310 px, each stopping 2 px short of the next.
        val spacing = ((xWithEnd - xWithStart) / 7f) - 10
        // The stroke is half the height, centred on the middle line, so with the default butt cap
        // each segment covers the middle half of the view.
        paint.strokeWidth = ySpacing
        for (i in 0..6) {
            // Indices in select outside 0 to 6 match no segment and have no effect.
            if (select.contains(i))
                paint.alpha = 255
            else
                paint.alpha = 75
            canvas.drawLine(
                xWithStart + i * spacing,
                ySpacing,
                xWithStart + (i + 1) * spacing - 2,
                ySpacing,
                paint
            )
        }
    }


    fun setValue(select: List<Int>): SleepWeek {
        this.select = select
        postInvalidate()
        return this
    }

    fun setColor(color: Int): SleepWeek {
        paint.color = color
        postInvalidate()
        return this
    }
}
