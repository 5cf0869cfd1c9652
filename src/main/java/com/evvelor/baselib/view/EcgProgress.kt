/*
 * Draws a horizontal bar filled in proportion to value/max, rounded on its right end, with a label
 * inside or just past the bar end. setValue stores the numbers and schedules a redraw, and
 * onSizeChanged sets the span and bar height that onDraw relies on. setColor swaps the default
 * gradient for a flat colour.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class EcgProgress : View {

    private var margin = 0f
    private lateinit var paint: Paint
    private var value: Int = 0
    private var max: Int = 0
    private var xWithStart: Float = 0f
    private var xWithEnd: Float = 0f
    private var ySpacing = 0f
    private var isTime: Boolean = false
    private var isGradient: Boolean = false // 是否渐变色填充

    /**
     * Starts full (30 of 30) with the gradient fill until setValue or setColor change it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint = Paint().apply {
            color = context.colorCompat(R.color.color_3784fb)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        value = 30
        max = 30
        isGradient = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        xWithStart = margin
        xWithEnd = width - xWithStart
        ySpacing = h.toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.strokeWidth = ySpacing
        val cornerRadii = floatArrayOf(
            0f, 0f, //top-left
            24f, 24f, //top-right
            24f, 24f, //bottom-right
            0f, 0f //bottom-left
        )
        val path = Path()
        // Filled width in px, e.g. width 300, value 15, max 30 gives 150; max 0 gives an empty
        // bar.
        val a = if (max == 0) 0f else (xWithEnd * value / max)
        // At least 6 px, so the rounded end still shows at zero.
        val b = if (a < 6f) 6f else a
        path.addRoundRect(RectF(xWithStart, 0f, b, ySpacing), cornerRadii, Path.Direction.CW);
        if (isGradient) {
            //渐变色
            val linearGradient =  LinearGradient(
                xWithStart,
                ySpacing,
                b,
                ySpacing,
                intArrayOf(
                    context.colorCompat(R.color.color_5f9dfb),
                    context.colorCompat(R.color.color_046ffa)
                ),
                null,
                Shader.TileMode.MIRROR
            )
            paint.shader = linearGradient
        }
        canvas.drawPath(path, paint)
        // Cleared so the label is not drawn with the gradient.
        paint.shader = null
        // In time mode value counts seconds: 3725 gives "1 hr 2 min", 125 gives "2 min", and 0 or
        // less shows the raw number.
        val s = if (isTime) if (value > 0) {
            if (value >= 3600) "${value.div(3600)} hr ${(value.div(60)).rem(60)} min" else "${(value.div(
                60
            )).rem(60)} min"
        } else {
            "$value"
        } else "$value"

        // 放得下时文字显示在进度内且为白色，否则显示在进度外且为黑色
        val barColor = paint.color
        // Negative when 1.5× the text width exceeds the filled width, e.g. b 60 and text 50 gives
        // -15, so the label moves outside.
        val mro = b - paint.measureText(s) * 1.5f
        paint.color = context.colorCompat(if (mro < 0) R.color.color_black else R.color.color_white)
        paint.textSize = 24f
        paint.textAlign = if (mro < 0) Paint.Align.LEFT else Paint.Align.RIGHT
        canvas.drawText(s, if (mro < 0) b + 5 else b - 20, (ySpacing / 2 + getTextHeight(paint, s) / 2),  paint)
        // Restores the bar colour the label overwrote.
        paint.color = barColor
    }

    fun setValue(value: Int, max: Int, isTime: Boolean = false) = apply {
        this.value = value
        this.max = max
        this.isTime = isTime
        // postInvalidate lets this be called off the UI thread.
        postInvalidate()
    }

    fun setColor(color: Int) = apply {
        // Takes effect only on the next draw, since nothing is invalidated here.
        paint.color = color
        isGradient = false
    }

}
