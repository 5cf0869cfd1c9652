/*
 * Draws a temperature-over-time chart: a gradient-filled area under a thick line of samples, nine
 * horizontal grid lines labelled 46 down to 30, and start and end clock times under the plot.
 * setValue stores the samples, start time and duration once and requests a redraw. onSizeChanged
 * derives the row height, a ninth of the view, and the horizontal step between samples. onDraw
 * runs drawLine, then drawY, then drawX, and that order matters: drawLine updates the visible
 * start and end sample indexes that drawX turns into times, and each step restyles the shared
 * paintLine.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString
import kotlin.math.abs

class TempDetailChart2(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    /**
     * Temperature at the top of the plot and the span covered by eight rows; a value v maps to y =
     * ySpacing * 8 * (46 - v) / 16, so 38 lands at ySpacing * 4 and 30 at the bottom grid line
     * ySpacing * 8.
     */
    private var yScaleStart = 46f
    private var yScaleStep = 16f
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var scrHeight = 0f
    private var scrWidth = 0f

    /**
     * Start of the measurement in milliseconds; measureDuration is in seconds and is multiplied by
     * 1000 before being added to it.
     */
    private var measureTime: Long = 0
    private var measureDuration: Int = 0

    private val data = mutableListOf<Float>()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
    }

    private fun initPaint() {
        paintLine = Paint().apply { style = Paint.Style.STROKE }
        paintLine.isAntiAlias = true

        paintGradientLine = Paint().apply { style = Paint.Style.STROKE }
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = context.colorCompat(R.color.color_6604040f)
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)

        paintText = Paint().apply { isAntiAlias = true }
        paintText.strokeWidth = 1f
        paintText.textSize = getSp(12f)
        paintText.color = context.colorCompat(R.color.color_9ca3af)
        paintPillar = Paint().apply { style = Paint.Style.FILL }
        paintPillar.isAntiAlias = true
    }

    /**
     * Grid line values from top to bottom; the ninth row below ySpacing * 8 holds the time labels.
     */
    private val yData = arrayOf(46f, 44f, 42f, 40f, 38f, 36f, 34f, 32f, 30f)
    private var ySpacing = 0f
    private var xSpacing = 0f

    /**
     * Indexes of the first and last samples whose x falls near the view edges, set in drawLine and
     * read by drawX.
     */
    private var startTimeIndex = 0
    private var endTimeIndex = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // Nine rows: eight between the 46 and 30 grid lines plus one for the time labels drawn at
        // ySpacing * 8.5. The x step puts the last sample at the right edge.
        ySpacing = scrHeight / 9f
        xWithEnd = scrWidth
        xSpacing = xWithEnd / (data.size - 1)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawLine(canvas)
        drawY(canvas)

        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        var startText = toDateString(measureTime, "HH:mm", context)
        var endText = toDateString(measureTime + measureDuration * 1000, "HH:mm", context)

        // When the visible range is narrower than the data, times are interpolated by index: with
        // 100 samples, 600 s and endTimeIndex 50, the end label is measureTime + 50 / 100 * 600000
        // ms.
        if (startTimeIndex > 0 || endTimeIndex < data.size - 1) {
            startText =
                toDateString(
                    measureTime + (measureDuration * 1000 * (startTimeIndex / data.size.toFloat())).toInt(),
                    "HH:mm",
                    context
                )

            endText =
                toDateString(
                    measureTime + (measureDuration * 1000 * (endTimeIndex / data.size.toFloat())).toInt(),
                    "HH:mm",
                    context
                )
        }
        canvas.drawText(startText, 0f, ySpacing * 8.5f, paintText)
        // Right-aligned by subtracting the text width from the view width.
        canvas.drawText(
            endText,
            scrWidth - paintText.measureText(endText),
            ySpacing * 8.5f,
            paintText
        )

        // paintLine still has the 1 px width that drawY set.
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        canvas.drawLine(0f, 0f, 0f, ySpacing * 8.5f, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, ySpacing * 8.5f, paintLine)
        paintPillar.shader = null
        paintPillar.color = context.colorCompat(R.color.color_white)
        canvas.drawRect(0f, 0f, -1f, ySpacing * 8.5f, paintPillar)
        canvas.drawRect(scrWidth, 0f, scrWidth, ySpacing * 8.5f, paintPillar)
    }


    private var mShadowPath = Path()
    private var mLinePath = Path()
    private fun drawLine(canvas: Canvas) {
        mShadowPath.reset()
        mLinePath.reset()
        var hasFirst = 0
        var currentX = 0f
        data.forEachIndexed { index, fl ->
            currentX = xWithStart + index * xSpacing
            // Only points inside the view update the indexes, and for each index the last point
            // within one step of the edge wins.
            if (currentX in 0f..scrWidth) {
                if (abs(currentX) < xSpacing) {
                    startTimeIndex = index
                }
                if (abs(currentX - scrWidth) <= xSpacing) {
                    endTimeIndex = index
                }
            }
            // Distance below the top value, capped at one full span of 16 so colder values are
            // held at the bottom; a value above 46 gives a negative offset and is drawn above the
            // top edge.
            var startSpacing = yScaleStart - fl
            if (startSpacing > yScaleStep) {
                startSpacing = yScaleStep
            }
            val scaleY = ySpacing * 8 * (startSpacing / yScaleStep)

            // values below 30 are skipped; the shadow starts at the bottom edge under the first point
            if (fl >= 30) {
                // The first kept point starts both paths; the shadow edge sits 2 px below the
                // line.
                if (hasFirst == 0) {
                    hasFirst = 1
                    mShadowPath.moveTo(currentX, ySpacing * 8)
                    mShadowPath.lineTo(currentX, scaleY + 2)
                    mLinePath.moveTo(currentX, scaleY)
                } else {
                    mLinePath.lineTo(currentX, scaleY)
                    mShadowPath.lineTo(currentX, scaleY + 2)
                }
            }
        }
        paintLine.style = Paint.Style.STROKE
        // Closes the fill down to the bottom grid line under the last x, clamped to the right
        // edge.
        mShadowPath.lineTo(if (currentX < xWithEnd) currentX else xWithEnd, ySpacing * 8)
        mShadowPath.close()

        // The gradient begins at the height of the highest sample and fades to white at the
        // bottom; with no data it starts at y 0.
        val startScaleY =
            ySpacing * 8 * ((yScaleStart - (data.maxOrNull() ?: yScaleStart)) / yScaleStep)
        val linearGradient = LinearGradient(
            0f, startScaleY, 0f, ySpacing * 8,
            intArrayOf(context.colorCompat(R.color.color_1a3784fb), context.colorCompat(R.color.color_white)),
            null, Shader.TileMode.MIRROR
        )
        paintPillar.shader = linearGradient
        canvas.drawPath(mShadowPath, paintPillar)

        paintLine.color = context.colorCompat(R.color.color_3784fb)
        // Width and join are set on every draw because drawY later sets the shared paint back to 1
        // px.
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)
        paintLine.style = Paint.Style.STROKE
    }

    private fun drawY(canvas: Canvas) {
        paintLine.strokeWidth = 1f
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        paintText.textAlign = Paint.Align.LEFT
        paintText.color = context.colorCompat(R.color.color_9ca3af)
        for ((index, number) in yData.withIndex()) {
            var scaleY = (yScaleStart - number) / yScaleStep
            scaleY = ySpacing * scaleY * 8
            canvas.drawLine(0f, scaleY, scrWidth, scaleY, paintLine)
            // The top value 46 gets a grid line but no label.
            if (index > 0) {
                val textHeight = getTextHeight(paintText, number.toString())
                canvas.drawText(number.toInt().toString(), 5f, scaleY + 10 - textHeight, paintText)
            }
        }
    }


    fun setValue(
        measureTime: Long,
        measureDuration: Int,
        temps: List<Float>
    ): TempDetailChart2 {
        // Only the first call with data takes effect; later calls return this unchanged, which
        // keeps chaining possible.
        if (data.isNotEmpty())
            return this

        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(temps)
        endTimeIndex = data.size - 1
        // If data arrives before layout, xWithEnd is still 0 here and onSizeChanged computes the
        // step again once the width is known.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        postInvalidate()
        return this
    }
}
