/*
 * Draws a week, month or year sleep chart and lets the user pick one day by dragging or tapping.
 * The caller runs setValue, which fills data, picks a y scale and places the slider on the last
 * day with sleep; startAnimation then grows the bars or line. onSizeChanged and setValue both
 * derive column width from the view width and data.size. onDraw draws the grid, the slider line,
 * then bars or a score line by dataType, then the x labels. onTouchEvent moves xSlider and
 * redraws, and the draw methods report the column under the slider through onSelectListener.
 */
package com.evvelor.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.data.sleep.SleepChartData
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp

class SleepWeekChart(context: Context, attrs: AttributeSet) :
        View(context, attrs) {
    /**
     * dataType codes; setValue, onDraw and drawPillar test the same numbers 3, 4 and 5 directly.
     */
    companion object {
        const val totalSleep = 3
        const val score = 4
        const val deepSleep = 5
    }

    private var scrWidth = 0f
    private var scrHeight = 0f
    private var ySpacing: Float = 0f
    private var xSpacing: Float = 0f
    /**
     * Horizontal position of the selection line in view pixels; after snapping it equals a column
     * centre, (i + 0.5) * xSpacing.
     */
    private var xSlider: Float = 0f
    private var isSlider: Boolean = false
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    private lateinit var mLinePath: Path
    /**
     * Grid values drawn top to bottom; a value v sits at 8 * ySpacing * (yScaleStart - v) /
     * yScaleStep, so yScaleStart maps to the top and yScaleStart - yScaleStep to the bottom of the
     * plot.
     */
    private var yData = arrayOf(10, 8, 6, 4, 2)
    private var yScaleStart = 10
    private var yScaleStep = 8
    private val data = mutableListOf<SleepChartData>()
    private var onSelectListener: ((Int, SleepChartData) -> Unit)? = null
    private var onMoveListener: ((Boolean) -> Unit)? = null
    private var anim: ValueAnimator? = null
    /**
     * Animation progress from 0 to 1; every bar and line y is multiplied by it, so nothing shows
     * until startAnimation runs.
     */
    private var mPercent: Float = 0.0f
    private var xWithEnd = 0f
    /**
     * Stays 0 in this class, which is why column centres are computed without adding it.
     */
    private var xWithStart = 0f
    private var animDuration = 500L
    private var mDownX = 0f
    private var mDownY = 0f
    private var isYear = false
    private var dataType = 0
    private var normalColor = 0
    private var emphasizeColor = 0

    init {
        normalColor = context.colorCompat(R.color.color_91bcfd)
        emphasizeColor = context.colorCompat(R.color.color_3784fb)
        initPaint()
    }


    /**
     * Takes effect on the next draw; no invalidate is issued here.
     */
    fun setColor(normal: Int, emphasize: Int): SleepWeekChart {
        normalColor = normal
        emphasizeColor = emphasize
        return this
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = context.colorCompat(R.color.color_e5e7eb)
        }
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }
        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = 12f.getSp()
            textAlign = Paint.Align.CENTER
            color = context.colorCompat(R.color.color_9ca3af)
        }
        paintPillar = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        mLinePath = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The plot spans 8 of 9 rows; the x labels sit at 8.5 rows.
        ySpacing = scrHeight / 9f
        // Leaves room on the right for the y labels drawn past xWithEnd.
        xWithEnd = scrWidth - paintText.measureText("10h") * 1.3f
        xSpacing = (xWithEnd - xWithStart) / data.size
        // Puts the slider on the centre of the last column, replacing any position set by setValue
        // before layout.
        xSlider = xSpacing * (data.size - 0.5f)


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                // Only a press within 30 px of the slider line grabs it; any other press is
                // handled as a tap or swipe on release.
                if (Math.abs(event.x - xSlider) < 30) {
                    isSlider = true
                } else {
                    isSlider = false
                }
                // Keeps a scrolling parent from taking the gesture until it proves mostly
                // vertical.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Once vertical travel exceeds horizontal travel by 100 px or more, the drag is
                // dropped and the parent may scroll.
                if (Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) < 100f) {
                    if (isSlider) {
                        xSlider = event.x
                        if (xSlider < xWithStart)
                            xSlider = xWithStart
                        if (xSlider > xWithEnd)
                            xSlider = xWithEnd
                        invalidate()

                    }
                } else {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSlider) {
                    xSlider = event.x
                    if (xSlider < xWithStart) {
                        // A release past an edge snaps to the first or last column centre, half a
                        // spacing inside.
                        xSlider = xWithStart + xSpacing / 2
                    }
                    if (xSlider > xWithEnd) {
                        xSlider = xWithEnd - xSpacing / 2
                    }
                    invalidate()
                    // Snaps to the column whose centre is within half a spacing; with xSpacing
                    // 100, a release at 260 lands on column 2 at 250.
                    for (i in data.indices) {
                        val x = (i + 0.5f) * xSpacing
                        if (Math.abs((x - xSlider)) < xSpacing / 2) {
                            xSlider = x
                            invalidate()
                        }
                    }
                } else {
                    // Travel wider than one column counts as a swipe; true means the finger moved
                    // right.
                    if (Math.abs(event.x - mDownX) > xSpacing) {
                        onMoveListener?.invoke(event.x > mDownX)
                    } else {
                        for (i in data.indices) {
                            val x = (i + 0.5f) * xSpacing
                            if (Math.abs((x - event.x)) < xSpacing / 2) {
                                xSlider = x
                                invalidate()
                            }
                        }

                    }
                }
            }
        }
        return true
    }

    /**
     * drawY must run before drawX because it clears the dash effect that drawX leaves on
     * paintLine, so gridlines and borders stay solid.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawY(canvas)
        drawGradientLine(canvas)
        if (dataType == 4) {
            drawLine(canvas)
        } else {
            drawPillar(canvas)
        }
        drawX(canvas)


    }

    private fun drawX(canvas: Canvas) {
        // The border lines are still solid here; the dash is set right after them.
        canvas.drawLine(0f, 0f, 0f, ySpacing * 8.5f, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, ySpacing * 8.5f, paintLine)

        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        paintText.textAlign = Paint.Align.CENTER
        data.map { it.date }.forEachIndexed { index, text ->
            val x = (index + 0.5f) * xSpacing
            // The label of the column under the slider is bold.
            paintText.typeface = if (Math.abs((x - xSlider)) < xSpacing / 2) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            // Drops the first five characters of the date; for year data the part after the first
            // "/" is used instead.
            var date = text.subSequence(5, text.length).toString()
            if (isYear) {
                date = text.split("/")[1]
            }
            // With 13 or more points only every sixth column gets a divider (0, 6, 12, …) and a
            // label (2, 8, 14, …), so 30 days show five labels.
            if (data.size < 13) {
                canvas.drawText(date, x, ySpacing * 8.5f, paintText)
                canvas.drawLine(
                        xSpacing * index, 0f,
                        xSpacing * index, ySpacing * 8.5f, paintLine
                )
            } else {
                if (index % 6 == 2) {
                    canvas.drawText(date, x, ySpacing * 8.5f, paintText)
                }
                if (index % 6 == 0) {
                    canvas.drawLine(
                            xSpacing * index, 0f,
                            xSpacing * index, ySpacing * 8.5f, paintLine
                    )
                }
            }


        }
    }

    private fun drawPillar(canvas: Canvas) {
        // Half-widths: the bar spans the column centre plus or minus this value.
        val pillarWidth = when (data.size) {
            7 -> 20
            12 -> 16
            else -> 8
        }
        // Corner radii for top-left, top-right, bottom-right, bottom-left; only the top corners
        // are rounded.
        val roundPillar = floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f)
        val barData = if (dataType == 3) {
            data.map { it.totalSleep }
        } else {
            data.map { it.deepSleep }
        }
        barData.forEachIndexed { index, value ->
            if (xSlider < xSpacing * index + xSpacing && xSlider > xSpacing * index) {
                paintPillar.color = emphasizeColor
                onSelectListener?.invoke(index, data[index])
            } else {
                paintPillar.color = normalColor
            }

            if (value > 0) {
                // Values are in seconds, so the axis is scaled by 3600; with scale 10/8, 25200 s
                // gives a top of (36000 - 25200) / 28800 = 0.375 of the plot height.
                val finalValue = -value
                canvas.drawRoundRect(
                        RectF(
                                xSpacing * (index + 0.5f) - pillarWidth,
                                (((yScaleStart * 3600 + finalValue).toFloat() / (yScaleStep * 3600))
                                        * (8f * ySpacing) * mPercent).coerceAtMost(8f * ySpacing * mPercent),
                                xSpacing * (index + 0.5f) + pillarWidth,
                                (8f * ySpacing) * mPercent
                        ), 8f, 8f, paintPillar
                )

                // Drawn over the round rect in the same colour, this shape squares off its bottom
                // corners.
                val path = Path()
                path.addRoundRect(
                        RectF(
                                xSpacing * (index + 0.5f) - pillarWidth,
                                (((finalValue + yScaleStart * 3600).toFloat() / (yScaleStep * 3600))
                                        * (8f * ySpacing) * mPercent).coerceAtMost(8f * ySpacing * mPercent),
                                xSpacing * (index + 0.5f) + pillarWidth,
                                (8f * ySpacing) * mPercent
                        ), roundPillar, Path.Direction.CW
                )
                canvas.drawPath(path, paintPillar)
            }
        }
    }

    private fun drawLine(canvas: Canvas) {
        mLinePath.reset()
        val dots = mutableListOf<Pair<Float, Float>>()
        data.map { it.score }.forEachIndexed { index, i ->
            val x = (index + 0.5f) * xSpacing
            // Scores are divided by 10 to fit the 2–10 axis, so 70 plots at (10 - 7) / 8 = 0.375
            // of the plot height.
            val y =
                    ((-i.toFloat() / 10 + yScaleStart) / yScaleStep) * (8f * ySpacing) * mPercent
            // Zero or negative scores are skipped, so the line joins only the positive points.
            if (i > 0) {
                if (dots.isEmpty()) {
                    mLinePath.moveTo(x, y)
                } else {
                    mLinePath.lineTo(x, y)
                }
                // Up to 31 points every positive point gets a dot; beyond that only the first and,
                // if positive, the last.
                if (dots.isEmpty() || index == (data.size - 1) || data.size <= 31) {
                    dots.add(Pair(x, y))
                }

            }
            // Exact float match, so selection is reported only when the slider sits on a snapped
            // column centre.
            if (xSlider == x) {
                onSelectListener?.invoke(index, data[index])
            }
        }
        // paintPillar is shared with drawPillar, so its style is restored to FILL after stroking
        // the line.
        paintPillar.style = Paint.Style.STROKE
        paintPillar.color = emphasizeColor
        canvas.drawPath(mLinePath, paintPillar)
        paintPillar.style = Paint.Style.FILL
        val colors = arrayOf(
                context.colorCompat(R.color.color_white),
                emphasizeColor
        )
        dots.forEach {
            LogUtils.e(it)
            // Each dot is two circles; colours swap on the selected dot so it shows white inside a
            // blue ring.
            paintPillar.color = if (xSlider == it.first) colors[0] else colors[1]
            canvas.drawCircle(it.first, it.second, 10f, paintPillar)
            paintPillar.color = if (xSlider == it.first) colors[1] else colors[0]
            canvas.drawCircle(it.first, it.second, 7f, paintPillar)
        }

    }


    private fun drawY(canvas: Canvas) {
        paintLine.pathEffect = null
        paintText.typeface = Typeface.DEFAULT
        paintText.textAlign = Paint.Align.LEFT
        yData.forEach {
            val lineStartX = xWithStart
            // Same formula as the bars without the seconds factor; with scale 10/8, the value 6
            // sits at 4 rows down.
            val lineStartY = ySpacing * 8f * (-it + yScaleStart).toFloat() / yScaleStep
            val lineEndX = xWithEnd
            val lineEndY = ySpacing * 8f * (-it + yScaleStart).toFloat() / yScaleStep
            canvas.drawLine(
                    lineStartX,
                    lineStartY,
                    lineEndX,
                    lineEndY,
                    paintLine
            )
            // Score charts show plain numbers, the others an hour unit.
            val yTextStr = if (dataType == 4) "$it" else "$it h"
            canvas.drawText(yTextStr,
                            xWithEnd + 10f,
                            ySpacing * 8f*(-it + yScaleStart).toFloat() / yScaleStep + getTextHeight(
                                    paintText, it.toString()
                            ),
                            paintText
                    )
        }
    }


    /**
     * For dataType 3 or 5 value must be non-empty, since maxOf throws on an empty list; other
     * types keep the previous y scale.
     */
    fun setValue(
            value: List<SleepChartData>,
            isYear: Boolean = false,
            dataType: Int = 0
                ): SleepWeekChart {
        this.isYear = isYear
        this.dataType = dataType
        data.clear()
        data.addAll(value)
        if (dataType == 4) {
            yData = arrayOf(10, 8, 6, 4, 2)
            yScaleStart = 10
            yScaleStep = 8
        }
        if (dataType == 3) {
            val max = value.maxOf { it.totalSleep }
            // Above 10 hours of total sleep the axis switches to 3–15 h so the tallest bar still
            // fits.
            if (max > 36000) {
                yData = arrayOf(15, 12, 9, 6, 3)
                yScaleStart = 15
                yScaleStep = 12
            } else {
                yData = arrayOf(10, 8, 6, 4, 2)
                yScaleStart = 10
                yScaleStep = 8
            }
        }
        if (dataType == 5) {
            val max = value.maxOf { it.deepSleep }
            // Deep sleep above 4 hours uses 0–8 h, otherwise 0–4 h.
            if (max > 3600 * 4) {
                yData = arrayOf(8, 6, 4, 2, 0)
                yScaleStart = 8
                yScaleStep = 8
            } else {
                yData = arrayOf(4, 3, 2, 1, 0)
                yScaleStart = 4
                yScaleStep = 4
            }
        }
        // Before layout scrWidth is 0, so onSizeChanged recomputes these with the real width.
        xWithEnd =
                scrWidth - paintText.measureText(if (dataType == 4) "10" else "10hr") * 1.3f
        xSpacing = (xWithEnd - xWithStart) / value.size

        // Leaves the slider on the last day with positive total sleep, or where it was if no day
        // qualifies.
        value.forEachIndexed { index, time ->
            if (time.totalSleep > 0) {
                xSlider = (index + 0.5f) * xSpacing
            }
        }
        return this

    }

    fun startAnimation() {

        // Each call builds a new animator, and progress runs from 0 to 1 over animDuration.
        anim =
                ValueAnimator.ofObject(
                        AngleEvaluator(), 0f, 1f
                )
        anim?.interpolator = AccelerateDecelerateInterpolator()
        anim?.addUpdateListener {
            mPercent = it.animatedValue as Float
            postInvalidate()
        }
        anim?.duration = animDuration
        anim?.start()
    }

    private fun drawGradientLine(canvas: Canvas) {
        // The gradient is anchored to xSlider, so it is rebuilt on each draw; white ends fade the
        // line out at top and bottom.
        val gradient = LinearGradient(
                xSlider,
                0f,
                xSlider,
                ySpacing * 8f,
                intArrayOf(
                        context.colorCompat(R.color.color_white),
                        context.colorCompat(R.color.color_d1d5db),
                        context.colorCompat(R.color.color_white)
                ),
                null,
                Shader.TileMode.MIRROR
        )
        paintGradientLine.shader = gradient
        try {
            // Skips drawing until onSizeChanged has set the row height.
            if (ySpacing > 0) {
                canvas.drawLine(
                        xSlider,
                        0f,
                        xSlider,
                        ySpacing * 8f,
                        paintGradientLine
                )
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Setters return the chart so calls can be chained after setValue.
     */
    fun setOnSelectListener(l: (Int, SleepChartData) -> Unit): SleepWeekChart {
        onSelectListener = l
        return this
    }

    /**
     * The callback receives true for a swipe to the right and false for one to the left.
     */
    fun setOnMoveListener(l: (Boolean) -> Unit): SleepWeekChart {
        onMoveListener = l
        return this

    }
}
