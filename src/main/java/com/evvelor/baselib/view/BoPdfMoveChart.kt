/*
 * Draws an activity bar chart inside a grey frame, with clock-time labels along the bottom from
 * the measurement start to its end. setValue replaces the samples and timing and requests a
 * redraw. onSizeChanged sets the frame to the width minus a 40-unit margin on each side, and
 * onDraw gives each sample an equal slot across it.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toDateString

class BoPdfMoveChart : View {
    private val data = mutableListOf<Int>()
    private var scrWidth = 0f
    private var scrHeight = 0f

    private var xWithStart = 0f

    private var xWithEnd = 0f
    private var textSize = 16.0f
    private var margin = 40f
    private var ySpacing = 0f
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private var measureTime = 0L
    private var measureDuration = 0
    private var xSpacing = 0.0f
    private var yWithStart = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
        yWithStart = 10f
    }

    private fun initPaint() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        paintLine.strokeWidth = 1.0f

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1.0f
        paintText.textSize = textSize
        paintText.color = context.colorCompat(R.color.color_9ca3af)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        ySpacing = scrHeight / 5
        xWithStart = margin
        xWithEnd = scrWidth - margin
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = xWithStart
        val startY = yWithStart
        // The frame fills four of five height bands, starting 10 units down, and the labels sit in
        // the fifth band.
        val endY = startY + ySpacing * 4

        canvas.drawLine(startX, startY, startX, endY, paintLine)
        canvas.drawLine(startX, startY, xWithEnd, startY, paintLine)
        canvas.drawLine(xWithEnd, startY, xWithEnd, endY, paintLine)
        canvas.drawLine(startX, endY, xWithEnd, endY, paintLine)

        paintText.textAlign = Paint.Align.CENTER

        val startTime = measureTime.toDateString("HH:mm", context)
        // measureDuration is multiplied by 1000 to bring it into measureTime's units before
        // formatting.
        val endTime =
            (measureTime + measureDuration * 1000).toDateString("HH:mm", context)
        canvas.drawText(startTime, xWithStart, ySpacing * 4.5f + yWithStart + 5, paintText)
        canvas.drawText(endTime, xWithEnd, ySpacing * 4.5f + yWithStart + 5, paintText)
        val count = 12
        // Only even i are labelled, giving labels at 0, 1/6 up to 5/6 of the span; the end label
        // above adds 6/6.
        for (i in 0 until count) {
            if (i % 2 == 0) {
                val target = (measureTime + measureDuration * 1000 * i / count).toDateString(
                    "HH:mm", context
                )
                val posX = xWithStart + (xWithEnd - xWithStart) * i / count
                canvas.drawText(target, posX, ySpacing * 4.5f + yWithStart + 5, paintText)
            }
        }


        paintLine.style = Paint.Style.FILL

        // With empty data this is infinite, but the loop below then draws nothing.
        xSpacing = (xWithEnd - xWithStart) / data.size
        paintLine.color = context.colorCompat(R.color.color_ff8c39)
        for (i in data.indices) {
            val x = startX + i * xSpacing
            if (data[i] > 0) {
                // For example, a 600-unit frame with 120 samples gives slots of 5 and bars about
                // 3.3 wide; slots under 3 get a 3-unit bar that overlaps its neighbour.
                val width = if (xSpacing < 3) 3f else xSpacing * 2 / 3
                // Bar height is scaled against a full-scale value of 306
                val top = startY + ySpacing * 4 * (1 - data[i] / 306f)
                // A value of 153 reaches half the frame height, and values above 306 rise past the
                // frame top.
                canvas.drawRect(x, top, x + width, endY, paintLine)
            }
        }
        // The next onDraw draws the frame with this same paint first, so its outline style and
        // grey colour are restored here.
        paintLine.style = Paint.Style.STROKE
        paintLine.color = context.colorCompat(R.color.color_9ca3af)


    }

    fun setValue(measureTime: Long, measureDuration: Int, move: List<Int>): BoPdfMoveChart {
        // Clearing first makes each call replace the earlier samples rather than append to them.
        data.clear()
        data.addAll(move)
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        postInvalidate()
        return this
    }


}
