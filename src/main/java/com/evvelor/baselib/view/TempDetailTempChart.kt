/*
 * Draws a series of integer readings as a gradient-stroked line over a shaded area, with
 * horizontal grid lines at the yData values, start and end time labels, triangle markers under
 * flagged points, and an optional vertical slider with a value-and-time tooltip. setValue loads
 * the data once and derives the spacing; onSizeChanged, setScale and scale recompute xSpacing,
 * xWithStart and xWithEnd; onDraw places each index at xMove + xWithStart + xSpacing * index.
 * Touch input has two modes: when the slider is shown or isSleep is set, drags move the slider and
 * snap it on release; otherwise a pinch zooms and a horizontal drag pans while zoomed. The
 * listeners and the setXSlider, setXMove and setScale setters let another chart copy this chart's
 * slider, pan and zoom state.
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

/**
 * 类介绍：血氧详情曲线
 */
class TempDetailTempChart(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * View size cached by onSizeChanged and used for clamping and for the right-hand x extent.
     */
    private var scrWidth = 0f
    private var scrHeight = 0f
    /**
     * Plot height is the view height minus bottomHeight, which is kept free for the time labels;
     * onDraw recomputes it every frame.
     */
    private var yAxisHeight = 0f
    /**
     * Grid values; setValue can replace them, and their minimum and maximum become minYValue and
     * maxYValue.
     */
    private var yData = intArrayOf(100, 90, 80, 70)
    /**
     * Fallback top of the area gradient when data is empty.
     */
    private var yScaleStart = 100
    private var yScaleStep = 30
    /**
     * Pixel gap between neighbouring points, (xWithEnd - xWithStart) / (n - 1); for example, a
     * width of 600 with 7 points gives 100.
     */
    private var xSpacing = 0f
    /**
     * Each pair is a reading and a flag; a true flag draws a triangle marker at that point's x.
     */
    private var data: MutableList<Pair<Int, Boolean>> = mutableListOf()
    /**
     * Left and right pixel edges of the whole series before panning; unzoomed they are 0 and the
     * view width.
     */
    private var xWithStart = 0f
    private var xWithEnd = 0f
    /**
     * Indexes of the points nearest the left and right edges, found in drawLine and read by drawX
     * for the zoomed time labels.
     */
    private var startTimeIndex = 0
    private var endTimeIndex = 0
    /**
     * measureDuration is multiplied by 1000 before it is added to measureTime, so the two values
     * use units a thousandfold apart.
     */
    private var measureTime = 0L
    private var measureDuration = 0
    private var textSize = 20f
    /**
     * valueToYPos maps maxYValue to y 0 and minYValue to yAxisHeight.
     */
    private var minYValue = 70f
    private var maxYValue = 100f

    private var bottomHeight = 40f
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint
    private lateinit var paintGradientLine: Paint
    /**
     * xMove is the current horizontal pan and stays at or below zero while the content is clamped;
     * xPreMove is the pan at the end of the last drag and is the base for the next one.
     */
    private var xMove = 0f
    private var xPreMove = 0f
    /**
     * Read from the attributes; switches touch handling to slider mode and shows the slider on the
     * first touch.
     */
    private var isSleep = false
    /**
     * Paths are reset and refilled on each drawLine call, so no allocation happens during drawing.
     */
    private lateinit var mShadowPath: Path
    private lateinit var mLinePath: Path
    private lateinit var mVibrationPath: Path
    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    private var curScale = 1f //当前缩放倍数
    private var preScale = 1f //上一次缩放倍数
    private var isSlider = false

    init {
        // The attributes come from the BoDetailSpO2Chart styleable, and the typed array is
        // recycled only after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.BoDetailSpO2Chart).also {
            textSize = it.getDimension(R.styleable.BoDetailSpO2Chart_o2_text_size, 20f)
            isSleep = it.getBoolean(R.styleable.BoDetailSpO2Chart_o2_is_sleep, false)
            it.recycle()
        }

        // setShadowLayer on a shape (the tooltip card) is not drawn under hardware acceleration on
        // older Android versions, so the view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mShadowPath = Path()
        mLinePath = Path()
        mVibrationPath = Path()
        initPaint()
        // The detector sends pinch events to this view's onScaleBegin, onScale and onScaleEnd.
        mScaleGestureDetector = ScaleGestureDetector(context, this)
        isSlider = true
        preScale = 1f
        curScale = 1f
    }

    private fun initPaint() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true
        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2.0f
        paintGradientLine.color = context.colorCompat(R.color.color_6604040f)
        // Dashes of 10 px with 10 px gaps and a phase of 5, used for the slider line.
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        // drawLine changes this paint's size, colour, typeface and alignment, and drawY and drawX
        // run after it, so they inherit whatever drawLine left.
        paintText.textSize = textSize
        paintText.color = context.colorCompat(R.color.color_9ca3af)

        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }

    /**
     * A resize resets the x extent to the full width as if unzoomed, and xSlider = xSpacing * (n -
     * 1) puts the slider on the last point at the right edge.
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

    private var isShowLine = false
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Slider x in view coordinates, set by touch, by setXSlider, or by setValue to the middle
     * point.
     */
    private var xSlider = 0f
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Slider mode handles drags when the slider is visible or isSleep is set; the else branch
        // handles pinch and pan.
        if (isShowLine || isSleep) {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // A move counts as a slider drag while vertical travel exceeds horizontal
                    // travel by less than 100 px; with dx 20 and dy 130 the difference is 110, so
                    // the parent may take the gesture for scrolling.
                    if (Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) < 100) {
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0f
                        }

                        if (xSlider > scrWidth) {
                            xSlider = scrWidth
                        }
                        invalidate()
                        // During a drag, the listener gets the clamped x before any snapping.
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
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
                    // 吸附到最近的数据点
                    data.forEachIndexed { index, _ ->
                        val xPos = xMove + (xWithStart + xSpacing * index)
                        if (Math.abs(xPos - xSlider) < xSpacing / 2) {
                            xSlider = xPos
                            invalidate()
                        }
                    }
                    onSelectListener?.invoke(xSlider)
                }
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    // In sleep mode the first touch turns the slider on.
                    if (!isShowLine && isSleep) {
                        isShowLine = true
                        postInvalidate()
                    }
                }
            }
        } else {
            // When the detector's result equals isInProgress, the event is treated as part of a
            // pinch; clearing mDownX makes the mDownX > 0 test fail, so panning waits for a new
            // ACTION_DOWN.
            if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {//处理缩放事件
                mDownX = 0f
                mDownY = 0f
                return true
            }
            //处理左右移动
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Panning needs a zoom above 1 and a mostly horizontal move; a touch that
                    // starts exactly at x 0 never pans.
                    if (mDownX > 0 && curScale > 1 && Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) < 100) {
                        xMove = event.x - mDownX + xPreMove
                        // The content's left edge cannot move right of 0, and its last point
                        // cannot move left of the view's right edge; with width 400 and content
                        // spanning 0 to 800, xMove stays between -400 and 0.
                        if (xMove > 0 - xWithStart) {
                            xMove = -xWithStart
                        }
                        if (xWithStart + xSpacing * (data.size - 1) + xMove < scrWidth) {
                            xMove = -(xWithStart + xSpacing * (data.size - 1)) + scrWidth
                        }
                        invalidate()
                        // Gives the new pan and the pan from the start of the drag.
                        onXMoveListener?.invoke(xMove, xPreMove)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Keeps the pan so the next drag adds its travel on top of it.
                    xPreMove = xMove
                }
            }
        }

        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true
    }

    /**
     * Linear mapping: with min 70, max 100 and a plot height of 300, the value 85 maps to (100 -
     * 85) / 30 * 300 = 150.
     */
    private fun valueToYPos(value: Float): Float {
        return if (maxYValue == minYValue) {
            yAxisHeight / 2  // 避免除0崩溃
        } else {
            (maxYValue - value) / (maxYValue - minYValue) * yAxisHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisHeight = scrHeight - bottomHeight
        // drawLine runs first so the grid and borders sit over the fill, and because it sets
        // startTimeIndex and endTimeIndex, which drawX reads in the same frame.
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        var timeS = measureTime.toDateString("HH:mm", context)
        var timeE =
            (measureTime + measureDuration * 1000).toDateString("HH:mm", context)

        // Zoomed labels scale the duration by index / size; a duration of 3600, 100 points and
        // startTimeIndex 25 add 900000 to measureTime.
        if ((startTimeIndex > 0 || endTimeIndex < data.size - 1) && curScale > 1) {
            timeS =
                (measureTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt())
                    .toDateString("HH:mm", context)
            timeE =
                (measureTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt())
                    .toDateString("HH:mm", context)
        }
        // Baselines sit 35 px below the plot, inside bottomHeight; the end label is right-aligned
        // by its measured width.
        canvas.drawText(timeS, 0f, yAxisHeight + 35f, paintText)
        canvas.drawText(
            timeE,
            scrWidth - paintText.measureText(timeE),
            yAxisHeight + 35f,
            paintText
        )
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        canvas.drawLine(0f, 0f, 0f, yAxisHeight, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, yAxisHeight, paintLine)

        // Clears the area gradient that drawLine left on paintPillar, so these rectangles are
        // plain white.
        paintPillar.setShader(null)
        paintPillar.setColor(context.colorCompat(R.color.color_white))
        canvas.drawRect(0f, 0f, 0 - 1f, yAxisHeight, paintPillar)
        canvas.drawRect(scrWidth, 0f, scrWidth, yAxisHeight, paintPillar)
    }

    /**
     * 血氧数据绘画
     * @param canvas 画布
     */
    private fun drawLine(canvas: Canvas) {
        // Baseline for the shaded area; it equals yAxisHeight unless the range is flat.
        val bottom = valueToYPos(minYValue)
        mShadowPath.reset()
        mLinePath.reset()

        var xPos = 0f
        var moveValueYPos = 0f
        var noFirst = false//绘制阴影的起始点
        val segmentPos = mutableListOf<Float>()
        data.forEachIndexed { index, pair ->
            xPos = xMove + (xWithStart + xSpacing * index)
            // 只绘制范围内的有效值
            if (pair.first.toFloat() in minYValue..maxYValue && !InvalidValue.SPO2.contains(pair.first)) {
                // The first valid point starts both paths; the shadow starts on the baseline so
                // the area can close along the bottom.
                if (!noFirst) {//第一次绘制
                    noFirst = true
                    mShadowPath.moveTo(xPos, bottom)
                    mShadowPath.lineTo(xPos, valueToYPos(pair.first.toFloat()) + 2f)
                    mLinePath.moveTo(xPos, valueToYPos(pair.first.toFloat()))

                } else {
                    mLinePath.lineTo(xPos, valueToYPos(pair.first.toFloat()))
                    mShadowPath.lineTo(xPos, valueToYPos(pair.first.toFloat()) + 2f)
                }
            }
            // Marker positions are kept for every flagged point, valid or not.
            if (pair.second) {
                segmentPos.add(xPos)
            }

            // The loop runs in index order, so the last match wins. startTimeIndex is the last
            // point with x in [0, xSpacing), and endTimeIndex the last with x in [scrWidth -
            // xSpacing, scrWidth].
            if (0f <= xPos && xPos <= scrWidth) {
                if (xPos < xSpacing) {
                    startTimeIndex = index
                }
                if (Math.abs(xPos - scrWidth) <= xSpacing) {
                    endTimeIndex = index
                }
            }

            //区间内面积内曲线上点位值显示

            if (xSpacing > 45f && 0f <= xPos && xPos <= scrWidth && pair.first > 0) {
                paintText.textSize = 10f.getSp()

                canvas.drawText(
                    "${pair.first}",
                    xPos,
                    valueToYPos(pair.first.toFloat()) + 40f,
                    paintText
                )
            }

            //点击滑竿处区间面积曲线上点位及时间显示
            if (xPos == xSlider || Math.abs(xPos - xSlider) < xSpacing / 2) {
                moveValueYPos = valueToYPos(pair.first.toFloat())
                moveValue = pair.first
                moveTime =
                    measureTime + (measureDuration.toFloat() / data.size * index * 1000).toInt()

            }
        }
        paintLine.style = Paint.Style.STROKE
        mShadowPath.run {
            // Drops to the plot bottom at the last x, capped at xWithEnd, then close returns to
            // the first point on the baseline.
            lineTo(if (xPos < xWithEnd) xPos else xWithEnd, yAxisHeight)
            close()
        }
        // 变换Shader
        val maxValue by lazy {
            // Highest reading, invalid ones included, or yScaleStart when there is no data; it
            // sets where the area gradient begins.
            data.maxOfOrNull { it.first } ?: yScaleStart
        }
        val top = valueToYPos(maxValue.toFloat())
        var colors = intArrayOf(
            context.colorCompat(R.color.color_1a3784fb),
            context.colorCompat(R.color.color_white)
        );
        // The area fades from the first colour at the top reading's height to the second at the
        // plot bottom, mirroring beyond that.
        var shader = LinearGradient(
            0f,
            top,
            0f,
            yAxisHeight,
            colors,
            null,
            Shader.TileMode.MIRROR
        )

        paintPillar.shader = shader
        canvas.drawPath(mShadowPath, paintPillar)

        // 变换Shader
        shader =
            LinearGradient(
                0f,
                0f,
                0f,
                yAxisHeight,
                intArrayOf(
                    context.colorCompat(R.color.color_5fd788),
                    context.colorCompat(R.color.color_ff8c39),
                    context.colorCompat(R.color.color_ff2727)
                ),
                floatArrayOf(0.1f, 0.6f, 1.0f),
                Shader.TileMode.MIRROR
            )
        paintLine.shader = shader
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)

        // Cleared so the later grid lines and markers drawn with paintLine use plain colours.
        paintLine.shader = null

        // 滑竿
        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, yAxisHeight, paintGradientLine)
            paintPillar.shader = null
            paintPillar.color = context.colorCompat(R.color.color_3784fb)
            // Two filled circles make a ring marking the selected value on the line.
            canvas.drawCircle(xSlider, moveValueYPos, 10f, paintPillar)
            paintPillar.color = context.colorCompat(R.color.color_ffffff)
            canvas.drawCircle(xSlider, moveValueYPos, 5f, paintPillar)

            paintText.color = context.colorCompat(R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = 12f.getSp()
            var time = moveTime.toDateString("HH:mm:ss", context)
            var value = ""
            // Out-of-range or listed values show "--".
            if (moveValue.toFloat() in minYValue..maxYValue && !InvalidValue.SPO2.contains(moveValue)) {
                value = moveValue.toString()
            } else {
                value = "--"
            }

            // Card width is 1.3 times the wider of the time and value texts; its height is 4.5
            // text heights.
            val tipWidth = Math.max(
                paintText.measureText(time),
                paintText.measureText("${moveValue}%")
            ) * 1.3f
            val tipHeight = paintText.getTextHeight("${value}%") * 4.5f

            var localSliderX: Float = xSlider + 10f
            var valueX: Float = xSlider + 30f
            // The card flips to the left of the slider if it would pass the right edge; with width
            // 400, slider 350 and card width 100, 360 + 100 exceeds 400, so the card spans 240 to
            // 340.
            if (localSliderX + tipWidth > scrWidth) {
                localSliderX = xSlider - 10f - tipWidth
                valueX = xSlider + 15f - tipWidth
            }

            //画滑竿上圆角矩形 背景
            paintPillar.color = context.colorCompat(R.color.color_white)
            // The shadow is cleared right after the card so later fills drawn with paintPillar
            // have none.
            paintPillar.setShadowLayer(
                10.0f,
                0.0f,
                0.0f,
                context.colorCompat(R.color.checked_false)
            )
            var rect = RectF(
                localSliderX,
                moveValueYPos,
                localSliderX + tipWidth,
                tipHeight + moveValueYPos
            )
            canvas.drawRoundRect(rect, 10f, 10f, paintPillar)
            paintPillar.clearShadowLayer()

            //画滑竿上数值
            var leftOffset = valueX

            // Row step of two "%" heights; the value sits one step below moveValueYPos and the
            // time one more step below.
            val line9 = (paintText.getTextHeight("%") * 2).toFloat()
            var topOffset = moveValueYPos + line9
            paintText.textSize = 18f.getSp()
            canvas.drawText(value, leftOffset, line9 + moveValueYPos, paintText)
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.getSp()
            // The "%" follows the 18sp value, offset by 1.6 times the value's width measured at
            // 12sp.
            leftOffset += paintText.measureText("$value") * 1.6f
            canvas.drawText("%", leftOffset, line9 + moveValueYPos, paintText)


            //画滑竿上时间
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.getSp()
            leftOffset = valueX
            topOffset += line9
            canvas.drawText(time, leftOffset, topOffset, paintText)

        }

        // Each marker is a filled triangle 16 px tall and 20 px wide, pointing up from the plot
        // bottom.
        segmentPos.forEach {
            paintLine.color = context.colorCompat(R.color.colorStateIndicator_06a)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(it, yAxisHeight - 16)
            mVibrationPath.lineTo(it - 10, yAxisHeight)
            mVibrationPath.lineTo(it + 10, yAxisHeight)
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }
        // Restores stroke style, which drawY's grid lines rely on.
        paintLine.style = Paint.Style.STROKE
    }

    /**
     * 绘制Y轴刻度线及数值
     */
    private fun drawY(canvas: Canvas) {
        // Grid values are sorted high to low without duplicates; the first, highest label is drawn
        // below its line so it stays inside the top edge, and the rest above theirs.
        val yList = yData.sortedDescending().distinct()
        if (yList.isEmpty()) {
            return
        }
        paintLine.strokeWidth = 1f
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        yList.forEachIndexed { index, value ->
            val ypos = valueToYPos(value.toFloat())
            canvas.drawLine(0f, ypos, scrWidth, ypos, paintLine)
            if (index == 0) {
                canvas.drawText(
                    "$value",
                    5f,
                    paintText.getTextHeight("$value") + ypos,
                    paintText
                )
            } else {
                canvas.drawText("$value", 5f, ypos, paintText)
            }
        }
    }

    /**
     * Loads data only while the chart is empty, so later calls return unchanged; returns this for
     * chaining.
     */
    fun setValue(
        measureTime: Long,
        measureDuration: Int,
        spo2: List<Pair<Int, Boolean>>,
        yAxisValues: IntArray? = null
    ): TempDetailTempChart {
        if (data.isNotEmpty()) return this
        yAxisValues?.let {
            yData = it.sortedArrayDescending()
        }
        // The y range follows the grid values, not the data, so readings outside it are not drawn.
        minYValue = yData.min().toFloat()
        maxYValue = yData.max().toFloat()
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(spo2)
        endTimeIndex = data.size - 1
        // Before layout xWithEnd is still 0, so onSizeChanged recomputes the spacing once the size
        // is known.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        // Puts the slider on the middle point; with 11 points and spacing 50 it is at index 5, x
        // 250.
        xSlider = xSpacing * (data.size / 2) + xWithStart
        postInvalidate()
        LogUtils.d("measureDuration = $measureDuration")
        LogUtils.d("data = ${data.size}")

        return this
    }

    fun setShowLine(isShowLine: Boolean): TempDetailTempChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    private var onSelectListener: ((xSlider: Float) -> Unit)? = null
    fun setOnSelectListener(l: (xSlider: Float) -> Unit): TempDetailTempChart {
        this.onSelectListener = l
        return this
    }

    /**
     * Sets the slider with no clamping, snapping or listener call, so a copied position does not
     * echo back.
     */
    fun setXSlider(xSlider: Float): TempDetailTempChart {
        this.xSlider = xSlider;
        postInvalidate()
        return this
    }

    private var onXMoveListener: ((xMove: Float, xPreMove: Float) -> Unit)? = null
    fun setOnXMoveListener(l: (xMove: Float, xPreMove: Float) -> Unit): TempDetailTempChart {
        this.onXMoveListener = l
        return this
    }

    private var moveValue = 0;
    private var moveTime = 0L;

    /**
     * Sets the pan unclamped and without calling onXMoveListener.
     */
    fun setXMove(xMove: Float, xPreMove: Float): TempDetailTempChart {
        this.xMove = xMove;
        this.xPreMove = xPreMove;
        postInvalidate()
        return this
    }


    private var onScaleListener: ((scale: Float, xWithStart: Float, xWithEnd: Float) -> Unit)? = null
    fun setOnScaleListener(l: (scale: Float, xWithStart: Float, xWithEnd: Float) -> Unit): TempDetailTempChart {
        this.onScaleListener = l
        return this
    }

    /**
     * Copies another chart's zoom; at scale 1 it resets to the full width, otherwise it takes the
     * given extent, respaces by this view's width times the scale, and clamps the current pan.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): TempDetailTempChart {
        this.curScale = curScale;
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


    /**
     * Set in onScaleBegin so scale picks centerIndex only once per pinch.
     */
    private var isScaleStart = false

    private var centerIndex = 0//焦点，随着X偏移，发生变迁
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    private fun scale(detector: ScaleGestureDetector) {
        // scaleFactor is the ratio since the previous scale event, so multiplying preScale
        // compounds the steps into a total zoom.
        curScale = preScale * detector.scaleFactor
        if (curScale <= 1) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = xWithEnd / (data.size - 1)
        } else {
            var scaleWidth = scrWidth * curScale
            val xsp = scaleWidth / (data.size - 1)
            // A zoom that would space points more than 50 px apart is refused; the method returns
            // before spacing, extent, preScale and the listener are updated.
            if (xsp > 50) {
                return
            }

            if (isScaleStart) {
                // centerIndex is the first point lying more than one spacing right of the pinch
                // focus under the old layout.
                for (i in 0 until data.size) {
                    if ((xWithStart + xSpacing * i + xMove - detector.focusX - xSpacing) > 0) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }
            xSpacing = xsp;
            // After respacing, centerIndex is placed one spacing right of the focus, so the pinch
            // zooms around the finger. A positive start is clamped to 0, so the content never
            // begins right of the left edge.
            xWithStart = if ((detector.focusX - centerIndex * xSpacing - xMove + xSpacing) > 0) {
                0f
            } else {
                detector.focusX - centerIndex * xSpacing - xMove + xSpacing
            }
            // The right edge follows from the scaled width, so the series spans scrWidth *
            // curScale.
            xWithEnd = xWithStart + scaleWidth
            updateMove()
        }
        postInvalidate()
        preScale = curScale
        // Reports the new zoom and extent so a peer chart can apply them with setScale.
        onScaleListener?.invoke(preScale, xWithStart, xWithEnd);
    }

    /**
     * Applies the pan clamp to the current extent; with xWithStart -100, xWithEnd 700, width 400
     * and xMove -500, the right edge at 200 is short of 400, so xMove becomes -300.
     */
    private fun updateMove() {
        if (xWithStart + xMove > 0) {
            xMove = -xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += (scrWidth - (xWithEnd + xMove))
        }
    }

    /**
     * Accepting the pinch lets the detector go on to call onScale.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}
