/*
 * Draws a list of BoChartData items as a chart with one equal-width slot per item. SpO2, PR, SCORE
 * and DROP data become range bars, sleep-stage durations become bars rising from the baseline, and
 * sleep quality becomes a polyline. setData stores the items and picks the Y scale (yData,
 * yScaleStart, yScaleStep) and the starting slider position, and startAnimation then drives
 * mPercent from 0 to 1 so the shapes grow in over several redraws. onDraw draws the axes first,
 * then the slider line, then the shapes, and reports the slot under the slider to
 * onSelectListener. Touches drag or tap the slider so it snaps to a slot center, and a horizontal
 * swipe wider than one slot is passed to onMoveListener instead.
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
import com.evvelor.baselib.data.bloodOxy.BoChartData
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import kotlin.math.abs
import kotlin.math.max

/**
 * 柱状/折线图表
 */
class BOChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Touch-down position, kept so later MOVE and UP events can measure how far and in which
     * direction the finger travelled.
     */
    private var mDownX = 0f
    private var mDownY = 0f

    /**
     * Height in pixels kept free below the plot in the auto-scaled layout; calculateYPos and
     * drawAutoY map values into scrHeight minus this.
     */
    private var bottomHeight = 60f
    /**
     * True only while a gesture that began within 30 px of the slider line is dragging it.
     */
    private var isSlider = false

    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    private lateinit var paintGradientLine: Paint

    private lateinit var mLinePath: Path


    /**
     * Backing list replaced wholesale by setData; its size sets the slot count and therefore
     * xSpacing.
     */
    private val data: MutableList<BoChartData> = ArrayList()

    /**
     * Axis values, highest first, drawn as grid lines; in the auto-scaled layout their min and max
     * also bound the value-to-pixel mapping.
     */
    private var yData = intArrayOf(100, 90, 80, 70)
    /**
     * Value drawn at the top (y = 0) in the fixed-scale layout.
     */
    private var yScaleStart = 70
    /**
     * Value span mapped onto 6 * ySpacing of height in the fixed-scale layout, so y = 6 * ySpacing
     * * (yScaleStart - v) / yScaleStep. With SCORE (start 10, span 10), a value of 8 lands at 1.2
     * * ySpacing.
     */
    private var yScaleStep = 30

    private var scrWidth = 0f
    private var scrHeight = 0f
    private var xSlider = 0f
    /**
     * Left edge of the plot; nothing in this class assigns it, so it stays 0.
     */
    private var xWithStart = 0f
    /**
     * Right edge of the plot; the area to its right holds the Y labels and is 1.5 times the width
     * of "1000" in the label paint.
     */
    private var xWithEnd = 0f
    /**
     * Width of one data slot. Item i occupies [i * xSpacing, (i + 1) * xSpacing] and its center is
     * at xSpacing * (i + 0.5).
     */
    private var xSpacing = 0f
    /**
     * One seventh of the view height; the fixed scale uses 6 of these for the plot and puts date
     * labels at 6.5.
     */
    private var ySpacing = 0f

    private var anim: ValueAnimator? = null
    private var animDuration = 500L
    /**
     * Animation progress from 0 to 1 that multiplies most y-coordinates. It starts at 0, so before
     * startAnimation runs those shapes collapse to the top edge.
     */
    private var mPercent = 0f

    /**
     * Receives the selected slot index as the receiver and its item as the argument; it is called
     * from the draw pass, so it fires again on every redraw, including each animation frame.
     */
    private var onSelectListener: (Int.(BoChartData) -> Unit)? = null
    /**
     * Called once per qualifying swipe: true when the finger moved right, false when it moved
     * left.
     */
    private var onMoveListener: ((Boolean) -> Unit)? = null

    private var mDataType: DataType = DataType.SPO2
    private var curSleepType: SleepType = SleepType.TOTAL

    /**
     * Selects both the axis layout in onDraw and the per-item drawing routine in drawPillarOrLine.
     */
    enum class DataType {
        SPO2,
        PR,
        SCORE,
        LOWEST_O2,
        DROP,
        SLEEP
    }

    /**
     * Only YEAR changes behavior here: it switches how the date label is cut out of the item's
     * date string.
     */
    enum class DateType {
        DAY,
        WEEK,
        MONTH,
        YEAR
    }

    private var mDateType = DateType.WEEK

    init {
        initPaint()
    }

    /**
     * Reused by drawSpo2 for single-segment bars and reset before each use.
     */
    private val path = Path()

    /**
     * Paints are created once and then mutated while drawing: paintLine gains a dash effect and
     * paintText gains typeface and alignment changes, so each draw step sets what it needs.
     */
    private fun initPaint() {

        //底部线
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeWidth = 2f
        paintLine.color = context.colorCompat(R.color.color_e5e7eb)

        //竖线渐变
        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f

        //文字
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = getSp(12f)
        paintText.color = context.colorCompat(R.color.color_9ca3af)

        //柱状图
        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true

        mLinePath = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // Derived sizes depend on both the view size and data.size, so they are recomputed here
        // after layout as well as in setData.
        ySpacing = scrHeight / 7f
        xWithEnd = scrWidth - paintText.measureText("1000") * 1.5f
        // If the view is sized after setData has run, this overwrites the xSpacing that setData
        // computed from the pre-layout xWithEnd.
        xSpacing = (xWithEnd - xWithStart) / data.size
        // Puts the slider on the center of the last slot, replacing any position setData chose
        // earlier.
        xSlider = xSpacing * (data.size - 0.5f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking the gesture while its direction is still
                // unknown; control is handed back in the MOVE branch.
                parent.requestDisallowInterceptTouchEvent(true)
                mDownX = event.x
                mDownY = event.y
                // Dragging starts only when the press lands within 30 px of the current slider
                // line; any other press is treated as a tap or a swipe.
                isSlider = abs(event.x - xSlider) < 30
            }
            MotionEvent.ACTION_MOVE -> {
                // Keeps handling the gesture unless vertical travel exceeds horizontal travel by
                // 100 px or more. In that case the slider is released and the parent may scroll.
                if (Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) < 100) {
                    if (isSlider) xSlider = event.x
                    // Clamping runs even when not dragging, so it also pulls a slider that was
                    // already out of range back into the plot.
                    if (xSlider < xWithStart) xSlider = xWithStart
                    if (xSlider > xWithEnd) xSlider = xWithEnd
                    invalidate()
                } else {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSlider) xSlider = event.x
                if (isSlider) {
                    // Releasing past an edge puts the slider half a slot inside that edge, so the
                    // snap loop below can match it to the first or last slot.
                    if (xSlider < xWithStart) xSlider = xWithStart + xSpacing / 2
                    if (xSlider > xWithEnd) xSlider = xWithEnd - xSpacing / 2
                    invalidate()
                    // Snaps to the slot whose center is within half a slot of the release point.
                    // For example, with xSpacing 100 a release at 260 snaps to 250, the center of
                    // slot 2.
                    data.forEachIndexed { index, bloodOxyData ->
                        val px = xSpacing * (index + 0.5f)
                        if (abs(px - xSlider) < xSpacing / 2) {
                            xSlider = px
                            invalidate()
                        }
                    }
                } else {
                    // A non-slider gesture that moved horizontally more than one slot width counts
                    // as a swipe; a shorter one counts as a tap that selects the slot under the
                    // finger.
                    if (abs(event.x - mDownX) > xSpacing) {
                        onMoveListener?.invoke(event.x > mDownX)
                    } else {
                        data.forEachIndexed { index, bloodOxyData ->
                            val px = xSpacing * (index + 0.5f)
                            if (abs(px - event.x) < xSpacing / 2) {
                                xSlider = px
                                invalidate()
                            }
                        }
                    }

                }
            }
        }
        // Every event is consumed so that this view receives the rest of the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // SpO2, lowest O2 and sleep quality use the auto layout, scaled between yData's min and
        // max above bottomHeight. All other types use the fixed yScaleStart/yScaleStep layout over
        // 6 * ySpacing.
        if (mDataType == DataType.LOWEST_O2 || mDataType == DataType.SPO2 || (mDataType == DataType.SLEEP && curSleepType == SleepType.QUALITY)) {
            drawAutoY(canvas)
            drawAutoX(canvas)
        } else {
            drawY(canvas)

            drawX(canvas)
        }

        // The slider line goes under the shapes, so the shapes are drawn after it and cover it.
        drawGradientLine(canvas)
        drawPillarOrLine(canvas)
    }

    private fun drawAutoX(canvas: Canvas) {
        // The two border lines are drawn before the dash effect is set and come out solid. The Y
        // pass at the start of the next onDraw clears the effect again.
        canvas.drawLine(0f, 0f, 0f, scrHeight, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, scrHeight, paintLine)
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)

        data.map { it.date }.forEachIndexed { index, s ->
            val px = xSpacing * (index + 0.5f)
            // Both branches mutate and return the same shared paintText, so txPaint is only a
            // typeface switch: bold for the slot under the slider.
            val txPaint = if (abs(px - xSlider) < xSpacing / 2) {
                paintText.apply { typeface = Typeface.DEFAULT_BOLD }
            } else {
                paintText.apply { typeface = Typeface.DEFAULT }
            }

            // Drops the first five characters of the date string. For YEAR the label is instead
            // the second "/"-separated field.
            var txDateStr = s.subSequence(5, s.length).toString()
            if (mDateType == DateType.YEAR) {
                txDateStr = s.split("/")[1]
            }
            // Up to 12 items get a label and a divider in every slot. Longer series get a divider
            // every 6th slot and a label 2 slots after each divider.
            if (data.size < 13) {
                canvas.drawText(txDateStr, px, scrHeight - 12f, txPaint)
                canvas.drawLine(xSpacing * index, 0f, xSpacing * index, scrHeight, paintLine)
            } else {
                if (index % 6 == 2) {
                    canvas.drawText(txDateStr, px, scrHeight - 12f, txPaint)
                }
                if (index % 6 == 0) {
                    canvas.drawLine(xSpacing * index, 0f, xSpacing * index, scrHeight, paintLine)
                }
            }
        }
    }

    private fun drawX(canvas: Canvas) {
        // Same labeling rules as drawAutoX, but the lines stop at 6.5 * ySpacing and labels sit on
        // that line instead of near the bottom edge.
        canvas.drawLine(0f, 0f, 0f, ySpacing * 6.5f, paintLine)
        canvas.drawLine(xWithEnd, 0f, xWithEnd, ySpacing * 6.5f, paintLine)
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)

        data.map { it.date }.forEachIndexed { index, s ->
            val px = xSpacing * (index + 0.5f)
            val txPaint = if (abs(px - xSlider) < xSpacing / 2) {
                paintText.apply { typeface = Typeface.DEFAULT_BOLD }
            } else {
                paintText.apply { typeface = Typeface.DEFAULT }
            }

            var txDateStr = s.subSequence(5, s.length).toString()
            if (mDateType == DateType.YEAR) {
                txDateStr = s.split("/")[1]
            }
            if (data.size < 13) {
                canvas.drawText(txDateStr, px, ySpacing * 6.5f, txPaint)
                canvas.drawLine(
                    xSpacing * index,
                    0f,
                    xSpacing * index,
                    ySpacing * 6.5f,
                    paintLine
                )
            } else {
                if (index % 6 == 2) {
                    canvas.drawText(txDateStr, px, ySpacing * 6.5f, txPaint)
                }
                if (index % 6 == 0) {
                    canvas.drawLine(
                        xSpacing * index,
                        0f,
                        xSpacing * index,
                        ySpacing * 6.5f,
                        paintLine
                    )
                }
            }
        }
    }

    private fun drawPillarOrLine(canvas: Canvas) {
        when (curSleepType) {
            // Sleep quality is drawn as one path over all items, so it bypasses the per-item loop;
            // drawSleepQuality does its own slider hit test.
            SleepType.QUALITY -> {
                drawSleepQuality(canvas)
            }
            else -> {
                for ((index, data) in data.withIndex()) {
                    //线条和柱状
                    val isHit = if (xSlider < xSpacing + xSpacing * index && xSlider > xSpacing * index) {
                        onSelectListener?.invoke(index, data)
                        true
                    } else {
                        false
                    }

                    when (mDataType) {
                        DataType.PR -> drawPr(data, isHit, canvas, index)
                        DataType.SPO2, DataType.LOWEST_O2 -> {
                            drawSpo2(data, isHit, canvas, index)
                        }
                        DataType.SCORE -> {
                            drawScore(data, isHit, canvas, index)
                        }
                        DataType.DROP -> {
                            drawDrop(data, isHit, canvas, index)
                        }
                        DataType.SLEEP -> {
                            drawSleep(data, isHit, canvas, index)
                        }
                    }

                }
            }
        }

    }

    /**
     * Draws a 16 px wide bar from scoreMax down to scoreMin on the fixed scale, or a dot of radius
     * 8 when the two map to the same y. Items with scoreMax 0 are skipped. For example, with the
     * 10-to-0 score scale, max 8 and min 4 give top 1.2 * ySpacing and bottom 3.6 * ySpacing.
     */
    private fun drawScore(data: BoChartData, isHit: Boolean, canvas: Canvas, index: Int) {
        LogUtils.d("drawScore ${data.scoreMax}")
        if (data.scoreMax != 0.0f) {
            paintPillar.color =
                context.colorCompat(R.color.color_3784fb)
            paintPillar.alpha = if (isHit) 255 else 180
            val left = xSpacing * (index + 0.5f) - 8f
            val top = ySpacing * 6f * ((yScaleStart - data.scoreMax) / (yScaleStep * 1f)) * mPercent
            val right = xSpacing * (index + 0.5f) + 8f
            val bottom = ySpacing * 6f * ((yScaleStart - data.scoreMin) / (yScaleStep * 1f)) * mPercent
            if (top == bottom) {
                val cx = ((left + right) / 2)
                val cy = top
                val radius = (right - left) / 2
                canvas.drawCircle(cx, cy, radius, paintPillar)
            } else {
                canvas.drawRoundRect(RectF(left, top, right, bottom), 8f, 8f, paintPillar)
            }
        }
    }

    /**
     * Same shape rules as drawScore, applied to dropMax/dropMin with the drop scale setData chose;
     * items with dropMax 0 are skipped.
     */
    private fun drawDrop(data: BoChartData, isHit: Boolean, canvas: Canvas, index: Int) {
        if (data.dropMax != 0) {
            paintPillar.color =
                context.colorCompat(R.color.color_fbae05)
            paintPillar.alpha = if (isHit) 255 else 180
            LogUtils.d("oxy_ drawDrop", "xSpacing:$xSpacing yScaleStart:$yScaleStart yScaleStep:$yScaleStep dropMax:${data.dropMax} dropMin:${data.dropMin}")
            val left = xSpacing * (index + 0.5f) - 8f
            val top = ySpacing * 6f * ((yScaleStart - data.dropMax) / (yScaleStep * 1f)) * mPercent
            val right = xSpacing * (index + 0.5f) + 8f
            val bottom = ySpacing * 6f * ((yScaleStart - data.dropMin) / (yScaleStep * 1f)) * mPercent
            val radius = (right - left)
            if (top == bottom) {
                canvas.drawCircle(((left + right) / 2), top, radius / 2, paintPillar)
            } else {
                canvas.drawRoundRect(RectF(left, top, right, bottom), 8f, 8f, paintPillar)
            }
        }
    }

    /**
     * Same shape rules as drawScore, applied to prMax/prMin with the PR scale setData built; items
     * with prMax 0 are skipped.
     */
    private fun drawPr(data: BoChartData, isHit: Boolean, canvas: Canvas, index: Int) {

        if (data.prMax != 0) {
            paintPillar.color = context.colorCompat(R.color.colorStateIndicator_06a)
            paintPillar.alpha = if (isHit) 255 else 180
            val left = xSpacing * (index + 0.5f) - 8f
            val top =
                ySpacing * 6f * ((yScaleStart - data.prMax) / yScaleStep.toFloat()) * mPercent
            val right = xSpacing * (index + 0.5f) + 8f
            val bottom =
                ySpacing * 6f * ((yScaleStart - data.prMin) / yScaleStep.toFloat()) * mPercent
            val radius = (right - left)
            if (top == bottom) {
                canvas.drawCircle(((left + right) / 2), top, radius / 2, paintPillar)
            } else {
                canvas.drawRoundRect(RectF(left, top, right, bottom), 8f, 8f, paintPillar)
            }
        }
    }

    /**
     * Connects the items whose sleepQuality is above 0, in order. Items at 0 are skipped, so the
     * line joins straight across them rather than breaking.
     */
    fun drawSleepQuality(canvas: Canvas) {
        mLinePath.reset()
        data class Info(val x: Float, val y: Float)

        val points = mutableListOf<Info>()
        var isFirstLine = true
        data.forEachIndexed { index, sleep ->
            val x = xSpacing * (index + 0.5f)
            val y = calculateYPos(sleep.sleepQuality)
            if (sleep.sleepQuality > 0) {
                if (isFirstLine) {
                    mLinePath.moveTo(x, y)
                } else {
                    mLinePath.lineTo(x, y)
                }
                // A marker is drawn on every plotted point when there are at most 31 items.
                // Otherwise only the first plotted point gets one, plus the last item if it is
                // plotted.
                if (isFirstLine || index == data.size - 1 || data.size <= 31)
                    points.add(Info(x, y))
                isFirstLine = false
            }

            if (xSlider < xSpacing + xSpacing * index && xSlider > xSpacing * index) {
                onSelectListener?.invoke(index, sleep)
            }
        }
        // The style is set back to FILL after the path, since the marker circles below need it
        // filled.
        paintPillar.style = Paint.Style.STROKE
        val linearColor = context.colorCompat(R.color.color_3784fb)
        paintPillar.color = linearColor
        canvas.drawPath(mLinePath, paintPillar)


        paintPillar.style = Paint.Style.FILL

        val colors = arrayOf(context.colorCompat(R.color.color_white), linearColor)
        points.forEach {
            // Markers are two concentric circles of radius 10 and 7 with colors swapped for the
            // selected point. Exact float equality works because touch-up and setData snap xSlider
            // with the same xSpacing * (index + 0.5) expression used here.
            paintPillar.color = if (xSlider == it.x) colors[0] else colors[1]
            canvas.drawCircle(it.x, it.y, 10f, paintPillar)
            paintPillar.color = if (xSlider == it.x) colors[1] else colors[0]
            canvas.drawCircle(it.x, it.y, 7f, paintPillar)
        }


    }

    /**
     * Durations are compared against a scale given in hours, so the scale values are multiplied by
     * 3600; this treats durations as seconds. With the 10-to-0 sleep scale, 7 h (25200) gives a
     * top of 6 * ySpacing * (36000 - 25200) / 36000 = 1.8 * ySpacing.
     */
    private fun drawSleep(data: BoChartData, isHit: Boolean, canvas: Canvas, index: Int) {
        val maxY = yData.max()
        val duration = when (curSleepType) {
            SleepType.TOTAL -> data.sleepDuration
            SleepType.QUALITY -> 0
            SleepType.AWAKE -> data.awakeDuration
            SleepType.LIGHT -> data.lightDuration
            SleepType.DEEP -> data.deepDuration
        }
        // The bar value is at least the largest yData entry (10 with the sleep scale), so even a
        // tiny duration draws a bar that height in seconds.
        val max = maxOf(maxY, duration)
        paintPillar.color = context.colorCompat(R.color.color_3784fb)
        paintPillar.alpha = if (isHit) 255 else 180

        // Bar half-width depends on the slot count: 20 px for 7 items, 16 px for 12, and 8 px
        // otherwise.
        val dx = when (this.data.size) {
            7 -> 20
            12 -> 16
            else -> 8

        }
        // Radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded.
        val radius = floatArrayOf(8f,8f,8f,8f,0f,0f,0f,0f)

        val leftValue = -max
        var left = xSpacing * (index + 0.5f) - dx
        var top = ySpacing * 6f * ((yScaleStart *3600+ leftValue) / (yScaleStep * 3600f)) * mPercent
        var right = xSpacing * (index + 0.5f) + dx
        // The bottom is the value-0 baseline at 6 * ySpacing, scaled by mPercent like the top.
        var bottom = ySpacing * 6f * mPercent


        val rectf = RectF(left, top, right, bottom)
        canvas.drawRoundRect(rectf, 8f, 8f, paintPillar)


        // Redraws the same rectangle with only the top corners rounded, covering the fully rounded
        // one so its bottom corners come out square.
        val path = Path()
        left = xSpacing * (index + 0.5f) - dx
        top = ySpacing * 6f * ((leftValue + yScaleStart * 3600) / (yScaleStep * 3600f)) * mPercent
        right = xSpacing * (index + 0.5f) + dx
        bottom = ySpacing * 6f * mPercent
        val rectf2 = RectF(left, top, right, bottom)
        path.addRoundRect(rectf2, radius, Path.Direction.CW)
        canvas.drawPath(path, paintPillar)
    }

    /**
     * Maps a value linearly from yData's range onto the auto-layout plot height: max goes to 0 and
     * min to scrHeight - bottomHeight. With yData 100..70, a value of 85 gives (scrHeight - 60) *
     * 0.5 * mPercent. Values above max pin to 0 without mPercent, and values below min pin to the
     * bottom.
     */
    private fun calculateYPos(value: Int): Float {
        val minY = yData.min()
        val maxY = yData.max()

        return when {
            value < minY -> (scrHeight - bottomHeight) * mPercent  // 设置在最底部
            value > maxY -> 0f                                     // 设置在最顶部
            else -> {
                val percentage = (value - minY).toFloat() / (maxY - minY)
                (scrHeight - bottomHeight) * (1 - percentage) * mPercent  // 计算相对位置
            }
        }
    }

    private fun drawSpo2(data: BoChartData, isHit: Boolean, canvas: Canvas, index: Int) {
        LogUtils.d("drawSpo2 data $data")
        LogUtils.d("drawSpo2 mDataType $mDataType")
        // Clears every setting left by earlier shapes, including stroke style and alpha, before
        // this item sets its own color.
        paintPillar.reset()



        var mMax = 0
        var mMin = 0
        when (mDataType) {
            DataType.SPO2 -> {
                if (data.spo2Max == 0) return
                mMax = data.spo2Max
                mMin = data.spo2Min
            }

            DataType.LOWEST_O2 -> {
                if (data.lowestMax == 0) return
                mMax = data.lowestMax
                mMin = data.lowestMin
            }

            else -> return
        }

        LogUtils.d("drawSpo2 mDataType $mDataType")
        paintPillar.alpha = if (isHit) 255 else 180

        val top = calculateYPos(mMax)
        val bottom = calculateYPos(mMin)
        val left = xSpacing * (index + 0.5f) - 8f
        val right = xSpacing * (index + 0.5f) + 8f


        // A single value is drawn as a dot of radius 8 colored by band: at least 95, at least 70,
        // or lower.
        if (mMax == mMin) {
            // 同一个值的话，需要根据大小判断颜色
            val color = when {
                mMax >= 95 -> context.colorCompat(R.color.color_5fd788)
                mMax >= 70 -> context.colorCompat(R.color.colorStateIndicator_06a)
                else -> context.colorCompat(R.color.colorStateIndicator_07)
            }
            paintPillar.color = color
            paintPillar.alpha = if (isHit) 255 else 180
            // Above 90 the dot's center is raised 8 px, so the dot sits wholly above the value's y
            // instead of centered on it.
            if (mMax > 90) {
                //绘制90以上 半圆在下面
                canvas.drawCircle(
                    (left + right) / 2,
                    top - 8,
                    8f,
                    paintPillar
                )
            } else {
                canvas.drawCircle(((left + right) / 2), top, 8f, paintPillar)

            }
            return
        }

        // 判断是否绘制单个矩形
        val drawSingleRect = when {

            // A plain bar is used when both ends fall in the same band. In the lowest band the
            // minimum must also be at least the smallest axis value, since anything lower is
            // pinned to the bottom.
            mMax >= 95 && mMin >= 95 -> true
            mMax < 95 && mMin >= 70 -> true
            mMax < 70 && mMin >= yData.min() -> true
            else -> false
        }
        path.reset()
        if (drawSingleRect) {
            // 单个矩形绘制逻辑
            val color = when {
                mMax >= 95 -> context.colorCompat(R.color.color_5fd788)
                mMin >= 70 -> context.colorCompat(R.color.colorStateIndicator_06a)
                else -> context.colorCompat(R.color.colorStateIndicator_07)
            }
            paintPillar.color = color
            paintPillar.alpha = if (isHit) 255 else 180
            path.addRoundRect(RectF(left, top, right, bottom), 8f, 8f, Path.Direction.CW)
            canvas.drawPath(path, paintPillar)
        } else {
            // 多个矩形拼接
            // 创建一个列表来存储矩形信息
            data class RectInfo(
                val colorRes: Int,
                val roundCorners: Boolean,
                val bottomCorners: Boolean,
                val top: Float,
                val bottom: Float
            )

            val rects = mutableListOf<RectInfo>()

            // 确定各段及其属性的逻辑
            if (mMax >= 95) {
                // 绿色段 (95-max)
                rects.add(
                    RectInfo(
                        colorRes = R.color.color_5fd788,
                        roundCorners = true,
                        bottomCorners = mMin >= 95,
                        top = top,
                        bottom = calculateYPos(max(mMin, 95))
                    )
                )

                if (mMin < 95) {
                    // 黄色段 (70-95)
                    rects.add(
                        RectInfo(
                            colorRes = R.color.colorStateIndicator_06a,
                            roundCorners = false,
                            bottomCorners = mMin >= 70,
                            top = calculateYPos(95),
                            bottom = calculateYPos(max(mMin, 70))
                        )
                    )

                    if (mMin < 70) {
                        // 红色段 (min-70)
                        rects.add(
                            RectInfo(
                                colorRes = R.color.colorStateIndicator_07,
                                roundCorners = false,
                                bottomCorners = true,
                                top = calculateYPos(70),
                                bottom = bottom
                            )
                        )
                    }
                }
            } else if (mMax >= 70) {
                // 黄色段 (70-max)
                rects.add(
                    RectInfo(
                        colorRes = R.color.colorStateIndicator_06a,
                        roundCorners = true,
                        bottomCorners = mMin >= 70,
                        top = top,
                        bottom = calculateYPos(max(mMin, 70))
                    )
                )

                // The lower piece is added only when the minimum is on the axis. A smaller minimum
                // leaves the bar ending at 70.
                if (yData.min() <= mMin && mMin < 70) {
                    // 红色段 (min-70)
                    rects.add(
                        RectInfo(
                            colorRes = R.color.colorStateIndicator_07,
                            roundCorners = false,
                            bottomCorners = true,
                            top = calculateYPos(70),
                            bottom = bottom
                        )
                    )
                }
            } else {
                // 红色段 (min-max)
                rects.add(
                    RectInfo(
                        colorRes = R.color.colorStateIndicator_07,
                        roundCorners = true,
                        bottomCorners = true,
                        top = top,
                        bottom = bottom
                    )
                )
            }

            // 绘制所有矩形
            rects.forEachIndexed { i, rectInfo ->
                LogUtils.d("index = $i ")
                // Only the first piece may round its top corners and only the last piece its
                // bottom corners, so the pieces join flush into one bar.
                val isTop = i == 0
                val isBottom = i == rects.lastIndex

                val path = Path()
                path.addRoundRect(
                    RectF(left, rectInfo.top, right, rectInfo.bottom),
                    floatArrayOf(
                        if (rectInfo.roundCorners && isTop) 8f else 0f,
                        if (rectInfo.roundCorners && isTop) 8f else 0f,
                        if (rectInfo.roundCorners && isTop) 8f else 0f,
                        if (rectInfo.roundCorners && isTop) 8f else 0f,
                        if (rectInfo.bottomCorners && isBottom) 8f else 0f,
                        if (rectInfo.bottomCorners && isBottom) 8f else 0f,
                        if (rectInfo.bottomCorners && isBottom) 8f else 0f,
                        if (rectInfo.bottomCorners && isBottom) 8f else 0f
                    ),
                    Path.Direction.CW
                )
                paintPillar.color = context.colorCompat(rectInfo.colorRes)
                paintPillar.alpha = if (isHit) 255 else 180
                canvas.drawPath(path, paintPillar)
            }
        }


    }


    /**
     * Clears the dash effect the previous X pass left on paintLine, so grid lines are solid. The
     * lines use the fixed mapping without mPercent, so the axes do not animate.
     */
    private fun drawY(canvas: Canvas) {
        paintLine.pathEffect = null
        paintText.typeface = Typeface.DEFAULT
        paintText.textAlign = Paint.Align.LEFT
        yData.forEach {
            canvas.drawLine(
                0f,
                ySpacing * 6f * ((-it + yScaleStart) / yScaleStep.toFloat()),
                xWithEnd,
                ySpacing * 6f * ((yScaleStart + -it) / yScaleStep.toFloat()),
                paintLine
            )
            // Sleep durations are labeled in hours with an "h" suffix. The offset from
            // getTextHeight is measured on the bare number, not on the suffixed text.
            val txValue = if (mDataType == DataType.SLEEP && curSleepType != SleepType.QUALITY) {
                "${it}h"
            } else {
                it.toString()
            }
            canvas.drawText(
                txValue,
                xWithEnd + 10f,
                (ySpacing * 6f * ((-it + yScaleStart) / yScaleStep.toFloat())) + getTextHeight(
                    paintText,
                    it.toString()
                ),
                paintText
            )
        }
        // Center alignment is restored so the X pass that follows centers date labels on their
        // slot.
        paintText.textAlign = Paint.Align.CENTER
    }

    /**
     * Grid lines and labels use the same linear mapping as calculateYPos but without mPercent.
     * Uneven values are spaced by value: with yData 100, 80, 60, 0, the 60 line sits at 40% of the
     * plot height from the top.
     */
    private fun drawAutoY(canvas: Canvas) {
        paintLine.pathEffect = null
        paintText.typeface = Typeface.DEFAULT
        paintText.textAlign = Paint.Align.LEFT


        val yMin = yData.min()
        val yMax = yData.max()
        val delta = yMax - yMin

        yData.forEach { value ->
            // 根据值计算其在高度范围中的位置
            val y = if (delta == 0) {
                (scrHeight - bottomHeight) * 0.5f // 当 delta 为 0 时，所有值都相同，直接放在中间
            } else {
                // 按线性比例计算位置
                (scrHeight - bottomHeight) * (1 - (value - yMin).toFloat() / (delta))
            }

            canvas.drawLine(0f, y, xWithEnd, y, paintLine)

            val valueStr = value.toString()
            val textWidth = paintText.measureText(valueStr)
            canvas.drawText(
                valueStr,
                xWithEnd + 10f,
                y + getTextHeight(paintText, valueStr),
                paintText
            )
        }

        paintText.textAlign = Paint.Align.CENTER

    }


    /**
     * Replaces the data, picks the Y scale for the data type and returns this for chaining.
     * startAnimation must follow for the shapes to grow in, since mPercent is not reset here.
     */
    fun setData(
        value: List<BoChartData>,
        dateType: DateType,
        dataType: DataType,
        spo2YData: IntArray?,
        sleepType: SleepType
    ): BOChart {
        this.curSleepType = sleepType
        mDateType = dateType
        mDataType = dataType
        data.clear()
        data.addAll(value)
        // Before the first layout xWithEnd is 0, so this value is provisional until onSizeChanged
        // recomputes it.
        xSpacing = (xWithEnd - xWithStart) / value.size
        //计算关键点位置
        value.forEachIndexed { index, bloodOxyData ->
            if (bloodOxyData.spo2Max > 0) {
                xSlider = xSpacing * (index + 0.5f)
            }
        }
        when (dataType) {
            DataType.SPO2, DataType.LOWEST_O2 -> {
                if (spo2YData != null) {
                    // Caller-supplied SpO2 axis values are ordered highest first with duplicates
                    // removed; yScaleStart and yScaleStep are left as they were, since the auto
                    // layout does not read them.
                    yData = spo2YData.sortedDescending().distinct().toIntArray()
                } else {
                    yData = intArrayOf(100, 90, 80, 70)
                }
            }

            DataType.PR -> {
                yData = intArrayOf(150, 120, 90, 60, 30)
                // maxOf throws on an empty list, so PR data must contain at least one item.
                val maxPr = value.maxOf { it.prMax }
                // 算出单段跨度
                var maxValue = maxPr / 10 + 1
                if (maxValue < 4) {
                    maxValue = 4
                }
                // This local shadows the value parameter and holds the per-line step in tens.
                var value = maxValue / (yData.size - 1)
                if (maxValue % (yData.size - 1) != 0) {
                    value += 1
                }

                yScaleStep = value * 10
                for (i in yData.indices) {
                    yData[i] = yScaleStep * i
                }
                yData = yData.reversedArray()
                yScaleStart = yData.first()
                yScaleStep = yScaleStart - yData.last()

            }

            DataType.SCORE -> {
                yData = intArrayOf(10, 8, 6, 4, 2, 0)
                yScaleStart = 10
                yScaleStep = 10
            }

            DataType.DROP -> {
                yData = intArrayOf(50, 40, 30, 20, 10, 0)
                yScaleStart = 50
                yScaleStep = 50
                var tempMax = 0
                value.forEach { tempMax = max(it.dropMax, tempMax) }
                LogUtils.d("oxy_ drop tempMax:$tempMax")
                if (tempMax > 50) {
                    // Rounds the maximum up to the next multiple of 10 and fills the top five
                    // labels with integer steps of a fifth. For example, 73 gives 80, 64, 48, 32,
                    // 16, and the sixth label stays 0.
                    yScaleStart = (tempMax / 10 + 1) * 10
                    val step = yScaleStart / 5
                    for (i in 0 until 5) {
                        yData[i] = yScaleStart - i * step
                        LogUtils.d("oxy_ drop yData[$i]:${yData[i]}")
                    }
                    yScaleStep = yScaleStart
                }
            }

            DataType.SLEEP -> {
                when (curSleepType) {
                    SleepType.QUALITY -> {
                        // Sleep quality uses the auto layout, so only yData changes; the scale
                        // runs from 0 to 100.
                        yData = intArrayOf(100, 80, 60, 0)
                    }

                    else -> {
                        yData = intArrayOf(10, 8, 6, 4, 2, 0)
                        yScaleStart = 10
                        yScaleStep = 10
                    }
                }

            }
        }
        return this
    }


    fun startAnimation() {
        // Each call builds and starts a new animator from 0 to 1 that writes mPercent and requests
        // a redraw on every frame.
        anim = ValueAnimator.ofObject(AngleEvaluator(), 0f, 1f)
        anim?.interpolator = AccelerateDecelerateInterpolator()
        anim?.addUpdateListener { animation ->
            mPercent = animation
                .animatedValue as Float
            postInvalidate()
        }
        anim?.duration = animDuration
        anim?.start()
    }


    /**
     * Draws the slider as a vertical line from the top edge to 6 * ySpacing whose color fades from
     * white to gray and back to white. It is skipped while ySpacing is still 0, before layout.
     */
    private fun drawGradientLine(canvas: Canvas) {
        val x0 = xSlider
        val y0 = ySpacing * 6f
        val colors = intArrayOf(
            context.colorCompat(R.color.color_white),
            context.colorCompat(R.color.color_d1d5db),
            context.colorCompat(R.color.color_white)
        )
        val shader: Shader = LinearGradient(
            x0, 0f, x0, y0, colors, null, Shader.TileMode.MIRROR
        )
        paintGradientLine.shader = shader
        try {
            if (ySpacing > 0)
                canvas.drawLine(xSlider, 0f, xSlider, ySpacing * 6f, paintGradientLine)
        } catch (e: Exception) {
        }
    }

    /**
     * The listener's Int receiver is the selected slot index. Returns this for chaining.
     */
    fun setOnSelectListener(l: Int.(BoChartData) -> Unit): BOChart {
        this.onSelectListener = l
        return this
    }

    fun setOnMoveListener(l: ((Boolean) -> Unit)): BOChart {
        this.onMoveListener = l
        return this
    }

    /**
     * QUALITY switches drawing to a polyline; each of the other values picks which duration field
     * drawSleep plots.
     */
    enum class SleepType {
        TOTAL,
        DEEP,
        LIGHT,
        AWAKE,
        QUALITY
    }
}
