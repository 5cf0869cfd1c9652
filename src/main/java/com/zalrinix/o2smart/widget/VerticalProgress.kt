package com.zalrinix.o2smart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Vertical bar of the PDF report: progress (0–100) fills the bar from the bottom.
 */
class VerticalProgress : View {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#4A7ABF")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = height - height * progress / 100f
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), paint)
    }
}
