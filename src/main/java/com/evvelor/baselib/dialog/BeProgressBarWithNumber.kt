/*
 * Draws the progress bar in three parts along one centre line. The filled bar runs from the left
 * padding, then comes the percent label after a small gap, then a grey bar fills the rest.
 * onMeasure sizes the view to fit the taller of the bar and the text. onDraw works out the label's
 * width first, so the bars share only the width the label leaves.
 */
package com.evvelor.baselib.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

/**
 * A horizontal progress bar that writes its progress in percent after the filled part, e.g. a
 * bar at 40 of 100 shows "40%".
 */
class BeProgressBarWithNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /**
     * Converted to pixels once, when the view is built.
     */
    private val barHeight = dp(3f)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3784FB")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3784FB") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val rect = RectF()

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val textHeight = textPaint.descent() - textPaint.ascent()
        // Height is the taller of bar and text plus padding; resolveSize lets an exact height from
        // the parent win.
        val height = (maxOf(barHeight, textHeight) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Integer division rounds down, so 2 of 3 shows "66%". With a max of 0 the label shows
        // "0%" rather than dividing by zero.
        val text = "${if (max > 0) progress * 100 / max else 0}%"
        val textWidth = textPaint.measureText(text)
        val gap = dp(4f)
        // Keeping room for the label and gap lets the label stay inside the view at 100%.
        val usable = width - paddingLeft - paddingRight - textWidth - gap
        val centerY = height / 2f
        // With a usable width of 200 px and progress 40 of 100, reached is 80 px.
        val reached = if (max > 0) usable * progress / max else 0f
        val left = paddingLeft.toFloat()
        rect.set(left, centerY - barHeight / 2, left + reached, centerY + barHeight / 2)
        canvas.drawRect(rect, reachedPaint)
        val textX = left + reached + gap / 2
        // Shifting by half of descent plus ascent centres the text on centerY.
        canvas.drawText(text, textX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        // The right end works out to width minus paddingRight. At 100% the start equals the end,
        // so the width is 0 and nothing is drawn.
        rect.set(textX + textWidth + gap / 2, centerY - barHeight / 2, left + usable + textWidth + gap, centerY + barHeight / 2)
        if (rect.width() > 0) canvas.drawRect(rect, unreachedPaint)
    }
}
