/*
 * Draws an activity chart for one measurement. Integer levels are plotted from 10 at the top to 0
 * at the bottom as an orange polyline over a gradient-filled area, with grid lines labelled quiet,
 * wriggling and active, and HH:mm times at both ends of the x axis. setValue supplies the start
 * time, the duration in seconds and the samples, onSizeChanged turns the view width into point
 * spacing, and onDraw runs drawLine, drawY and drawX in that order. With the slider line shown or
 * in sleep mode, touch drags a vertical marker; otherwise a pinch zooms and, once zoomed, a drag
 * pans. Zoom, pan and marker changes go out through listeners whose arguments match setScale,
 * setXMove and setXSlider.
 */
package com.evvelor.baselib.view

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
import android.view.ScaleGestureDetector
import android.view.View

import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.sp
import com.evvelor.common.util.kt.toDateString

import kotlin.math.abs

/**
 * The view is its own scale listener: onScaleBegin arms the anchor search, onScale does the zoom,
 * and onScaleEnd does nothing.
 */
class BoDetailSportChart : View, ScaleGestureDetector.OnScaleGestureListener {
    //y轴坐标
    private var yData = arrayOf(10f, 6f, 4f, 0f)

    //y轴坐标起点
    private var yScaleStart = 10

    //y轴坐标步长
    private var yScaleStep = 10
    /**
     * Samples, filled only by the first setValue call that finds the list empty.
     */
    private val data = mutableListOf<Int>()

    /**
     * Size in pixels of the y labels and the x-axis times, from pr_text_size, default 20.
     */
    private var textSize = 20f

    /**
     * From pr_is_sleep; when true, every touch goes to the slider branch and the first ACTION_DOWN
     * turns the marker on.
     */
    private var isSleep = false
    private var scrWidth = 0f
    private var scrHeight = 0f
    /**
     * Index range of the visible points, recomputed by drawLine on each frame and read by drawX to
     * label a zoomed window.
     */
    private var startTimeIndex = 0
    private var endTimeIndex = 0

    //x轴数据点间距
    private var xSpacing = 0f

    //y轴间距
    private var ySpacing = 0f
    /**
     * Marker x in view pixels; touch clamps it to 0..scrWidth.
     */
    private var xSlider = 0f
    /**
     * Right end of the content before xMove is added; it equals scrWidth at scale 1 and scrWidth *
     * scale + xWithStart when zoomed.
     */
    private var xWithEnd = 0f
    /**
     * Pan offset added to every point's x; the touch handler and updateMove keep the content
     * covering the view.
     */
    private var xMove = 0f
    /**
     * Pan offset at the end of the previous drag, so each new drag continues from it.
     */
    private var xPreMove = 0f
    /**
     * Pan needs mDownX > 0; a pinch resets it to 0, which blocks panning until the next
     * ACTION_DOWN.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Sample under the marker, set in drawLine and shown as a level word in the tooltip.
     */
    private var moveValue = 0

    //测量开始时间
    private var measureTime = 0L

    //测量时长
    private var measureDuration = 0

    //移动线时间点
    private var moveTime = 0L
    private var paintLine: Paint? = null
    private var paintGradientLine: Paint? = null
    private var paintText: Paint? = null
    private var paintPillar: Paint? = null
    private var onSelectListener: ((Float) -> Unit)? = null
    private var isShowLine = false
    private var mShadowPath: Path? = null
    private var mLinePath: Path? = null


    private var mVibrationPath: Path? = null
    /**
     * x of the first data point before xMove; zooming makes it zero or negative.
     */
    private var xWithStart = 0f
    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    private var isScaleStart = false

    private var isSlider = false
    /**
     * Scale after the last applied zoom step; each pinch event multiplies it by the detector's
     * scaleFactor.
     */
    private var preScale = 0f
    /**
     * Index of the point anchored near the pinch focus, found once per gesture.
     */
    private var centerIndex = 0
    private var curScale = 0f
    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null
    private var onXMoveListener: ((Float, Float) -> Unit)? = null

    /**
     * Reads pr_text_size and pr_is_sleep from the BoDetailPrChart styleable and recycles the array
     * before building paths, paints and the gesture detector.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BoDetailPrChart)
        textSize = ta.getDimension(R.styleable.BoDetailPrChart_pr_text_size, 20f)
        isSleep = ta.getBoolean(R.styleable.BoDetailPrChart_pr_is_sleep, false)
        ta.recycle()
        // Software rendering is used so the shadow that setShadowLayer puts on the tooltip's
        // rounded rectangle is drawn; hardware acceleration supports paint shadows on shapes only
        // on newer API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mShadowPath = Path()
        mLinePath = Path()
        mVibrationPath = Path()
        initPaint()
        mScaleGestureDetector = ScaleGestureDetector(context, this)

        isSlider = true
        // Both scales start at 1, meaning unzoomed, so the first pinch multiplies from 1.
        preScale = 1f
        curScale = 1f
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            isAntiAlias = true
        }
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintGradientLine?.apply {
            strokeWidth = 2f
            color = context.colorCompat(R.color.color_6604040f)
            // The marker line is dashed: 10 px drawn, 10 px gap, with the pattern shifted by 5.
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }
        paintText = Paint().apply {
            isAntiAlias = true
        }
        paintText?.apply {
            strokeWidth = 1f
        }
        paintPillar = Paint().apply {
            style = Paint.Style.FILL
        }
        paintPillar?.apply {
            isAntiAlias = true
        }
    }

    /**
     * The plot uses six of eight height bands, and the x times sit at 6.5 bands. The spacing
     * spreads all points across the width; for example, width 1000 with 101 samples gives xSpacing
     * 10 and places the marker on the last point at x 1000.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        ySpacing = scrHeight / 8

        xWithEnd = scrWidth
        xSpacing = xWithEnd / (data.size - 1)
        xSlider = xSpacing * (data.size - 1)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Slider mode takes precedence over zoom and pan, so a chart showing the marker cannot be
        // pinched.
        if (isShowLine || isSleep) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true

                    // Keeps a scrolling parent from taking the drag, until a mostly vertical move
                    // hands it back.
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (!isShowLine && isSleep) {
                        isShowLine = true
                        postInvalidate()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }
                    invalidate()
                    // 松手时吸附到最近的数据点
                    for (i in data.indices) {
                        // Snap to a point within half a spacing. Points are a full spacing apart,
                        // so at most one point matches, and a release exactly midway between two
                        // points leaves the marker where it is.
                        val pointX = xWithStart + xSpacing * i + xMove
                        if (abs(pointX - xSlider) < xSpacing / 2) {
                            xSlider = pointX
                            invalidate()
                        }
                    }
                    onSelectListener?.invoke(xSlider)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A move counts as horizontal unless vertical travel exceeds horizontal by 100
                    // px or more; for example, dx 20 and dy 110 gives 90, which still moves the
                    // marker.
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0f
                        }
                        if (xSlider > scrWidth) {
                            xSlider = scrWidth
                        }
                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {

                }
            }



        } else {

            // When the detector's return value equals isInProgress, for instance both true
            // mid-pinch, the event is consumed and the down point is cleared, so the fingers
            // lifting from a pinch do not start a pan.
            if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {
                mDownX = 0f
                mDownY = 0f
                return true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Stores the offset so the next drag adds to it instead of jumping back.
                    xPreMove = xMove
                }
                MotionEvent.ACTION_MOVE -> {
                    // Panning works only when zoomed, and only after a down point has been
                    // recorded.
                    if (mDownX > 0 && curScale > 1 && abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xMove = event.x - mDownX + xPreMove
                        // The first point may not move right of x 0.
                        if (xMove > 0 - xWithStart) {
                            xMove = -xWithStart
                        }
                        // The last point may not move left of the right edge. For example, with
                        // xWithStart 0, xSpacing 20, 101 points and width 1000, xMove is held at
                        // -1000 or above.
                        if (xWithStart + xSpacing * (data.size - 1) + xMove < scrWidth) {
                            xMove = -(xWithStart + xSpacing * (data.size - 1)) + scrWidth
                        }
                        invalidate()
                        onXMoveListener?.invoke(xMove, xPreMove)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                else -> {

                }
            }

        }


        // Every event is claimed, so this view keeps receiving the rest of each gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawLine must run first because it computes the visible indices and the marker's point.
        // drawY then sets the thin grey line and label paints that drawX reuses.
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)

    }

    /**
     * 绘制x轴刻度值
     *
     * @param canvas
     */
    private fun drawX(canvas: Canvas) {
        // With no zoom or a full window, the labels show the measurement start and its end, start
        // + duration.
        var start = measureTime.toDateString("HH:mm", context)
        var end = (measureTime + measureDuration * 1000).toDateString("HH:mm", context)
        if (startTimeIndex > 0 || endTimeIndex < data.size - 1) {

            if (curScale > 1) {
                // Times come from each index's share of the sample count. For example, a 3600 s
                // measurement with 360 samples and startTimeIndex 90 gives start + 900000 ms,
                // which is 15 minutes in.
                start =
                    (measureTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt()).toDateString(
                        "HH:mm",
                        context
                    )
                end =
                    (measureTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt()).toDateString(
                        "HH:mm",
                        context
                    )
            }
        }

        // Times sit half a band below the plot's bottom line at 6 bands, left-aligned at 0 and
        // right-aligned to the width.
        canvas.drawText(start, 0f, ySpacing * 6.5f, paintText!!)
        canvas.drawText(
            end,
            scrWidth - paintText!!.measureText(end),
            ySpacing * 6.5f,
            paintText!!
        )
        canvas.drawLine(0f, 0f, 0f, ySpacing * 6.5f, paintLine!!)
        canvas.drawLine(scrWidth, 0f, scrWidth, ySpacing * 6.5f, paintLine!!)

        paintPillar!!.shader = null
        paintPillar!!.color = context.colorCompat(R.color.color_white)

        canvas.drawRect(0f, 0f, -1f, ySpacing * 6.5f, paintPillar!!)
        canvas.drawRect(scrWidth, 0f, scrWidth, ySpacing * 6.5f, paintPillar!!)
    }

    /**
     * 绘制数据线段
     *
     * @param canvas
     */
    private fun drawLine(canvas: Canvas) {
        mShadowPath!!.reset()
        mLinePath!!.reset()
        var x = 0f
        var startLine = true


        // If no point lies under the marker, the tooltip is anchored at half the plot height.
        var moveY = 3f * ySpacing
        for (i in data.indices) {
            x = xWithStart + i * xSpacing + xMove
            // Only on-screen points update the indices. The last visible point closer than one
            // spacing to either edge wins.
            if (x in 0f..scrWidth) {
                if (x < xSpacing) {
                    startTimeIndex = i
                }
                if (abs(x - scrWidth) <= xSpacing) {
                    endTimeIndex = i
                }
            }

            // Maps a sample to depth below the top. For example, 4 gives min(10 - 4, 10) = 6, so y
            // = 0.6 * 6 * ySpacing; a sample of 10 lands at y 0.
            val value = Math.min(yData[0] - data[i], yScaleStep.toFloat())
            val y = ySpacing * (value / yScaleStep) * 6f
            // Also stores the time of the sample under the marker. For example, 3600 s, 360
            // samples and i 180 give measureTime + 1800000 ms.
            if (x == xSlider || abs(x - xSlider) < xSpacing / 2) {
                moveValue = data[i]
                moveTime =
                    measureTime + (measureDuration.toFloat() / data.size * i * 1000).toInt()
                moveY = y
            }
            // Samples outside 0..10 are skipped, and the line and fill join the nearest plotted
            // neighbours across the gap.
            if (data[i].toFloat() in yData.min()..yData.max()) {
                when (startLine) {
                    true -> {
                        mShadowPath?.moveTo(x, ySpacing * 6f)
                        mShadowPath?.lineTo(x, y + 2)

                        mLinePath?.moveTo(x, y)
                        startLine = false
                    }

                    false -> {
                        mLinePath?.lineTo(x, y)
                        mShadowPath!!.lineTo(x, y + 2)
                    }
                }

            }
        }
        paintLine!!.style = Paint.Style.STROKE
        // The fill closes down to the bottom line at the last loop x, which is capped at xWithEnd.
        mShadowPath!!.lineTo(if (x < xWithEnd) x else xWithEnd, ySpacing * 6f)
        mShadowPath!!.close()
        var shader: Shader

        // Top of the gradient is the highest sample's y; for example, a max of 8 puts it at 0.2 *
        // 6 * ySpacing. With no data it falls back to 0.
        var maxY =
            (yScaleStart - (data.maxOrNull() ?: yScaleStart)) * 1f / yScaleStep * ySpacing
        shader = LinearGradient(
            0f, maxY * 6f * 1f, 0f, ySpacing * 6f,
            intArrayOf(
                context.colorCompat(R.color.color_1afbae05),
                context.colorCompat(R.color.color_white)
            ),
            null,
            Shader.TileMode.MIRROR
        )
        paintPillar!!.shader = shader
        canvas.drawPath(mShadowPath!!, paintPillar!!)

        //数据连线
        paintLine!!.color = context.getColor(R.color.color_ff8c39)
        paintLine!!.strokeWidth = 6f
        paintLine!!.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath!!, paintLine!!)

        paintLine!!.shader = null

        //绘制移动数据线
        if (isShowLine) {
            val text = moveTime.toDateString("HH:mm:ss", context)
            canvas.drawLine(xSlider, 0f, xSlider, ySpacing * 6f, paintGradientLine!!)
            // The width is measured before the tooltip sets its own text sizes, so it uses the
            // size paintText still carries from drawY.
            val rectWidth = paintText!!.measureText(text) * 1.3f

            paintPillar!!.shader = null

            var rectLeft = xSlider + 10f
            var textLeft = xSlider + 30f
            // The tooltip sits right of the marker and flips to its left when it would cross the
            // right edge.
            if (rectLeft + rectWidth > scrWidth) {
                rectLeft = xSlider - 10f - rectWidth
                textLeft = xSlider + 15f - rectWidth
            }
            paintPillar!!.color = context.colorCompat(R.color.color_white)
            paintPillar!!.setShadowLayer(
                10f, 0f, 0f, context.colorCompat(R.color.checked_false)
            )
            // The box is two bands tall and ends at the point's y, so it sits above the
            // highlighted point.
            val rect = RectF(
                rectLeft, moveY - 2 * ySpacing, rectLeft + rectWidth, moveY
            )
            canvas.drawRoundRect(rect, 10f, 10f, paintPillar!!)
            paintPillar!!.clearShadowLayer()

            paintPillar!!.color = context.colorCompat(R.color.color_fbae05)
            canvas.drawCircle(xSlider, moveY, 10f, paintPillar!!)
            paintPillar!!.color = context.colorCompat(R.color.color_ffffff)
            canvas.drawCircle(xSlider, moveY, 5f, paintPillar!!)

            paintText!!.color = context.colorCompat(R.color.color_111827)
            paintText!!.textAlign = Paint.Align.LEFT
            paintText!!.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText!!.textSize = 18f.sp
            val textHeight = getTextHeight(paintText!!, "/min")
            var textTop = moveY - 1.8f * textHeight
            // Near the top edge, the text is pushed down to two text heights.
            if (textTop - textHeight / 2 < 10) {
                textTop = 2 * textHeight.toFloat()
            }

            // The level word appears only for samples in 0..10, so getDisplayString's "--" branch
            // is not reached from here.
            if (moveValue.toFloat() in yData.min()..yData.max()) {
                canvas.drawText(getDisplayString(moveValue), textLeft, textTop, paintText!!)
            }
            paintText!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText!!.textSize = 12f.sp
            canvas.drawText(text, textLeft, textTop + 1.5f * textHeight, paintText!!)
        }
        paintLine!!.style = Paint.Style.STROKE
    }

    /**
     * Maps 0..3, 4..6 and 7..10 to the quiet, wriggling and active strings, and any other value to
     * "--".
     */
    private fun getDisplayString(value: Int): String {
        return when (value) {
            in 0..3 -> context.getString(com.evvelor.common.R.string.quiet)
            in 4..6 -> context.getString(com.evvelor.common.R.string.wriggling)
            in 7..10 -> context.getString(com.evvelor.common.R.string.active)
            else -> "--"
        }
    }

    /**
     * 显示y轴刻度值
     *
     * @param canvas
     */
    private fun drawY(canvas: Canvas) {
        paintLine!!.strokeWidth = 1f
        paintLine!!.color = context.colorCompat(R.color.color_9ca3af)
        paintText!!.textAlign = Paint.Align.LEFT
        paintText!!.textSize = textSize
        paintText!!.color = context.colorCompat(R.color.color_9ca3af)
        for (i in yData.indices) {
            val value = yData[i]
            // Same mapping as the data: 10 lies at y 0, 4 at 3.6 bands and 0 at 6 bands.
            val yValue = (yScaleStart - value) / yScaleStep
            val y = yValue * ySpacing * 6f
            canvas.drawLine(0f, y, scrWidth, y, paintLine!!)
            val textHeight = getTextHeight(paintText!!, yData[i].toString())
            // Only 0, 4 and 10 get a word; the line at 6 is drawn without a label.
            val txt = when (value) {
                0f -> context.getString(com.evvelor.common.R.string.quiet)
                4f -> context.getString(com.evvelor.common.R.string.wriggling)
                10f -> context.getString(com.evvelor.common.R.string.active)
                else -> ""
            }
            // The top line's label goes below it so it stays inside the view, and the other labels
            // go just above their lines.
            val moveY = y + if (i == 0) {
                textHeight + 5
            } else {
                10 - textHeight
            }
            canvas.drawText(txt, 5f, moveY, paintText!!)
        }
    }

    /**
     * Only the first call with data has any effect. If it runs after layout, the marker starts on
     * the middle sample; if before, scrWidth is 0 and onSizeChanged later moves the marker to the
     * last sample.
     */
    fun setValue(
        measureTime: Long,
        measureDuration: Int,
        sport: List<Int>
    ): BoDetailSportChart {

        if (this.data.isNotEmpty()) {
            return this
        }
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        this.data.clear()
        this.data.addAll(sport)
        endTimeIndex = this.data.size - 1
        xSpacing = scrWidth / (this.data.size - 1)
        xSlider = xSpacing * (this.data.size / 2)
        postInvalidate()
        return this
    }

    /**
     * Turns slider mode on or off, which also switches how onTouchEvent handles touches.
     */
    fun setShowLine(isShowLine: Boolean): BoDetailSportChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }


    fun setOnSelectListener(l: ((Float) -> Unit)) : BoDetailSportChart {
        this.onSelectListener = l
        return this
    }

    /**
     * Sets the marker position without clamping or snapping; the value passed to onSelectListener
     * can be given straight back.
     */
    fun setXSlider(xSlider: Float): BoDetailSportChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    fun setOnXMoveListener(l: ((Float, Float) -> Unit)) : BoDetailSportChart {
        onXMoveListener = l
        return this
    }

    /**
     * Sets pan state as reported by onXMoveListener, without clamping.
     */
    fun setXMove(xMove: Float, xPreMove: Float): BoDetailSportChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    fun setOnScaleListener(l: ((Float, Float, Float) -> Unit)) : BoDetailSportChart {
        this.onScaleListener = l
        return this
    }

    /**
     * Applies a zoom reported by onScaleListener. At scale 1 it resets pan and spacing; otherwise
     * it rebuilds the spacing from the scale and clamps the pan. It also stores preScale so a
     * later pinch continues from this zoom.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): BoDetailSportChart {
        this.curScale = curScale
        if (curScale == 1f) {
            xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            xSpacing = this.xWithEnd / (data.size - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            xSpacing = scrWidth * curScale / (data.size - 1)
            updateMove()
        }
        preScale = curScale
        postInvalidate()
        return this
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    private fun scale(detector: ScaleGestureDetector) {
        // The scale is cumulative; for example, preScale 2 and factor 1.1 give 2.2.
        var sca = preScale * detector.scaleFactor
        curScale = sca
        if (sca <= 1) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = xWithEnd / (data.size - 1)
        } else {
            var newSpacing = (scrWidth * sca) / (data.size - 1)
            // Maximum zoom is 50 px between points. For example, width 1000 and 201 samples stop
            // at scale 10. The early return skips updating preScale and the listener.
            if (newSpacing > 50) {
                return
            }
            var newStart = 0f
            // Runs once per gesture: the anchor is the first point lying more than one spacing
            // right of the focus.
            if (isScaleStart) {
                for (i in data.indices) {
                    // i为焦点index
                    if (xWithStart + i * xSpacing + xMove - detector.focusX - xSpacing > 0) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }
            xSpacing = newSpacing
            // Places the anchor point at focusX + xSpacing at the new spacing, so the chart grows
            // around the fingers; the start is capped at 0.
            newStart = detector.focusX - centerIndex * xSpacing - xMove + xSpacing
            if (newStart > 0) {
                newStart = 0f
            }
            xWithStart = newStart
            // Right end of the widened content, matching the last point's x before pan.
            xWithEnd = newStart + scrWidth * sca
            updateMove()

        }

        postInvalidate()
        preScale = curScale
        onScaleListener?.invoke(curScale, xWithStart, xWithEnd)
    }

    /**
     * Shifts the pan so the content's left end is not right of 0 and its right end is not left of
     * the view width.
     */
    private fun updateMove() {
        if (xMove + xWithStart > 0) {
            xMove = -xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove = xMove + (scrWidth - (xWithEnd + xMove))
        }

    }

    /**
     * Makes the next onScale search for a new anchor index.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }
}
