/*
 * Draws a blood-oxygen chart over a measurement window: a gradient line of samples over a filled
 * area, horizontal grid lines for the Y values, and start and end clock times under the plot. Data
 * comes in once through setValue, and onDraw then renders it from shared geometry fields:
 * xWithStart, xSpacing and xMove place sample i at xWithStart + i * xSpacing + xMove. Touch works
 * in one of two modes. With the slider shown or in sleep mode, a finger drag picks a sample and
 * the chart shows a tooltip for it. Otherwise a pinch zooms and a one-finger drag pans. Listeners
 * report slider, pan and scale changes, and the matching setters accept them, so a second chart
 * can mirror this one.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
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

class BoDetailSpO2Chart(context: Context, attrs: AttributeSet) : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    private var scrWidth = 0f
    private var scrHeight = 0f
    private var xSpacing = 0f //X轴的间距
    private var yAxisHeight = 0f
    /**
     * Grid values in percent. setValue replaces them when given an axis array, and their smallest
     * and largest entries become minYValue and maxYValue, the bottom and top of the plot.
     */
    private var yData = intArrayOf(100, 90, 80, 70)
    private var yScaleStart = 100
    private var yScaleStep = 30
    /**
     * Samples in time order. first is the SpO2 reading, and a true second draws a triangle marker
     * under that sample.
     */
    private val data = mutableListOf<Pair<Int, Boolean>>()

    private var textSize = 20f
    private var minYValue = 70f
    private var maxYValue = 100f

    private var bottomHeight = 40f

    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint  //文字画笔
    private lateinit var paintPillar: Paint
    /**
     * X position of the selection line, in view pixels. Touch clamps it to 0..scrWidth.
     */
    private var xSlider = 0f
    private var isShowLine = false
    private var mShadowPath: Path
    private var mLinePath: Path
    private var mVibrationPath: Path
    /**
     * Left and right edges of the full series in content pixels, before xMove is added. At scale 1
     * they are 0 and scrWidth; zoomed in, the series is wider than the view.
     */
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var mScaleGestureDetector: ScaleGestureDetector
    private var isSlider = false
    /**
     * Receives the slider x after every drag step and after the release snaps it to a sample.
     */
    private var onSelectListener:((Float)->Unit?)? = null
    private var onXMoveListener:((Float, Float)->Unit?)? = null
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * xMove is the current horizontal pan offset, and xPreMove is the offset saved at the last
     * finger-up, which the next drag builds on.
     */
    private var xPreMove = 0f
    private var xMove = 0f
    /**
     * Zoom factors. Each pinch multiplies preScale by the detector's factor to get curScale, and
     * values of 1 or less reset to the unzoomed layout.
     */
    private var preScale = 0f
    private var curScale = 0f

    private var onScaleListener:((Float, Float, Float)->Unit?)? = null

    private lateinit var paintGradientLine: Paint
    /**
     * moveTime and moveValue hold the time and value of the sample under the slider, refreshed in
     * every drawLine pass. measureDuration is in seconds and is multiplied by 1000 before being
     * added to the millisecond measureTime.
     */
    private var moveTime = 0L
    private var moveValue = 0
    private var measureTime = 0L
    private var measureDuration = 0

    private var isScaleStart = false
    /**
     * When true, touch always works as a slider, and the first touch turns on the selection line.
     */
    private var isSleep = false

    /**
     * First and last samples visible on screen, used for the zoomed axis times. centerIndex is the
     * sample kept under the pinch focus.
     */
    private var startTimeIndex = 0
    private var endTimeIndex = 0
    private var centerIndex = 0
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BoDetailSpO2Chart)
        textSize = array.getDimension(R.styleable.BoDetailSpO2Chart_o2_text_size, 20f)
        isSleep = array.getBoolean(R.styleable.BoDetailSpO2Chart_o2_is_sleep, false)
        array.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)//画阴影，必须使用软件渲染

        mShadowPath = Path()
        mLinePath = Path()
        mVibrationPath = Path()

        initPaint()

        mScaleGestureDetector = ScaleGestureDetector(context, this)

        isSlider = true
        preScale = 1f
        curScale = 1f
    }

    /**
     * paintText and paintLine are shared by every draw step, which changes their colour, size,
     * style and shader as it goes. Each step sets what it needs before drawing, and drawLine puts
     * the text colour and size back after the tooltip.
     */
    private fun initPaint() {

        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true

        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = colorCompat(context, R.color.color_6604040f)
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = colorCompat(context, R.color.color_9ca3af)

        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }


    /**
     * Spreads the samples evenly across the full width, so the first sample lands at 0 and the
     * last at scrWidth. The slider starts on the last sample. For example, a width of 1000 with
     * 101 samples gives a spacing of 10 and a slider at 1000. This runs again after setValue, so
     * data set before layout still gets a real spacing.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        xWithEnd = scrWidth
        xSpacing = xWithEnd / (data.size - 1)
        xSlider = xSpacing * (data.size - 1)
        yAxisHeight = scrHeight - bottomHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Slider mode. Either flag sends touches here, and pinch and pan are ignored.
        if (isShowLine || isSleep) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    // Stops a scrolling parent from taking the gesture while the finger picks a
                    // sample.
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (!isShowLine && isSleep) {
                        isShowLine = true
                        postInvalidate()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0F
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }
                    invalidate()
                    // Snaps the released slider onto the sample within half a spacing of it. With
                    // a spacing of 10, a release at 503 moves onto a sample at 500.
                    for (i in data.indices) {
                        val xPreX = xWithStart + i * xSpacing + xMove
                        if (Math.abs(xPreX - xSlider) < xSpacing / 2) {
                            xSlider = xPreX
                            invalidate()

                        }
                    }
                    onSelectListener?.invoke(xSlider)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Keeps following the finger unless the vertical movement is at least 100px
                    // larger than the horizontal one. In that case the parent is allowed to
                    // intercept again, for example so it can scroll.
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100f) {
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0F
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
            }
        } else {
            // While the detector reports a pinch in progress, the event is used for zooming only,
            // and mDownX is reset to 0. The pan branch needs mDownX > 0, so it stays idle until a
            // fresh ACTION_DOWN.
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
                    // Panning only works when zoomed in. The new offset is the drag distance plus
                    // the offset left by the previous drag.
                    if (mDownX > 0f && curScale > 1f && abs(event.y - mDownY) - abs(event.x - mDownX) < 100f) {
                        xMove = event.x - mDownX + xPreMove
                        // Stops the first sample from moving right of the left edge.
                        if (xMove > -xWithStart) {
                            xMove = -xWithStart
                        }
                        // Stops the last sample from moving left of the right edge, so the series
                        // always fills the view.
                        if (xWithStart + xSpacing * (data.size - 1) + xMove < scrWidth) {
                            xMove = -(xWithStart + xSpacing * (data.size - 1)) + scrWidth
                        }
                        invalidate()
                        onXMoveListener?.invoke(xMove, xPreMove)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Saves the offset so the next drag continues from here instead of jumping
                    // back.
                    xPreMove = xMove
                }
            }
        }
        // Every event is consumed, so touches never fall through to views below.
        return true
    }


    /**
     * Maps a value onto the plot height, with maxYValue at the top (0) and minYValue at
     * yAxisHeight. For example, with a range of 70 to 100 and a height of 300, the value 85 maps
     * to 150. A zero range puts every value at mid-height.
     */
    private fun valueToYPos(value: Float): Float {
        return if ((maxYValue - minYValue) == 0f) {
            yAxisHeight / 2
        } else {
            (maxYValue - value) / (maxYValue - minYValue) * yAxisHeight
        }

    }

    /**
     * The series is drawn first, so the grid lines and axis labels end up on top of the fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisHeight = scrHeight - bottomHeight
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)
    }


    private fun drawX(canvas: Canvas) {
        // Times are formatted from the millisecond start plus the duration in seconds times 1000.
        var startTime = toDateString(measureTime, "HH:mm", context)
        var endTime = toDateString(measureTime + measureDuration * 1000, "HH:mm", context)
        // When zoomed and part of the series is off screen, the labels show the times of the first
        // and last visible samples instead. For example, a duration of 3600 s over 100 samples
        // with startTimeIndex 25 gives the start plus 15 minutes.
        if ((startTimeIndex > 0 || endTimeIndex < data.size - 1 ) && curScale > 1f) {
            startTime = toDateString(measureTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt(), "HH:mm", context)
            endTime = toDateString(measureTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt(), "HH:mm", context)
        }
        canvas.drawText(startTime, 0f, yAxisHeight + 35, paintText)
        // The end label is right-aligned to the view edge, and both labels sit 35px below the
        // plot.
        canvas.drawText(endTime, scrWidth - paintText.measureText(endTime), yAxisHeight + 35, paintText)

        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        canvas.drawLine(0f, 0f, 0f, yAxisHeight, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, yAxisHeight, paintLine)
        paintPillar.shader = null
        paintPillar.color = colorCompat(context, R.color.color_white)
        canvas.drawRect(0f, 0f, -1f, yAxisHeight, paintPillar)
        canvas.drawRect(scrWidth, 0f, scrWidth, yAxisHeight, paintPillar)
    }

    //画Y轴上的数字以及横线
    private fun drawY(canvas: Canvas) {
        // Sorting and removing duplicates puts the largest value first, and only that one gets the
        // top-label treatment below.
        val yList = yData.sortedDescending().distinct()
        if (yList.isEmpty()) return
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        yList.forEachIndexed { index, y ->
            val yPos = valueToYPos(y.toFloat())
            canvas.drawLine(0f, yPos, scrWidth, yPos, paintLine)
            val textHeight = getTextHeight(paintText, "$y")
            if (index == 0) { //top
                // The top value's label sits below its line so it stays inside the view; the
                // others sit on their lines.
                canvas.drawText("${y}", 5f, yPos + textHeight, paintText)
            } else {
                canvas.drawText("${y}", 5f, yPos, paintText)
            }
        }
    }

    private fun drawLine(canvas: Canvas) {
        // Lowest point of the plot, where the fill area starts.
        val minYPos = valueToYPos(minYValue)
        mShadowPath.reset()
        mLinePath.reset()
        var lastX = 0f
        var lastY = 0f
        var isFirst = true
        val indicatePos = mutableListOf<Float>()

        data.forEachIndexed { index, i ->
            val xPreX = xWithStart + index * xSpacing + xMove
            lastX = xPreX
            // The on-screen sample less than xSpacing from x = 0 becomes startTimeIndex, and one
            // within xSpacing of the right edge becomes endTimeIndex. They persist between frames
            // and drive the axis times in drawX.
            if (0f <= lastX && lastX <= scrWidth) {
                if (lastX < this.xSpacing) {
                    startTimeIndex = index
                }
                if (abs((lastX - scrWidth)) <= this.xSpacing) {
                    endTimeIndex = index
                }
            }
            val valueToYPos = valueToYPos(i.first.toFloat())

            // A sample within half a spacing of the slider sets the marker height and the
            // tooltip's value and time. The time is interpolated from the index: a duration of
            // 3600 s over 120 samples puts index 10 at the start plus 300 s.
            if (xPreX == xSlider || Math.abs(xPreX - xSlider) < xSpacing / 2) {
                lastY = valueToYPos
                moveValue = i.first
                moveTime = measureTime + ((measureDuration.toFloat() / data.size) * index * 1000).toInt()
            }
            // Only values inside the axis range that are not listed in InvalidValue.SPO2 join the
            // paths. Skipped samples leave no gap, because the next valid sample is joined to the
            // previous valid one.
            if (minYValue <= i.first && i.first <= maxYValue && !InvalidValue.SPO2.contains(i.first)) {
                if (isFirst) {
                    // The fill outline goes up from the bottom at the first valid sample, then
                    // runs 2px below the line.
                    mShadowPath.moveTo(lastX, minYPos)
                    mShadowPath.lineTo(lastX, valueToYPos + 2f)
                    mLinePath.moveTo(lastX, valueToYPos)
                    isFirst = false
                } else {
                    mLinePath.lineTo(lastX, valueToYPos)
                    mShadowPath.lineTo(lastX, valueToYPos + 2f)
                }
            }
            if (i.second) {
                indicatePos.add(lastX)
            }

            // Values are printed under each visible point only once zooming makes the spacing
            // wider than 45px.
            if (xSpacing > 45f && 0f <= lastX && lastX <= scrWidth && i.first >0 ) {
                paintText.textSize = getSp(10f)
                canvas.drawText(i.first.toString(), lastX, valueToYPos + 40f, paintText)
            }
        }

        paintLine.style = Paint.Style.STROKE

        // Closes the fill down to the plot bottom at the last sample, or at xWithEnd if that is
        // further left.
        mShadowPath.lineTo(if (lastX < xWithEnd) {
            lastX
        } else { xWithEnd }, yAxisHeight)
        mShadowPath.close()
        // The fill gradient runs from the highest sample down to the bottom. With no data,
        // yScaleStart is used instead.
        val maxOfWithOrNull = data.maxWithOrNull(Comparator { t1, t2 ->
            t1.first.compareTo(t2.first)
        })?.first ?: yScaleStart
        val topY = valueToYPos(maxOfWithOrNull.toFloat())
        val bottomY = yAxisHeight
        paintPillar.shader = LinearGradient(0f, topY, 0f, bottomY, intArrayOf(
            colorCompat(context, R.color.color_1a3784fb),
            colorCompat(context, R.color.color_white),
        ), null, Shader.TileMode.MIRROR)
        canvas.drawPath(mShadowPath, paintPillar)

        // The line colour depends only on screen height: green near the top, orange by 60 percent
        // and red at the bottom, so lower readings show redder.
        paintLine.shader = LinearGradient(0f, 0f, 0f, bottomY, intArrayOf(
            colorCompat(context, R.color.color_5fd788),
            colorCompat(context, R.color.color_ff8c39),
            colorCompat(context, R.color.color_ff2727)
        ), floatArrayOf(0.1f, 0.6f, 1f), Shader.TileMode.MIRROR)
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND

        canvas.drawPath(mLinePath, paintLine)
        paintLine.shader = null
        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, yAxisHeight, paintGradientLine)

            paintPillar.shader = null
            paintPillar.color = colorCompat(context, R.color.color_3784fb)
            // lastY keeps 0 when no sample lies within half a spacing of the slider, so the dot is
            // then drawn at the top.
            canvas.drawCircle(xSlider, lastY, 10f, paintPillar)
            paintPillar.color = colorCompat(context, R.color.color_ffffff)
            canvas.drawCircle(xSlider, lastY, 5f, paintPillar)

            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = getSp(12f)
            val time = toDateString(moveTime, "HH:mm:ss", context)
            val text = if (minYValue <= moveValue && moveValue <= maxYValue && !InvalidValue.SPO2.contains(moveValue)) {
                moveValue.toString()
            } else {
                "--"
            }
            // The tooltip box is 1.3 times the wider of the time text and the value text, and 4.5
            // text heights tall.
            var width = max(paintText.measureText(time), paintText.measureText("$moveValue" + "%"))
            width *= 1.3f
            var height = getTextHeight(paintText, "$text" + "%").toFloat()
            height *= 4.5f
            var x = xSlider + 10f
            var textX = xSlider + 30f
            var textY = lastY

            // Flips the box to the left of the slider when it would run past the right edge.
            if (x + width > scrWidth) {
                x = xSlider - 10f - width
                textX = xSlider + 15f - width
            }

            paintPillar.color = colorCompat(context, R.color.color_white)
            // The shadow layer only draws because the view uses software rendering, which is set
            // in init.
            paintPillar.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false))
            val rectF = RectF(x, textY, x+ width, textY + height)
            canvas.drawRoundRect(rectF, 10f, 10f, paintPillar)
            paintPillar.clearShadowLayer()

            val offset = getTextHeight(paintText, "%") * 2f
            textY += offset
            paintText.textSize = getSp(18f)
            canvas.drawText(text, textX, textY, paintText)
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = getSp(12f)
            // Puts the smaller percent sign just after the large value, then the time one row
            // lower.
            canvas.drawText("%", textX + paintText.measureText(text) * 1.6f, textY, paintText)
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = getSp(12f)
            canvas.drawText(time, textX, textY + offset, paintText)
            // Restores the axis-label colour and size for the next frame.
            paintText.color = colorCompat(context, R.color.color_9ca3af)
            paintText.textSize = textSize
        }
        // Draws a 20px wide, 16px tall triangle at the plot bottom under each flagged sample.
        indicatePos.forEach {
            paintLine.color = colorCompat(context, R.color.colorStateIndicator_06a)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(it, yAxisHeight - 16)
            mVibrationPath.lineTo(it - 10f, yAxisHeight)
            mVibrationPath.lineTo(it + 10f, yAxisHeight)
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }

        paintLine.style = Paint.Style.STROKE
    }

    /**
     * Only the first call with data has an effect; once samples are stored, later calls return at
     * once. The slider starts on the middle sample: 101 samples at a spacing of 10 put it at 500.
     * If the view has not been laid out yet, xWithEnd is 0 and onSizeChanged lays the samples out
     * later.
     */
    fun setValue(measureTime: Long, measureDuration: Int, spo2: List<Pair<Int, Boolean>>, yAxisValues: IntArray? = null): BoDetailSpO2Chart {
        if (data.isNotEmpty()) {
            return this
        }
        if (yAxisValues != null) {
            yData = yAxisValues.sortedArrayDescending()
        }
        minYValue = yData.min().toFloat()
        maxYValue = yData.max().toFloat()
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(spo2)
        endTimeIndex = data.size - 1
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        xSlider = xSpacing * (data.size / 2) + xWithStart
        postInvalidate()
        LogUtils.d("measureDuration = $measureDuration")
        LogUtils.d("data = ${data.size}")
        return this
    }

    /**
     * Showing the line switches touch to slider mode, and hiding it brings back pinch and pan
     * unless isSleep is set.
     */
    fun setShowLine(isShowLine: Boolean) : BoDetailSpO2Chart {

        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    fun setOnSelectListener(l: (Float)->Unit) : BoDetailSpO2Chart {
        onSelectListener = l
        return this
    }

    /**
     * Takes a slider position from outside, for example one reported by another chart's select
     * listener.
     */
    fun setXSlider(xSlider: Float) : BoDetailSpO2Chart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    fun setOnXMoveListener(l: ((Float, Float)->Unit)): BoDetailSpO2Chart {
        onXMoveListener = l
        return this
    }

    /**
     * Applies both pan offsets, matching the pair that onXMoveListener reports.
     */
    fun setXMove(xMove: Float, xPreMove: Float): BoDetailSpO2Chart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    fun setOnScaleListener(l: ((Float, Float, Float)->Unit)): BoDetailSpO2Chart {
        onScaleListener = l
        return this
    }

    /**
     * Applies a zoom reported by onScaleListener. A scale of 1 resets to the full-width layout and
     * ignores the given edges. Any other scale recomputes the spacing from scrWidth and clamps the
     * pan.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float) : BoDetailSpO2Chart {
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
        // Zoom builds on the scale left by the last pinch step.
        curScale = preScale * detector.scaleFactor
        if (curScale <= 1f) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = xWithEnd / (data.size - 1)
        } else {
            val xWidth = curScale * scrWidth
            val xSpacing = xWidth / (data.size - 1)
            // Caps the zoom so samples are at most 50px apart. The capped step changes nothing and
            // does not notify the listener. For example, 201 samples on 1000px allow a scale of up
            // to 10.
            if (xSpacing > 50f) {
                return
            }
            // Once per pinch, picks the first sample that lies more than one old spacing right of
            // the focus point. That sample then stays anchored while the scale changes.
            if (isScaleStart) {
                for (i in data.indices) {
                    if ((xWithStart + this.xSpacing * i + xMove - detector.focusX - this.xSpacing) > 0f) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }
            this.xSpacing = xSpacing

            // Places the anchor sample one spacing right of the focus point. It is clamped so the
            // content never starts right of the left edge.
            var xWithStart = detector.focusX - (centerIndex * xSpacing) - xMove + xSpacing
            if (xWithStart > 0f) {
                xWithStart = 0f
            }
            this.xWithStart = xWithStart
            this.xWithEnd = this.xWithStart + xWidth

            updateMove()
        }
        postInvalidate()
        preScale = curScale
        // Sends the stored scale and edges to the listener. Outside the else block these names
        // refer to the fields, not the local variable above.
        onScaleListener?.invoke(preScale, xWithStart, xWithEnd)
    }

    /**
     * Clamps the pan so the series covers the whole view. For example, with xWithStart -200 and
     * xMove 300 the left edge would be at 100, so xMove becomes 200.
     */
    private fun updateMove() {
        if (xWithStart + xMove > 0f) {
            xMove = -xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += scrWidth - ( xWithEnd + xMove)
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Asks the next scale step to choose a new anchor sample for this pinch.
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}
