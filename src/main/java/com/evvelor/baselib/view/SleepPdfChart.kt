/*
 * Draws a sleep hypnogram in which each sleep item becomes a rounded block in one of four
 * horizontal bands, placed left to right by its duration, with a gradient line joining consecutive
 * blocks where one ends and the next begins. setValue stores the data, formats the start and end
 * times and computes the pixels-per-second scale. onSizeChanged recomputes that scale from the new
 * width, so the two can run in either order. onDraw paints the blocks first and then the frame,
 * band labels and time labels over them. Vertically the height is split into nine equal units:
 * bands centred on units 1, 3, 5 and 7, the frame from 0 to 8 and the times at 9.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toHmString
import com.jalrelia.db.room.SleepData

class SleepPdfChart(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private var scrWidth = 0f
    private var scrHeight = 0f
    /**
     * One ninth of the view height; every y coordinate in this chart is a multiple of it.
     */
    private var ySpacing = 0f
    /**
     * Horizontal pixels per second of sleep, so an item's x offset is its accumulated duration
     * times this.
     */
    private var xSpacing = 0f
    /**
     * Left edge of the plot area; the band labels sit in the margin to its left, drawn from x = 0.
     */
    private var xWithStart = 0f
    private var xWithEnd = 0f

    private var paintLine = Paint()
    private lateinit var paintText: Paint
    private lateinit var paintSleep: Paint
    private var textSize = 16f
    private val margin = 40f
    private var startDay = ""
    private var endDay = ""

    private lateinit var paintGradientLine: Paint

    init {
        // init paintLine
        with(paintLine) {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = context.colorCompat(R.color.color_9ca3af)
        }

        // init paintGradientLine
        with(Paint().also { paintGradientLine = it }) {
            style = Paint.Style.STROKE
            strokeWidth = 0.5f
        }

        // init paintText
        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            // Qualified so the class's 16f value is used, because the Paint's own textSize shadows
            // it inside apply.
            textSize = this@SleepPdfChart.textSize
            textAlign = Paint.Align.CENTER
            color = context.colorCompat(R.color.color_9ca3af)
        }

        // init paintSleep
        paintSleep = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = context.colorCompat(R.color.color_3784fb)
        }
    }

    /**
     * Seconds from startSleep to endSleep, treating both as millisecond times, as the division by
     * 1000 implies.
     */
    private var totalSec = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        ySpacing = scrHeight / 9
        xWithStart = margin
        xWithEnd = scrWidth - xWithStart

        sleepsData?.let {
            totalSec = ((it.endSleep - it.startSleep).toInt()) / 1000
            // Example: a 1080 px wide view gives a 1000 px plot; 8 hours is 28800 s, so about
            // 0.035 px per second.
            xSpacing = ((xWithEnd - xWithStart) / (totalSec))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Blocks are drawn before the frame so the frame lines stay visible on top of them.
        drawPillar(canvas)

        drawX(canvas)

    }

    private fun drawX(canvas: Canvas) {
        paintText.textAlign = Paint.Align.CENTER
        paintText.textSize = textSize
        // Baseline at 9 units, below the frame's bottom line at 8, centred on each vertical frame
        // edge.
        canvas.drawText(startDay, xWithStart, 9 * ySpacing, paintText)
        canvas.drawText(endDay, xWithEnd, ySpacing * 9, paintText)

        canvas.drawLine(xWithStart, 0f, xWithStart, 8 * ySpacing, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, 8 * ySpacing, paintLine)

        canvas.drawLine(xWithStart, 0f, xWithEnd, 0f, paintLine)
        canvas.drawLine(xWithStart, 8 * ySpacing, xWithEnd, ySpacing * 8, paintLine)

        // These settings stay on paintText, so the start and end times reset them at the top of
        // each draw.
        paintText.textAlign = Paint.Align.LEFT
        paintText.textSize = 10f
        // Left-aligned at x = 0 with baselines at units 1, 3, 5 and 7, the centres of the awake,
        // REM, light and deep bands used in drawPillar.
        canvas.drawText(context.getString(com.evvelor.common.R.string.awake), 0f, 1 * ySpacing, paintText)
        canvas.drawText(context.getString(com.evvelor.common.R.string.rem), 0f, 3 * ySpacing, paintText)
        canvas.drawText(context.getString(com.evvelor.common.R.string.light), 0f, 5 * ySpacing, paintText)
        canvas.drawText(context.getString(com.evvelor.common.R.string.deep), 0f, 7 * ySpacing, paintText)
    }

    private var sleepsData: SleepData? = null
    private fun drawPillar(canvas: Canvas) {
        // colorEnd and posLeft carry the previous item's colour and band top into the next
        // iteration for the transition line; curTime is the running offset in seconds.
        var colorEnd = 0
        var colorStart = 0
        var posLeft = 0f
        var posEnd = 0f
        var posStart = 0f
        var curTime = 0
        sleepsData?.apply {
            sleepItems.forEachIndexed { index, sleepItem ->
                when (sleepItem.status) {
                    0 -> {//DEEP
                        posStart = 6.5f
                        posEnd = 7.5f
                        colorStart = context.colorCompat(R.color.color_0451c8)
                        paintSleep.color = colorStart
                    }
                    1 -> {//light
                        posStart = 4.5f
                        posEnd = 5.5f
                        colorStart = context.colorCompat(R.color.color_3784fb)
                        paintSleep.color = colorStart
                    }
                    2 -> {//REM
                        posStart = 2.5f
                        posEnd = 3.5f
                        colorStart = context.colorCompat(R.color.color_54c1ff)
                        paintSleep.color = colorStart
                    }
                    3 -> {//AWAKE
                        posStart = 0.5f
                        posEnd = 1.5f
                        colorStart = context.colorCompat(R.color.color_ec6890)
                        paintSleep.color = colorStart
                    }
                }

                // The x range runs from curTime to curTime + duration scaled by xSpacing, widened
                // by 1 px on each side so neighbouring blocks overlap instead of leaving a
                // hairline gap.
                canvas.drawRoundRect(
                    RectF(
                        xWithStart + curTime * xSpacing - 1,
                        ySpacing * posStart,
                        xWithStart + xSpacing * (curTime + sleepItem.duration) + 1,
                        ySpacing * posEnd
                    ),
                    4f,
                    4f,
                    paintSleep
                )

                // A transition line is drawn for every item after the first, at the x where the
                // previous item ended.
                if (index > 0 && index < sleepItems.size) {
                    val colors = IntArray(2)
                    var posStart1: Float
                    var posEnd1: Float
                    // The previous band is higher (smaller y), so the line runs from posLeft + 0.9
                    // to posEnd − 0.9 and fades from the previous colour to the current one; e.g.
                    // awake (0.5) then deep (6.5–7.5) gives 1.4 to 6.6 units.
                    if (posLeft < posStart) {
                        colors[0] = colorEnd; colors[1] = colorStart
                        posStart1 = posLeft + 0.9f
                        posEnd1 = posEnd - 0.9f
                    } else {
                        colors[0] = colorStart; colors[1] = colorEnd
                        posStart1 = posEnd - 0.1f
                        posEnd1 = posLeft + 0.1f
                    }

                    // A new shader is needed for each transition because its end points and
                    // colours change every time.
                    paintGradientLine.shader = LinearGradient(
                        xWithStart + curTime * xSpacing, ySpacing * posStart1,
                        xWithStart + curTime * xSpacing, ySpacing * posEnd1,
                        colors, null, Shader.TileMode.MIRROR
                    )

                    canvas.drawLine(
                        xWithStart + curTime * xSpacing, ySpacing * posStart1,
                        xWithStart + curTime * xSpacing, ySpacing * posEnd1,
                        paintGradientLine
                    )

                }
                // Advances only after drawing, so the next block starts where this one ended.
                curTime += sleepItem.duration
                posLeft = posStart
                colorEnd = colorStart
            }
        }

    }


    /**
     * xSpacing is computed in onSizeChanged and here. Returns this for chaining.
     */
    fun setValue(value: SleepData): SleepPdfChart {
        // Times are formatted once here rather than on every draw.
        startDay = value.startSleep.toHmString(context)
        endDay = value.endSleep.toHmString(context)
        sleepsData = value
        totalSec = ((value.endSleep - value.startSleep).toInt()) / 1000
        // Before the first layout both edges are 0, giving a scale of 0; onSizeChanged then
        // recomputes it from the real width.
        xSpacing = ((xWithEnd - xWithStart) / (totalSec))
        postInvalidate()
        return this
    }

}
