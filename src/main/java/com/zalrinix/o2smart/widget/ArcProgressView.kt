/*
 * Draws a full ring, a progress arc and centred text in onDraw, using three paints set up in the
 * constructor. Setting progress or the text redraws the view. The ring and the arc fill the
 * largest centred square of the view, inset by half the stroke so that the stroke stays inside the
 * bounds.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Circular progress of the firmware update: a grey ring, a coloured arc for progress (0–100) and
 * a text in the middle.
 */
class ArcProgressView : View {

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped: 130 becomes 100, so the arc never sweeps past a
            // full circle.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private var text: String = ""
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val stroke = dp2px(6f)
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeWidth = stroke
        ringPaint.color = Color.parseColor("#DBDBDB")
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = stroke
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.color = Color.parseColor("#3FB838")
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
        textPaint.color = Color.parseColor("#333333")
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At density 2, a 6 dp stroke is 12 px, so half is 6. On a 200 by 300 view the oval runs
        // from (6, 56) to (194, 244).
        val half = ringPaint.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2 + half
        val top = (height - size) / 2 + half
        rectF.set(left, top, left + size - 2 * half, top + size - 2 * half)
        canvas.drawArc(rectF, 0f, 360f, false, ringPaint)
        // Starts at the top (-90 degrees) and sweeps clockwise; progress 25 sweeps 90 degrees.
        canvas.drawArc(rectF, -90f, 360f * progress / 100, false, arcPaint)
        // Ascent is negative, so this puts the middle of the text at the vertical centre of the
        // view.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, width / 2f, baseline, textPaint)
    }

    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }
}
