/*
 * Draws a bar chart of how SpO2 readings spread over seven ranges. setValue turns the readings
 * into one share per range and stores them in data. onSizeChanged derives the grid spacing from
 * the view size. onDraw then draws a solid frame, dashed gridlines, 0–100 labels on the left,
 * range labels along the bottom, and one bar per share. onDraw relies on the spacing fields set in
 * onSizeChanged, and it redraws whenever setValue posts an invalidate.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat

class BoPdfO2Chart(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    private var textSize = 20f
    private var margin = 40f
    private var scrWidth = 0f
    private var scrHeight = 0f
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var ySpacing = 0f
    private var xSpacing = 0f
    private val data = mutableListOf<Float>()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
    }

    private fun initPaint() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        paintLine.strokeWidth = 1f
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = context.colorCompat(R.color.color_9ca3af)
        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
        paintPillar.color = context.colorCompat(R.color.color_9ca3af)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        // Twelve rows: the frame spans rows 1 to 11, which leaves one row above for the title and
        // one below for the x labels. For a height of 600, ySpacing is 50, the frame runs from
        // y=50 to y=550, and the labels sit at y=585.
        ySpacing = scrHeight / 12
        xWithStart = margin
        xWithEnd = scrWidth - margin
        // This gives seven equal columns between the margins. For a width of 400, xWithEnd is 360
        // and xSpacing is (360-40)/7, about 45.7.
        xSpacing = (xWithEnd - margin) / 7
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // paintLine still holds the dash effect from the previous draw, so it is cleared here to
        // keep the frame solid on redraws.
        paintLine.pathEffect = null
        canvas.drawLine(xWithStart, ySpacing, xWithStart, ySpacing * 11, paintLine)
        canvas.drawLine(xWithStart, ySpacing, xWithEnd, ySpacing, paintLine)
        canvas.drawLine(xWithEnd, ySpacing, xWithEnd, ySpacing * 11, paintLine)
        canvas.drawLine(xWithStart, ySpacing * 11, xWithEnd, ySpacing * 11, paintLine)
        paintText.textAlign = Paint.Align.LEFT
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        for (i in 0..10) {
            // The text is drawn at x=0 with its baseline on the gridline, inside the left margin.
            canvas.drawText("${i * 10}", 0f, ySpacing * (11 - i), paintText)
            if (i in 1..9) {
                canvas.drawLine(
                    xWithStart,
                    ySpacing * (11 - i),
                    xWithEnd,
                    ySpacing * (11 - i),
                    paintLine
                )
            }
        }
        paintText.textAlign = Paint.Align.CENTER
        for (i in 0..6) {
            // The labels 100, 95 … 70 sit at each column's left edge.
            canvas.drawText("${100 - i * 5}", xWithStart + xSpacing * i, ySpacing * 11.7f, paintText)
        }
        canvas.drawText(context.getString(com.evvelor.common.R.string.pdf_ratio), xWithStart + xSpacing / 2, ySpacing - 15, paintText)
        canvas.drawText("O2(%)", xWithStart + xSpacing * 7, ySpacing * 11.7f, paintText)

        // A share of 0.25 with ySpacing 50 gives a top of 50 + 500 × 0.75 = 425 and a bottom of
        // 550, so the bar is 125 tall. Each bar is inset by 10px on both sides of its column.
        for ((index, value) in data.withIndex()) {
            canvas.drawRect(
                xWithStart + xSpacing * index + 10f,
                ySpacing + ySpacing * 10 * (1 - value),
                xWithStart + xSpacing * (index + 1) - 10f,
                ySpacing * 11,
                paintPillar
            )
        }
    }

    /**
     * Fills seven shares, one per column, in the order listed below. Returns this for chaining;
     * postInvalidate may be called off the UI thread.
     */
    fun setValue(spo2: List<Int>): BoPdfO2Chart {
        // Any previous shares are dropped, so each call replaces the chart contents.
        data.clear()
        // 0 >95 1 91~95 2 86~90 3 81~85 4 76~80 5 71~75 6 66~70 (7 61~65 8 0~60 have no column)
        for (i in 0..6) {
            data.add(getSize(i, spo2))
        }
        postInvalidate()
        return this
    }

    /**
     * Counts the readings that fall in the range chosen by type and returns that count as a
     * fraction of all readings. An empty list gives 0f/0, which is NaN.
     */
    private fun getSize(type: Int, spo2: List<Int>): Float {
        // Only the size of this list is used; the values added to it are never read.
        val tmp = mutableListOf<Int>()
        spo2.forEach {
            when (type) {
                0 -> {
                    // This bucket has no upper bound, so readings above 100 are also counted here.
                    if (it > 95) {
                        tmp.add(0)
                    }
                }
                1 -> {
                    if (it in 91..95) {
                        tmp.add(0)
                    }
                }
                2 -> {
                    if (it in 86..90) {
                        tmp.add(0)
                    }
                }
                3 -> {
                    if (it in 81..85) {
                        tmp.add(0)
                    }
                }
                4 -> {
                    if (it in 76..80) {
                        tmp.add(0)
                    }
                }
                5 -> {
                    if (it in 71..75) {
                        tmp.add(0)
                    }
                }
                6 -> {
                    if (it in 66..70) {
                        tmp.add(0)
                    }
                }
                7 -> {
                    if (it in 61..65) {
                        tmp.add(0)
                    }
                }
                8 -> {
                    if (it in 0..60) {
                        tmp.add(0)
                    }
                }
            }
        }
        // The count is converted to Float first, so the division keeps fractions. For example, 3
        // of 12 readings gives 0.25.
        return tmp.size.toFloat() / spo2.size
    }
}
