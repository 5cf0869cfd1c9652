/*
 * Draws a time series of integer values with flags as a color-graded line over a fixed grid, with
 * a shaded area under it, start and end time labels, and small triangles under entries whose flag
 * is true. Each point's x is xWithStart + xSpacing * index + xMove. Pinch scaling and touch
 * panning write these fields, and onDraw reads them on every frame. Touch works in one of two
 * modes. With the slider hidden and isSleep false, it pinch-zooms and pans. Otherwise, a vertical
 * slider follows the finger, snaps to the nearest point on release, and shows a tooltip with that
 * point's value and time. The listeners report scale, pan and slider positions, and setScale,
 * setXMove and setXSlider apply such values without firing any listener.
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
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString
import com.evvelor.lpble.realtime.InvalidValue
import kotlin.math.abs
import kotlin.math.max

class BoDetailPrChart(context: Context, attrs: AttributeSet?)
    : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    private var scrWidth = 0f
    private var scrHeight = 0f
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint

    /**
     * One eighth of the view height; the plot spans 0 to ySpacing * 6 from the top, and the time
     * labels sit at 6.5.
     */
    private var ySpacing = 0f
    /**
     * Pixel distance between adjacent points: scrWidth / (size - 1) unzoomed, scrWidth * curScale
     * / (size - 1) when zoomed.
     */
    private var xSpacing = 0f
    /**
     * Left and right edges of the zoomed content before panning; scale() keeps xWithStart at or
     * below 0.
     */
    private var xWithStart = 0f
    private var xWithEnd = 0f
    /**
     * measureDuration is multiplied by 1000 before it is added to measureTime when times are
     * formatted.
     */
    private var measureTime = 0L
    private var measureDuration = 0

    /**
     * Grid values from top to bottom; yScaleStart is drawn at y = 0, and yScaleStep is the value
     * range mapped onto the 6 * ySpacing plot height (default 150 at top, 30 at bottom).
     */
    private var yData = arrayOf(150f, 110f, 70f, 30f)
    private var yScaleStart = 150
    private var yScaleStep = 120
    /**
     * Each entry pairs a plotted value with a flag; a true flag adds a triangle marker under that
     * point.
     */
    private val data = mutableListOf<Pair<Int, Boolean>>()

    /**
     * Written by drawLine and read by drawX; onDraw calls drawX first, so the labels use the
     * indices found in the previous frame.
     */
    private var startTimeIndex = 0
    private var endTimeIndex = 0

    /**
     * Picks the axis in setValue and the gradient stops in drawLine.
     */
    private var type = 0
    private var textSize = 20f
    private var isSleep = false

    private val mShadowPath = Path()
    private val mLinePath = Path()
    private val mVibrationPath = Path()
    /**
     * Shows the slider and tooltip, and together with isSleep selects the touch mode.
     */
    private var isShowLine = false
    private var xSlider = 0f
    /**
     * xMove is the current horizontal pan offset; xPreMove is the offset at the end of the last
     * drag and is the base for the next drag.
     */
    private var xMove = 0f
    private var xPreMove = 0f
    /**
     * Value and timestamp of the point under the slider, refreshed by each drawLine pass.
     */
    private var moveValue = 0
    private var moveTime = 0L

    private var mDownX = 0f
    private var mDownY = 0f

    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    private var isSlider = false
    /**
     * preScale is the scale after the last update; scaleFactor is multiplied onto it to get
     * curScale, which scale() keeps at or above 1.
     */
    private var preScale = 0f
    private var curScale = 0f
    /**
     * Index of the point held near the pinch focus during one scale gesture; it is chosen once per
     * gesture while isScaleStart is true.
     */
    private var centerIndex = 0
    private var isScaleStart = false


    init {
        val type = context.obtainStyledAttributes(attrs, R.styleable.BoDetailPrChart)
        textSize = type.getDimension(R.styleable.BoDetailPrChart_pr_text_size, 20f)
        isSleep = type.getBoolean(R.styleable.BoDetailPrChart_pr_is_sleep, false)
        type.recycle()
        // Software rendering, so the shadow layer on the tooltip rectangle is drawn; hardware
        // acceleration draws shadows on shapes only on newer API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()

        mScaleGestureDetector = ScaleGestureDetector(context, this)
        isSlider = true
        // A scale of 1 means the unzoomed view, where all points fit the width.
        preScale = 1f
        curScale = 1f
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            isAntiAlias = true
        }
        // Dashed stroke, 10 px on and 10 px off, used for the vertical slider line.
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
        }.apply {
            strokeWidth = 2f
            color = colorCompat(context, R.color.color_6604040f)
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }
        paintText = Paint().apply {
            isAntiAlias = true
        }.apply {
            strokeWidth = 1f
        }
        // Fill paint shared by the shaded area, the tooltip box and the slider dot; each use sets
        // its own shader and color.
        paintPillar = Paint().apply {
            style = Paint.Style.FILL
        }.apply {
            isAntiAlias = true
        }
    }

    /**
     * May run before or after setValue; whichever runs last with the real width sets xSpacing,
     * since setValue divides scrWidth, which is 0 before layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        ySpacing = scrHeight / 8
        xWithEnd = scrWidth
        xSpacing = xWithEnd / (data.size - 1)

        // Puts the slider on the last point, while setValue puts it on the middle point.
        xSlider = xSpacing * (data.size - 1)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isShowLine && !isSleep) {
            // When both the detector's return and isInProgress are true, a pinch is underway. The
            // event is consumed, and mDownX is reset to 0, which blocks panning until the next
            // down event.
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
                MotionEvent.ACTION_MOVE -> {
                    // Pans only after a recorded down event, only while zoomed, and only when the
                    // finger has moved at most 100 px more vertically than horizontally.
                    if (mDownX > 0 && curScale > 1 && abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xMove = event.x - mDownX + xPreMove
                        // Clamps the pan so content stays on screen. For example, with xWithStart
                        // = -200, content 1600 wide and a 1000 px view, xMove stays in -400..200.
                        if (xMove > 0 - xWithStart) {
                            xMove = -xWithStart
                        }
                        if (xWithStart + xSpacing * (data.size - 1)  + xMove < scrWidth) {
                            xMove =  -(xWithStart + xSpacing * (data.size - 1)) + scrWidth
                        }
                        invalidate()
                        onXMoveListener?.invoke(xMove, xPreMove)
                    } else {
                        // Mostly vertical drag: the parent may take the gesture back, for example
                        // to scroll.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Stores the offset so the next drag continues from here instead of jumping
                    // back.
                    xPreMove = xMove
                }
            }
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                isSlider = true
                parent.requestDisallowInterceptTouchEvent(true)
                // In isSleep mode the first touch turns the slider on.
                if (!isShowLine && isSleep) {
                    isShowLine = true
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {

                if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                    xSlider = event.x
                    if (xSlider < 0f) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }
                    invalidate()
                    onSelectListener?.invoke(xSlider)
                } else {
                    // A mostly vertical drag gives the gesture back to the parent and stops moving
                    // the slider.
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                xSlider = event.x
                if (xSlider < 0f) {
                    xSlider = 0f
                }
                if (xSlider > scrWidth) {
                    xSlider = scrWidth
                }
                invalidate()
                // snap the slider to the nearest data point
                data.forEachIndexed {i, _ ->
                    val x =  xWithStart + xSpacing * i + xMove
                    if (abs (x - xSlider) < xSpacing / 2) {
                        xSlider = x
                        invalidate()
                    }
                }
                onSelectListener?.invoke(xSlider)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawY(canvas)
        drawX(canvas)

        drawLine(canvas)
    }

    private fun drawX(canvas: Canvas) {
        var start = toDateString(measureTime, "HH:mm", context)
        var end = toDateString(measureTime + measureDuration * 1000, "HH:mm", context)
        // When zoomed and the visible range is narrower than the data, the times come from index /
        // size of the duration. For example, with 3600 s, 100 entries and a start index of 25, the
        // label is 900000 added to measureTime.
        if ((startTimeIndex > 0 || endTimeIndex < data.size - 1) && curScale > 1) {
            start = toDateString(measureTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt(), "HH:mm", context)
            end = toDateString(measureTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt(), "HH:mm", context)
        }
        val ySpacing = ySpacing * 6.5f
        canvas.drawText(start, 0f, ySpacing, paintText)
        canvas.drawText(end, scrWidth - paintText.measureText(end), ySpacing, paintText)
        canvas.drawLine(0f, 0f, 0f, ySpacing, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, ySpacing, paintLine)

        // drawLine leaves the gradient shader on paintPillar, so it is cleared before the plain
        // fills.
        paintPillar.shader = null
        paintPillar.color = colorCompat(context, R.color.color_white)
        canvas.drawRect(0f, 0f,-1f, ySpacing, paintPillar)
        canvas.drawRect(scrWidth, 0f,scrWidth, ySpacing, paintPillar)
    }

    private fun drawLine(canvas: Canvas) {

        mShadowPath.reset()
        mLinePath.reset()

        var x = 0f
        // Default marker height, used when no point is near the slider.
        var valueY = ySpacing * 3
        val vibrations = mutableListOf<Float>()

        var isDrawLine = false
        data.forEachIndexed { index, pair ->
            x = xWithStart + xSpacing * index + xMove
            // Records indices near the left edge (x less than one spacing from 0) and near the right
            // edge. drawX turns them into the visible time range.
            if (x in  0f..scrWidth) {
                if (x < xSpacing) {
                    startTimeIndex = index
                }
                if (abs(x - scrWidth) <= xSpacing) {
                    endTimeIndex = index
                }
            }

          // Maps a value to y. dy is capped at yScaleStep, so low values sit on the baseline, and
          // values above yScaleStart get a negative y. For example, with the default axis, 90
          // gives dy 60 and lands at 3 * ySpacing.
          var dy = (yScaleStart - pair.first).toFloat()
            if (dy > yScaleStep) {
                dy = yScaleStep.toFloat()
            }
            val y = ySpacing * (dy / yScaleStep) * 6
            // The slider matches a point within half a spacing; a later match overwrites an
            // earlier one.
            if (x == xSlider || abs(x - xSlider) < xSpacing / 2) {
                moveValue = pair.first
                moveTime = measureTime + (measureDuration.toFloat() / data.size * index * 1000).toInt()
                valueY = y
            }
            // Only values inside the grid range and above 0 join the line. Skipped entries leave
            // no gap, because the next kept point is joined to the previous one with lineTo.
            if (pair.first >= yData.min()!! && pair.first <= yData.max()!! && pair.first > 0) {
                if (!isDrawLine) {
                    // The shaded area starts on the baseline under the first kept point.
                    mShadowPath.moveTo(x, ySpacing * 6)
                    mShadowPath.lineTo(x, y + 2)
                    mLinePath.moveTo(x, y)
                    isDrawLine = true
                } else {
                    mLinePath.lineTo(x, y)
                    mShadowPath.lineTo(x, y + 2)
                }
            }

            if (pair.second) {
                vibrations.add(x)
            }
            // Value labels appear only when points are more than 45 px apart, and only for visible
            // points with values above 0.
            if (xSpacing > 45f) {
                if (x in 0f..scrWidth && pair.first > 0) {
                    paintText.textSize = getSp(10f)
                    canvas.drawText(pair.first.toString(), x, y - 40, paintText)
                }
            }
        }

        paintLine.style = Paint.Style.STROKE

        // Closes the shaded area on the baseline under the last entry's x, capped at xWithEnd.
        mShadowPath.lineTo(if (x < xWithEnd) x else xWithEnd, ySpacing * 6)
        mShadowPath.close()
        val maxY = data.maxOfOrNull { it.first } ?: yScaleStart
        // Pixel y of the highest value divided by 6; the 6 is applied in the shader, so the
        // shading fades from the highest point to the baseline.
        val minY = ySpacing * (( yScaleStart- maxY) / yScaleStep.toFloat())

        val shadowShader = LinearGradient(0f, minY * 6, 0f, ySpacing * 6, intArrayOf(
                colorCompat(context, R.color.color_1afbae05),
                colorCompat(context, R.color.color_white)),
                null, Shader.TileMode.MIRROR)
        paintPillar.shader = shadowShader
        canvas.drawPath(mShadowPath, paintPillar)


        // Each stop 1 - k / yScaleStep lies at value (yScaleStart - yScaleStep) + k. For type 0 on
        // the default axis, red at 150 grades to orange at 120, green from 100 to 60, orange at 50
        // and red at 30.
        val positions = when (type) {
            0 -> floatArrayOf(0f, 1 - 90 / yScaleStep.toFloat(), 1 - 70 / yScaleStep.toFloat(),
                    1 - 30 / yScaleStep.toFloat(), 1 - 20 / yScaleStep.toFloat(), 1f)
            1 -> floatArrayOf(0f, 1 - 110 / yScaleStep.toFloat(), 1 - 90 / yScaleStep.toFloat(),
                    1 - 30 / yScaleStep.toFloat(), 1 - 20 / yScaleStep.toFloat(), 1f)
            else -> floatArrayOf(0f, 1 - 180 / yScaleStep.toFloat(),1 - 150 / yScaleStep.toFloat(),
                    1 - 30 / yScaleStep.toFloat(), 1 - 20 / yScaleStep.toFloat(), 1f)
        }
        val lineShader = LinearGradient(0f, 0f, 0f, ySpacing * 6, intArrayOf(
                colorCompat(context, R.color.color_ff2727),
                colorCompat(context, R.color.color_ff8c39),
                colorCompat(context, R.color.color_5fd788),
                colorCompat(context, R.color.color_5fd788),
                colorCompat(context, R.color.color_ff8c39),
                colorCompat(context, R.color.color_ff2727)), positions, Shader.TileMode.MIRROR)
        paintLine.shader = lineShader
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)
        paintLine.shader = null

        if (isShowLine) {
            val moveText = toDateString(moveTime, "HH:mm:ss", context)
            val left = xSlider

            canvas.drawLine(xSlider, 0f,xSlider, ySpacing * 6, paintGradientLine)

            val maxWidth = max(paintText.measureText(moveText),
                    paintText.measureText("${moveValue}/min")) * 1.3f
            paintPillar.shader = null
            // flip the tooltip to the left of the slider when it would overflow the right edge
            var leftY = left + 30
            // The variable top holds the box's left x. The box sits 10 px right of the slider, or
            // 10 px left of it when its width would pass the right edge, and leftY shifts the text
            // to match.
            var top = if (left + 10 + maxWidth > scrWidth) {
                leftY = left + 15 - maxWidth
                left - 10 - maxWidth
            } else left + 10

            paintPillar.color = colorCompat(context, R.color.color_white)
            paintPillar.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false))
            // The box is 2 * ySpacing tall and ends at the marker's y, so it sits above the point.
            canvas.drawRoundRect(RectF(top, valueY - ySpacing * 2, top + maxWidth, valueY), 10f, 10f, paintPillar)
            paintPillar.clearShadowLayer()

            paintPillar.color = colorCompat(context, R.color.color_fbae05)
            canvas.drawCircle(xSlider, valueY, 10f, paintPillar)
            paintPillar.color = colorCompat(context, R.color.color_ffffff)
            canvas.drawCircle(xSlider, valueY, 5f, paintPillar)


            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = getSp(18f)
            val valueHeight = getTextHeight(paintText, "/min")
            var valueTop = valueY - valueHeight * 1.8f
            // Keeps the value text from running off the top: if its baseline falls within 10 px of
            // half its height, it moves down to twice the text height.
            if (valueTop - valueHeight / 2 < 10) {
                valueTop = valueHeight * 2f
            }

            if(moveValue.toFloat() in (yData.min()!!..yData.max()!!)){
                if (!InvalidValue.PR.contains(moveValue)) {
                    canvas.drawText("${moveValue}", leftY, valueTop, paintText)
                    paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                    paintText.textSize = getSp(12f)
                    // The value is measured after the size switch to 12 sp, and the 1.6 factor is
                    // applied to that narrower width.
                    canvas.drawText("/min", leftY + paintText.measureText("$moveValue") * 1.6f, valueTop, paintText)
                }
            }
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = getSp(12f)
            canvas.drawText(moveText, leftY, valueTop +   valueHeight * 1.5f, paintText)
        }

        // Each flagged point gets a triangle 20 px wide and 16 px tall standing on the baseline.
        vibrations.forEach {
            paintLine.color = colorCompat(context, R.color.colorStateIndicator_06a)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(it, ySpacing * 6 - 16)
            mVibrationPath.lineTo(it - 10, ySpacing * 6)
            mVibrationPath.lineTo(it + 10, ySpacing * 6)
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }
        // Restores the stroke style, which the shaded-area and line drawing expect at the start of
        // the next frame.
        paintLine.style = Paint.Style.STROKE
    }


    private fun drawY(canvas: Canvas) {
        var y: Float
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        paintText.textAlign = Paint.Align.LEFT
        paintText.textSize = textSize
        paintText.color = colorCompat(context,R.color.color_9ca3af)

        yData.forEachIndexed { index, fl ->
            y = ySpacing * ((yScaleStart - fl) / yScaleStep) * 6
            canvas.drawLine(0f, y, scrWidth, y,paintLine)
            var textHeight = getTextHeight(paintText, "$fl")
            // The top label is drawn below its line so it stays inside the view; the others sit
            // above their lines.
            canvas.drawText("${fl.toInt()}", 5f, if (index == 0) y + textHeight + 5 else y + 10 - textHeight, paintText)
        }
    }

    fun setValue(measureTime: Long, measureDuration: Int, pr: List<Pair<Int, Boolean>>, type: Int): BoDetailPrChart {
        // Only the first call with data takes effect; later calls return unchanged.
        if (data.isNotEmpty()) return this
        LogUtils.d("demo ${pr.size}")
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        this.type = type
        // Types 1 to 3 replace the axis; any other type keeps the current axis, which is the
        // default one on the first call.
        when (type) {
            1 -> {
                yData = arrayOf(180f, 130f, 80f, 30f)
                yScaleStart = 180
                yScaleStep = 150
            }

            2 -> {
                yData = arrayOf(250f, 180f, 110f, 40f)
                yScaleStart = 250
                yScaleStep = 210
            }

            3 -> {
                yData = arrayOf(60f, 42f, 24f, 6f)
                yScaleStart = 60
                yScaleStep = 54
            }


        }
        data.clear()
        data.addAll(pr)

        endTimeIndex = data.size - 1

        xSpacing= scrWidth / (data.size - 1)
        // Puts the slider on the middle point. For example, 101 entries across 1000 px give a
        // spacing of 10 and a slider at 500.
        xSlider = xSpacing * (data.size / 2)
        invalidate()
        return this
    }

    fun setShowLine(isShowLine: Boolean): BoDetailPrChart {
        this.isShowLine = isShowLine

        postInvalidate()
        return this
    }

    private var onSelectListener: ((Float) -> Unit)? = null
    fun setOnSelectListener(l: (Float) -> Unit): BoDetailPrChart {
        onSelectListener = l
        return this
    }

    fun setXSlider(xSlider: Float): BoDetailPrChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    private var onXMoveListener: ((move: Float, preMove: Float) -> Unit)? = null
    fun setOnXMoveListener(l: (move: Float, preMove: Float) -> Unit): BoDetailPrChart {
        onXMoveListener = l
        return this
    }

    fun setXMove(xMove: Float, xPreMove: Float) :BoDetailPrChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }


    private var onScaleListener: ((scale: Float, xStart: Float, xEnd: Float) -> Unit)? = null
    fun setOnScaleListener(l: (scale: Float, xStart: Float, xEnd: Float) -> Unit): BoDetailPrChart {
        onScaleListener = l
        return this
    }

    /**
     * Applies a scale reported elsewhere. At 1 it resets the pan and edges; otherwise it adopts
     * the given edges and clamps the pan. Syncing preScale lets the next pinch continue from this
     * scale.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): BoDetailPrChart {
        this.curScale = curScale
        if (curScale == 1f) {
            xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            xSpacing = scrWidth / (data.size - 1)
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
        // scaleFactor is relative to the previous scale event, so preScale is updated after each
        // step to make the zoom cumulative.
        curScale = preScale * detector.scaleFactor

        if (curScale <= 1) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = scrWidth / (data.size - 1)
        } else {
            val totalWidth = scrWidth * curScale
            val spacing = totalWidth / (data.size - 1)
            // Caps the zoom at 50 px between points by ignoring the step without changing any
            // state. For example, 201 points on 1000 px allow a scale of up to 10.
            if (spacing > 50) return

            // at the start of a gesture, find the first point right of the focus to keep anchored
            if (isScaleStart) {
                // Picks the first point more than one spacing right of the focus. If none
                // qualifies, the previous centerIndex is kept.
                for (i in data.indices) {
                    if (xWithStart + xSpacing * i + xMove - detector.focusX - xSpacing > 0) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }
            xSpacing = spacing
            // Solves xWithStart so that point centerIndex lands at focusX + xSpacing at the new
            // spacing; it is capped at 0 so the content's left edge never moves right of the view.
            var start = detector.focusX - xSpacing * centerIndex - xMove + xSpacing
            if (start > 0) {
                start = 0f
            }
            xWithStart = start
            xWithEnd = start + totalWidth
            updateMove()
        }
        postInvalidate()
        preScale = curScale
        onScaleListener?.invoke(curScale, xWithStart, xWithEnd)
    }

    /**
     * Keeps the panned content covering the view: xWithStart + xMove at most 0, and xWithEnd +
     * xMove at least scrWidth. For example, with xWithStart = -300 and xMove = 400, xMove becomes
     * 300.
     */
    private fun updateMove() {
        if (xWithStart + xMove > 0) {
            xMove = -xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += scrWidth - (xWithEnd + xMove)
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Tells scale() to choose a new anchor point on the first step of this gesture.
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

}
