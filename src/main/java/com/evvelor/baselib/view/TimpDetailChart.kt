/*
 * A custom View that draws a pannable, pinch-zoomable line chart of integer samples, each carrying
 * a flag, over a fixed time span. setValue loads the samples once, and onSizeChanged, setScale and
 * scale work out the x range (xWithStart..xWithEnd), the point spacing and the pan offset xMove.
 * drawLine places sample i at xWithStart + xSpacing * i + xMove. onTouchEvent sends touches either
 * to the vertical slider (when the line is shown or the sleep attribute is set) or to pinch zoom
 * and one-finger pan, and reports each change through the listeners. onDraw runs drawLine, drawY,
 * then drawX, and these passes share paints, so each pass resets the paint fields it changed.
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

class TimpDetailChart(context: Context, attrs: AttributeSet?) : View(
    context, attrs
), ScaleGestureDetector.OnScaleGestureListener {


    /**
     * View width in px, set in onSizeChanged. It is the clamp bound for the slider and for
     * panning.
     */
    private var scrWidth = 0f

    private var scrHeight = 0f

    /**
     * Left and right x of the whole data range before xMove is added. At scale 1 they are 0 and
     * the view width; when zoomed, xWithStart is at most 0.
     */
    private var xWithStart = 0f   //数据起点
    private var xWithEnd = 0f     //数据终点

    /**
     * Pixel gap between neighbouring samples. At scale 1 it is width / (size - 1); for example, 11
     * samples on a 1000 px view give 100 px.
     */
    private var xSpacing = 0f     //x轴间距

    /**
     * X of the vertical selection line in view pixels. Touch handling keeps it within 0..scrWidth.
     */
    private var xSlider = 0f

    /**
     * 全局x轴移动距离
     */
    private var xMove = 0f
    /**
     * 预存的x轴移动距离
     */
    private var xPreMove = 0f
    /**
     * When true, drawLine draws the slider line and tooltip, and touches move the slider instead
     * of panning or zooming.
     */
    private var isShowLine = false

    /**
     * Plot height above the bottom label band. onDraw recomputes it on every frame.
     */
    private var yAxisHeight = 0f

    /**
     * Values for the horizontal grid lines. setValue takes the y range from their minimum and
     * maximum.
     */
    private var yAxisValues: IntArray = intArrayOf(100, 90, 80, 70)

    /**
     * Fallback top value for the fill gradient when there are no samples.
     */
    private var yScaleStart = 100

    private var yScaleStep = 30

    /**
     * Each pair holds a sample value and a flag. Flagged samples get a small triangle marker at
     * the bottom of the plot.
     */
    private val data = mutableListOf<Pair<Int, Boolean>>()

    /**
     * Axis label size read from attributes. drawLine restores paintText to this size after drawing
     * its own text.
     */
    private var textSize = 20f

    private var minYValue = 70f    //y轴最低值

    private var maxYValue = 100f   //y轴最高值

    private var bottomHeight = 40f    //底部高度 （除去x轴坐标勇士空间段）

    /**
     * In milliseconds, because the duration in seconds is multiplied by 1000 before it is added to
     * this value.
     */
    private var measureTime = 0L     //血氧数据开始时间

    private var measureDuration = 0   //血氧数据总时长 （秒）

    private var isSleep = false     //是否是睡眠血氧

    private lateinit var paintPillar: Paint

    private lateinit var paintLine: Paint

    private lateinit var paintGradientLine: Paint

    private lateinit var paintText: Paint

    /**
     * These paths are reused on every draw and reset before they are rebuilt.
     */
    private var mShadowPath: Path

    private var mLinePath: Path

    private var mVibrationPath: Path

    /**
     * First and last visible sample indices. drawLine finds them, and drawX reads them later in
     * the same onDraw.
     */
    private var startTimeIndex = 0

    private var endTimeIndex = 0

    /**
     * Time of the sample under the slider, shown in the tooltip.
     */
    private var moveTime = 0L  // 选中点的时间

    private var moveValue = 0 //上次选中的数值

    private var mScaleGestureDetector: ScaleGestureDetector

    private var isSlider = false

    /**
     * Each gesture step multiplies this by the detector's scaleFactor, so zoom builds up across
     * steps and gestures.
     */
    private var preScale = 0f // 上一次血氧结束时的缩放倍数 (初始1)

    private var curScale = 0f // 当前血氧缩放倍数

    /**
     * Index of the sample used as the zoom anchor. It is chosen once at the start of each pinch.
     */
    private var centerIndex = 0 //当前中线数据的index

    private var isScaleStart = false // 双指缩放开始

    /**
     * Receives the slider x after each slider move or release.
     */
    private var onSelectListener: ((Float) -> Unit)? = null

    /**
     * Receives the pan offset and the saved offset after each one-finger pan step.
     */
    private var onXMoveListener: ((Float, Float) -> Unit)? = null

    /**
     * Receives the scale and the new x range after each accepted pinch step.
     */
    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null

    /**
     * Reads the text size and sleep flag from styled attributes, then recycles the TypedArray. The
     * software layer lets the setShadowLayer call on the tooltip box render on shapes, which older
     * Android versions do not support with hardware acceleration.
     */
    init {
        val mysType =
            context.obtainStyledAttributes(attrs, R.styleable.BoDetailSpO2Chart)
        textSize =
            mysType.getDimension(R.styleable.BoDetailSpO2Chart_o2_text_size, 20f)
        isSleep = mysType.getBoolean(R.styleable.BoDetailSpO2Chart_o2_is_sleep, false)
        mysType.recycle()
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mShadowPath = Path()
        mLinePath = Path()
        mVibrationPath = Path()
        initPaint()
        //缩放手势检测
        mScaleGestureDetector = ScaleGestureDetector(getContext(), this)
        isSlider = true
        // A scale of 1 means no zoom. Panning only happens above 1.
        preScale = 1f
        curScale = 1f
    }

    /**
     * Creates the four shared paints. paintGradientLine draws the slider as a dashed line, 10 px
     * on and 10 px off with a phase of 5.
     */
    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = colorCompat(context, R.color.color_6604040f)
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }

        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = this@TimpDetailChart.textSize
            color = colorCompat(context, R.color.color_9ca3af)
        }

        paintPillar = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * Resets the x range to the full width and sets the slider to the last point. For example, 11
     * samples on a 1000 px view give a spacing of 100 and a slider x of 1000. xWithStart is left
     * unchanged.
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
        //显示线时拖动滑竿
        if (isShowLine || isSleep) {
            // Slider mode. On down, the start point is recorded and the parent is told not to
            // intercept the gesture. In sleep mode, the first touch also turns on the line.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (!isShowLine && isSleep) {
                        isShowLine = true
                        postInvalidate()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // A move counts as horizontal while vertical travel exceeds horizontal travel
                    // by less than 100 px. For example, dx 20 and dy 110 gives 90, so the slider
                    // still follows. Otherwise the gesture is handed back to the parent.
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xSlider = event.x
                        if (xSlider < 0) xSlider = 0f
                        if (xSlider > scrWidth) xSlider = scrWidth
                        invalidate()

                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                // On release, the slider is clamped and then snapped to a nearby point.
                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) xSlider = 0f
                    if (xSlider > scrWidth) xSlider = scrWidth
                    invalidate()

                    // Snaps the slider to a point within half a spacing. For example, with 10 px
                    // spacing a release at 34 snaps to the point at 30. Positions here do
                    // include xMove, matching the drawn points.
                    for (i in data.indices) {
                        val xValue = xWithStart + xSpacing * i + xMove

                        if (abs(xValue - xSlider) < xSpacing / 2) {
                            xSlider = xValue
                            invalidate()
                        }
                    }
                    onSelectListener?.invoke(xSlider)
                }
            }
            // In slider mode every event is consumed, so pinch and pan code never runs.
            return true
        }
        // 双指缩放
        if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {
            mDownX = 0f
            mDownY = 0f
            return true
        } else {
            // 单指拖动
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                // Pans only after a down with x > 0, only while zoomed in, and only for mostly
                // horizontal moves.
                MotionEvent.ACTION_MOVE -> {
                    if (mDownX > 0
                            && curScale > 1
                            && abs(event.y - mDownY) - abs(event.x - mDownX) < 100
                    ) {
                        // The new offset is the drag distance since down plus the offset saved at
                        // the last release.
                        xMove = (event.x - mDownX) + xPreMove
                        // 左侧临界条件
                        if (xMove > 0 - xWithStart) {
                            xMove = -xWithStart
                        }
                        // 右侧临界条件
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
                    // Saves the offset so the next drag continues from it.
                    xPreMove = xMove
                }
            }
        }
        return true
    }


    /**
     * Down position of the current gesture. It is zeroed after the scale detector consumes an
     * event.
     */
    private var mDownX = 0f
    private var mDownY = 0f

    /**
     * Maps linearly so that maxYValue is at y 0 and minYValue is at yAxisHeight. With a range of
     * 70..100 and a height of 300, the value 85 maps to 150. A flat range puts every value at
     * mid-height.
     */
    private fun valueToYPos(value: Float): Float {
        return if (maxYValue == minYValue) {
            yAxisHeight / 2
        } else {
            (maxYValue - value) / (maxYValue - minYValue) * yAxisHeight
        }
    }

    /**
     * The draw order matters: drawLine fills startTimeIndex and endTimeIndex, which drawX then
     * uses.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisHeight = scrHeight - bottomHeight
        drawLine(canvas)
        drawY(canvas)
        drawX(canvas)
    }

    /**
     * Labels the left and right ends with start and end times. When zoomed with points off-screen,
     * each time is the index's fraction of the span. For example, 3600 s with 100 samples and
     * startTimeIndex 25 gives start + 900000 ms.
     */
    private fun drawX(canvas: Canvas) {
        var xFirst = measureTime.toDateString("HH:mm", context)
        var xLast = (measureTime + measureDuration * 1000).toDateString(
            "HH:mm",
            context
        )

        if (startTimeIndex > 0 || endTimeIndex < data.size - 1) {
            // 缩放状态下的时间文字
            if (curScale > 1) {
                xFirst =
                    (measureTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / data.size)).toInt()).toDateString(
                        "HH:mm",
                        context
                    )
                xLast = (measureTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / data.size)).toInt()).toDateString(
                    "HH:mm",
                    context
                )
            }
        }
        // Time labels sit 35 px below the plot, in the bottom band.
        canvas.drawText(xFirst, 0f, yAxisHeight + 35, paintText)
        canvas.drawText(
            xLast, scrWidth - paintText.measureText(xLast), yAxisHeight + 35, paintText
        )

        // Draws the border lines at both side edges of the plot.
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        canvas.drawLine(0f, 0f, 0f, yAxisHeight, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, yAxisHeight, paintLine)

        // Clears the gradient left on paintPillar by drawLine, so the rectangles use a plain
        // colour.
        paintPillar.shader = null
        //防止画出一坨黑色
        paintPillar.color = colorCompat(context, R.color.color_white)
        canvas.drawRect(0f, 0f, -1f, yAxisHeight, paintPillar)
        canvas.drawRect(scrWidth, 0f, scrWidth, yAxisHeight, paintPillar)
    }

    /**
     * Walks the samples once. It builds the line path and fill path from valid points and records
     * the visible indices, the sample under the slider and the flagged x positions. It then draws
     * the fill, the coloured line, the slider with its tooltip, and the markers.
     */
    private fun drawLine(canvas: Canvas) {

        // Y of minYValue, which is the bottom of the plot. The fill starts here.
        val yBomLine = valueToYPos(minYValue)
        mShadowPath.reset()
        mLinePath.reset()

        // After the loop this holds the last point's x, which is used to close the fill.
        var xValue = 0f
        var hasMoveTo = false
        var moveYPos = 0f
        val exercises = mutableListOf<Float>()
        for (i in data.indices) {
            val p = data[i]
            xValue = xWithStart + xSpacing * i + xMove
            //判断可见区域首尾点
            if (0 <= xValue && xValue <= scrWidth) {
                // Start index is the visible point less than one spacing from the left edge. End
                // index is within one spacing of the right edge.
                if (xValue < xSpacing) {
                    startTimeIndex = i
                }
                if (abs(xValue - scrWidth) <= xSpacing) {
                    endTimeIndex = i
                }
            }

            val yValue = p.first
            val yPos = valueToYPos(yValue.toFloat())
            //轴上点
            if (xValue == xSlider || abs(xValue - xSlider) < xSpacing / 2) {
                moveValue = yValue
                // The sample time is start + i * (duration / size) seconds. For example, 3600 s
                // with 100 samples and i = 10 gives 360000 ms.
                moveTime = measureTime + ((measureDuration.toFloat() / data.size) * i * 1000).toInt()
                moveYPos = yPos
            }

            // Only values inside the y range and not in InvalidValue.SPO2 join the paths. Skipped
            // values are bridged by a straight line to the next valid point.
            if (yValue.toFloat() in minYValue..maxYValue && yValue !in InvalidValue.SPO2) {
                if (!hasMoveTo) {
                    // The fill starts at the plot bottom and rises to the first valid point. The
                    // +2 keeps the fill's top edge 2 px below the line.
                    mShadowPath.moveTo(xValue, yBomLine)
                    mShadowPath.lineTo(xValue, yPos + 2)
                    mLinePath.moveTo(xValue, yPos)
                    hasMoveTo = true
                } else {
                    mLinePath.lineTo(xValue, yPos)
                    mShadowPath.lineTo(xValue, yPos + 2)
                }

            }

            if (p.second) {
                exercises.add(xValue)
            }

            //画数据点数值
            if (xSpacing > 45 && 0 <= xValue && xValue <= scrWidth && yValue > 0) {
                paintText.textSize = getSp(10f)
                canvas.drawText(yValue.toString(), xValue, yPos + 40, paintText)
            }

        }

        paintLine.style = Paint.Style.STROKE

        // The gradient begins at the y of the highest sample. With no samples it uses yScaleStart
        // instead.
        val yHightLine = valueToYPos((data.maxOfOrNull { it.first } ?: yScaleStart).toFloat())
        // Clamps the last x to xWithEnd. The fill then drops to the bottom there, and close()
        // joins it back to its start.
        xValue = if (xValue < xWithEnd) xValue else xWithEnd

        mShadowPath.lineTo(xValue, yAxisHeight)
        mShadowPath.close()
        val gradient = LinearGradient(
            0f,
            yHightLine,
            0f,
            yAxisHeight,
            intArrayOf(
                colorCompat(context, R.color.color_1a3784fb), // 起点是透明效果
                colorCompat(context, R.color.color_white),
            ),
            null,
            Shader.TileMode.MIRROR
        )
        paintPillar.shader = gradient
        canvas.drawPath(mShadowPath, paintPillar)

        //分段画线
        paintLine.shader = LinearGradient(
            0f, 0f, 0f, yAxisHeight, intArrayOf(
                colorCompat(context, R.color.color_5fd788), // 起点是绿色
                colorCompat(context, R.color.color_ff8c39),
                colorCompat(context, R.color.color_ff2727)
            ), floatArrayOf(0.1f, 0.6f, 1f),
            Shader.TileMode.MIRROR
        )
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND

        canvas.drawPath(mLinePath, paintLine)
        // Clears the shader so later grid and border lines on paintLine use a plain colour.
        paintLine.shader = null

        // Draws the slider line, a two-ring dot at the selected point, and a tooltip with the
        // value and time.
        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, yAxisHeight, paintGradientLine)
            paintPillar.shader = null
            paintPillar.color = colorCompat(context, R.color.color_3784fb)
            canvas.drawCircle(xSlider, moveYPos, 10f, paintPillar)
            paintPillar.color = colorCompat(context, R.color.color_ffffff)
            canvas.drawCircle(xSlider, moveYPos, 5f, paintPillar)

            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = getSp(12f)

            val t = moveTime.toDateString("HH:mm:ss", context)
            // 检测下Value 是否处于范围内
            val moveValueStr = if (moveValue.toFloat() in minYValue..maxYValue && moveValue !in InvalidValue.SPO2) {
                moveValue.toString()
            } else {
                "--"
            }

            // The box is 1.3 times the wider of the time text and the value text, and 4.5 text
            // heights tall.
            val boxWidth = max(
                paintText.measureText(t),
                paintText.measureText(moveValue.toString() + "%")
            ) * 1.3f
            val boxHeight = getTextHeight(paintText, moveValueStr + "%") * 4.5f
            var textLeft = xSlider + 10
            var rectLeft = xSlider + 30
            // Flips the box to the left of the slider when it would overflow the right edge. For
            // example, with slider 950, width 1000 and box 120, 960 + 120 > 1000, so textLeft
            // becomes 820.
            if (textLeft + boxWidth > scrWidth) {
                textLeft = xSlider - 10 - boxWidth
                rectLeft = xSlider + 15 - boxWidth
            }

            paintPillar.color = colorCompat(context, R.color.color_white)
            paintPillar.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false))
            val rect = RectF(
                textLeft,
                moveYPos,
                textLeft + boxWidth,
                moveYPos + boxHeight,
            )
            canvas.drawRoundRect(rect, 10f, 10f, paintPillar)
            paintPillar.clearShadowLayer()


            // Each tooltip line advances by twice the height of "%".
            val lineHeight = getTextHeight(paintText, "%") * 2f
            var heightPos = moveYPos + lineHeight
            //画血氧数字
            paintText.textSize = getSp(18f)
            canvas.drawText(
                moveValueStr,
                rectLeft,
                heightPos,
                paintText
            )

            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = getSp(12f)
            // The "%" is placed after the value using the value's width measured at 12sp times
            // 1.6. The value itself was drawn at 18sp, so the width ratio is 1.5.
            canvas.drawText("%", rectLeft + paintText.measureText(moveValueStr) * 1.6f, heightPos, paintText)
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = getSp(12f)
            heightPos += lineHeight
            canvas.drawText(t, rectLeft, heightPos, paintText)
        }

        //画运动线
        for (ex in exercises) {
            paintLine.color = colorCompat(context, R.color.colorStateIndicator_06a)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(ex, yAxisHeight - 16)
            mVibrationPath.lineTo(ex - 10, yAxisHeight)
            mVibrationPath.lineTo(ex + 10, yAxisHeight)
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }

        paintLine.style = Paint.Style.STROKE
        // Restores axis text settings because paintText is shared with drawY and drawX.
        paintText.color = colorCompat(context, R.color.color_9ca3af)
        paintText.typeface = Typeface.DEFAULT
        paintText.textSize = textSize
    }


    /**
     * Draws one grid line and label per distinct axis value, top first. Each label's baseline is
     * on its line, except the first, which moves down by the text height so it stays inside the
     * view.
     */
    private fun drawY(canvas: Canvas) {
        var yData = yAxisValues.sortedDescending().distinct()
        if (yData.isEmpty()) return
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        var maxValue = 0f
        yData.forEachIndexed { index, item ->
            val yPos = valueToYPos(item.toFloat())
            canvas.drawLine(0f, yPos, scrWidth, yPos, paintLine)
            val textHeight = getTextHeight(paintText, item.toString())
            if (index == 0) {
                maxValue = yPos + textHeight
                canvas.drawText(item.toString(), 5f, maxValue, paintText)
            } else {
                canvas.drawText(item.toString(), 5f, yPos, paintText)
            }
        }
    }

    /**
     * @param measureDuration 测量持续时间（s）
     */
    fun setValue(
        measureTime: Long,
        measureDuration: Int,
        spo2: MutableList<Pair<Int, Boolean>>,
        yAxisValues: IntArray? = null
    ): TimpDetailChart {
        // Loads samples only once. While data is non-empty, later calls return without changes.
        if (this.data.isNotEmpty()) return this
        // Supplied axis values replace the defaults. Their extremes set the y range, and
        // minOrThrow throws on an empty array.
        yAxisValues?.let { this.yAxisValues = it.sortedArrayDescending() }
        minYValue = this.yAxisValues.minOrThrow().toFloat()
        maxYValue = this.yAxisValues.maxOrThrow().toFloat()
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        this.data.clear()
        this.data.addAll(spo2)
        endTimeIndex = this.data.size - 1
        // Before layout, xWithEnd is still 0, so the spacing stays 0 until onSizeChanged
        // recomputes it.
        xSpacing = (xWithEnd - xWithStart) / (this.data.size - 1)
        // The slider starts at the middle sample. For example, 11 samples with spacing 100 put it
        // at index 5, x 500.
        xSlider = xSpacing * (this.data.size / 2) + xWithStart
        postInvalidate()
        LogUtils.d("measureDuration = $measureDuration")
        LogUtils.d("data = ${this.data.size}")
        return this
    }

    /**
     * Toggles slider mode and redraws.
     */
    fun setShowLine(isShowLine: Boolean): TimpDetailChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    fun setOnSelectListener(l: (xSlider: Float) -> Unit): TimpDetailChart {
        onSelectListener = l
        return this
    }

    /**
     * Sets the slider from outside without calling onSelectListener.
     */
    fun setXSlider(xSlider: Float): TimpDetailChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    fun setOnXMoveListener(l: (xMove: Float, xPreMove: Float) -> Unit): TimpDetailChart {
        onXMoveListener = l
        return this
    }

    /**
     * Sets both pan offsets directly, with no clamping and no listener call.
     */
    fun setXMove(xMove: Float, xPreMove: Float): TimpDetailChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    fun setOnScaleListener(l: (curScale: Float, xWithStart: Float, xWithEnd: Float) -> Unit): TimpDetailChart {
        onScaleListener = l
        return this
    }

    /**
     * Applies a scale without calling onScaleListener. At 1 it resets to the full width. Above 1
     * it takes the given range, sets the spacing to width * scale / (size - 1), and clamps the
     * pan.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): TimpDetailChart {
        this.curScale = curScale
        if (curScale == 1f) {
            this.xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            xSpacing = this.xWithEnd / (this.data.size - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            //缩放后的总宽度/数据间隔数
            this.xSpacing = scrWidth * curScale / (this.data.size - 1)
            updateMove()
        }
        this.preScale = curScale
        postInvalidate()
        return this
    }


    /**
     * Returning true makes the next scaleFactor relative to this event, which is why scale
     * multiplies it into preScale.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    /**
     * Marks that the next scale step must pick a new anchor index.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }

    /**
     * Multiplies the gesture factor into the last accepted scale. For example, 2 * 1.1 gives 2.2.
     * At or below 1 it resets to the unzoomed layout.
     */
    private fun scale(detector: ScaleGestureDetector) {
        curScale = detector.scaleFactor * preScale
        if (curScale <= 1) {
            curScale = 1f
            this.xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            xSpacing = xWithEnd / (this.data.size - 1)
        } else {
            val w = scrWidth * curScale
            val x = w / (this.data.size - 1)
            //间距超过50时不再放大
            if (x > 50f) {
                return
            }
            //双指起点，找到第一个点
            if (isScaleStart) {
                run {
                    for (i in data.indices) {
                        var xValue = xWithStart + this.xSpacing * i + xMove
                        if (xValue - detector.focusX - this.xSpacing > 0) {
                            centerIndex = i
                            return@run
                        }
                    }
                }
                isScaleStart = false
            }
            xSpacing = x
            // Places the anchor sample one new spacing to the right of the focus. Its x works out
            // to startX + centerIndex * xSpacing + xMove = focusX + xSpacing.
            var startX =
                detector.focusX - this.centerIndex * this.xSpacing - xMove + this.xSpacing // 缩放起点
            // The data range never starts right of the view's left edge.
            startX = if (startX > 0) 0f else startX
            val endX = startX + w // 缩放终点
            xWithStart = startX
            xWithEnd = endX
            updateMove()
        }
        postInvalidate()
        // Saves the accepted scale and reports it together with the new range.
        preScale = curScale
        val c = curScale
        onScaleListener?.invoke(c, xWithStart, xWithEnd)
    }

    /**
     * Shifts xMove so the data covers the whole view: the left end sits at or before 0 and the
     * right end at or after scrWidth. For example, xWithStart -100 with xMove 150 gives 50, which
     * is greater than 0, so xMove becomes 100.
     */
    private fun updateMove() {
        if ((xWithStart + xMove) > 0)
            xMove = -xWithStart
        if ((xWithEnd + xMove) < scrWidth)
            xMove += (scrWidth - (xWithEnd + xMove))
    }

}
