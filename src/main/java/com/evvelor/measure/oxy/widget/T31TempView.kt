/*
 * Draws a live line chart of the temperature samples held in TempCacheData: a bordered plot area,
 * two time labels along the bottom, the top and bottom y values on the left, and a line with a
 * gradient fill underneath. onSizeChanged fixes the plot geometry and labels. Each onDraw works
 * out a 1 to 30 minute window from the cached timestamps, draws the frame and labels, optionally
 * draws the line, then schedules its own next redraw. getPointX and getPointY map samples into
 * plot coordinates, and rejected points break the line. setUnit must come before setThresholdValue
 * and label building, since both read isCelsius at call time.
 */
package com.evvelor.measure.oxy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.baselib.utils.cel2FahTempFormat1
import com.evvelor.common.util.UIDataConvert
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.measure.oxy.data.TempCacheData

/**
 * Custom view that pulls its data straight from TempCacheData on every frame rather than receiving
 * it through a setter.
 */
class T31TempView : View {

    private val mContext: Context = getContext()

    private var outLineColor = ContextCompat.getColor(getContext(), R.color.color_336c6c6c) //矩形边框的颜色
    private var textColor = ContextCompat.getColor(getContext(), R.color.color_9ca3af)      // 坐标轴文本色
    private var whiteColor = ContextCompat.getColor(getContext(), R.color.color_white)
    private var brokeLineColor = ContextCompat.getColor(getContext(), R.color.color_ac31f5)

    private val xLabels = ArrayList<String>()
    private val yLabels = ArrayList<Float>()

    /**
     * Small pixel inset used to place both axis labels and to pad the plot area's bottom edge.
     */
    private val margin = UIDataConvert.dp2px(mContext, 2.0f)
    /**
     * Low (first) and high (second) threshold bounds, in the display unit. They must be set before
     * a line is drawn, because getPointColor and the gradient setup both read them.
     */
    private var thresholdValue: Pair<Float, Float>? = null //阈值温度

    /**
     * Plot height is the view height minus one line of text and the margin; the x labels sit in
     * that bottom strip.
     */
    private var contentHeight = 0f
    private var contentWidth = 0f
    private var xAxisLength = 0f //内容x 轴的实际长度（仅仅内容部分，不包含外边框部分）
    private var yAxisLength = 0f //内容y 轴的实际长度（仅仅内容部分，不包含外边框部分）
    /**
     * Width of the visible time window in minutes; resetParam keeps it between 1 and 30.
     */
    private var totalTime = 1  //x轴总的时间长度

    /**
     * When false, onDraw still draws the frame and labels and keeps rescheduling itself, but it
     * skips the line and fill.
     */
    private var isKeepReDraw = true

    private var linGrad: LinearGradient? = null

    /**
     * Whole-degree y range used by getPointY and the y labels. Attributes or refreshYLabels can
     * replace these defaults.
     */
    private var maxValue = 100
    private var minValue = 30

    /**
     * Top and bottom colours of the fill gradient built in resetShader; attributes can override
     * them.
     */
    private var maxColor = ContextCompat.getColor(getContext(), R.color.color_fbae05)
    private var minColor = ContextCompat.getColor(getContext(), R.color.color_4dfbae05)

    constructor(context: Context) : super(context) {
        initPaint()
        readTypeArray(context, null, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
        readTypeArray(context, attributeSet, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
        readTypeArray(context, attrs, defStyle, 0)
    }

    /**
     * Must run before readTypeArray, which writes colours into mPointPaint and brokeLinePaint;
     * those lateinit paints would throw if read before this runs.
     */
    private fun initPaint() {
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.color = whiteColor

        brokeLinePaint = Paint()
        brokeLinePaint.isAntiAlias = true
        brokeLinePaint.strokeWidth = 6f
        brokeLinePaint.style = Paint.Style.STROKE
        brokeLinePaint.color = brokeLineColor

        textPaint = Paint()
        textPaint.textSize = UIDataConvert.dp2px(context, 14f)
        textPaint.color = textColor

        mPointPaint = Paint()
        mPointPaint.color = ContextCompat.getColor(getContext(), R.color.color_ac31f5)
        mPointPaint.style = Paint.Style.FILL

        //边框画笔
        outLinePaint = Paint()
        outLinePaint.strokeWidth = 2f
        outLinePaint.style = Paint.Style.STROKE
        outLinePaint.color = outLineColor
        outLinePaint.isAntiAlias = true
    }


    /**
     * Reads the LineChatView attributes over the current defaults. The TypedArray is recycled in
     * finally even if a read throws.
     */
    private fun readTypeArray(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val theme = context.theme
        val typedArray =
            theme.obtainStyledAttributes(attrs, R.styleable.LineChatView, defStyleAttr, defStyleRes)
        try {
            maxValue =
                typedArray.getInt(R.styleable.LineChatView_maxYValue, maxValue);
            minValue =
                typedArray.getInt(R.styleable.LineChatView_minYValue, minValue);
            maxColor =
                typedArray.getInt(R.styleable.LineChatView_maxColor, maxColor)
            minColor =
                typedArray.getInt(R.styleable.LineChatView_minColor, minColor)
            // The line and the end dot both take the max colour until setupTemperatureGradient
            // later sets a shader on the line paint.
            brokeLineColor = maxColor
            mPointPaint.color = brokeLineColor
            brokeLinePaint.color = brokeLineColor
        } finally {
            typedArray.recycle()
        }
    }

    private var mWidth = 0
    private var mHeight = 0
    lateinit var mPointPaint: Paint //画最后一个圆点的画笔

    private var rectF: RectF? = null

    private lateinit var brokeLinePaint: Paint
    lateinit var linePaint: Paint //画折线下方填充区域的画笔
    private lateinit var outLinePaint: Paint //画矩形边框的画笔
    lateinit var textPaint: Paint //画文本的画笔

    /**
     * Indexed by getPointColor's result: 0 for at or below the low bound, 1 for between the
     * bounds, 2 for at or above the high bound.
     */
    private val tempColorList = listOf(
        R.color.color_54c1ff,
        R.color.color_5fd788,
        R.color.color_ff2727
    )

    /**
     * Milliseconds between the redraws that onDraw schedules for itself.
     */
    private var drawDelay = 1000L
    private var isCelsius = true
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Subtracts the label height reported by Utils.getStringHeight, so the plot never overlaps
        // the bottom time labels.
        contentHeight = mHeight - Utils.getStringHeight(textPaint) - margin
        contentWidth = mWidth.toFloat()
        xAxisLength = contentWidth
        yAxisLength = contentHeight
        setXLabelsName()
        setYLabelsName()
        // The fill gradient spans yAxisLength, so it has to be rebuilt whenever the size changes.
        resetShader()
    }

    private fun resetShader() {

        linGrad = LinearGradient(
            0f, 0f, 0f, yAxisLength,
            intArrayOf(
                maxColor,
                minColor
            ),
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both fall back to 0 on an empty cache; resetParam then ignores them and uses a 1 minute
        // window.
        val minTime = TempCacheData.tempDataPoints.minOfOrNull { it.timestamp } ?: 0L
        val maxTime = TempCacheData.tempDataPoints.maxOfOrNull { it.timestamp } ?: 0L

        // Runs before the labels are drawn so that the "mins ago" text matches this frame's
        // window.
        resetParam(minTime, maxTime)

        drawOutRect(canvas)

        drawXLabel(canvas)

        drawYLabel(canvas)

        if (isKeepReDraw) {
            drawLinePath(canvas, minTime, maxTime)
        }
        // Keeps the chart refreshing every drawDelay ms without any outside invalidate calls.
        postInvalidateDelayed(drawDelay)
    }

    /**
     * 画边框
     */
    private fun drawOutRect(canvas: Canvas) {
        rectF =
            RectF(0F, 0F, mWidth.toFloat(), contentHeight)
        canvas.drawRoundRect(rectF!!, 0F, 0F, outLinePaint)
    }

    /**
     * 画x轴文本内容到底部,限制两个点
     */
    private fun drawXLabel(canvas: Canvas) {
        textPaint.textAlign = Paint.Align.LEFT
        // Both x labels share a baseline four margins above the view bottom; they are left-aligned
        // at the left edge and right-aligned at the right edge.
        var xAxisY = mHeight - 2 * 2 * margin
        canvas.drawText(xLabels[0], margin, xAxisY, textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        xAxisY = mHeight - 2 * 2 * margin
        canvas.drawText(xLabels[1], mWidth - margin, xAxisY, textPaint)
    }

    /**
     * 画y轴文本内容（顶部最大值，底部最小值）
     */
    private fun drawYLabel(canvas: Canvas) {
        // The labels print a decimal only when the value is fractional: 37.5 prints "37.5", while
        // 38.0 prints "38". Index 0 is the top value and index 1 the bottom one.
        var startX: Float = 2 * margin
        // Baseline of one text height minus two margins keeps the top label inside the frame's top
        // edge.
        var startY: Float = 0f + Utils.getStringHeight(textPaint) - 2 * margin
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            ("" + (yLabels[0].takeIf { it % 1 != 0f } ?: yLabels[0].toInt())),
            startX,
            startY,
            textPaint
        )

        startX = 2 * margin
        startY = contentHeight - margin
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            ("" + (yLabels[1].takeIf { it % 1 != 0f } ?: yLabels[1].toInt())),
            startX,
            startY,
            textPaint
        )
    }

    /**
     * Scales the inverted, clamped temperature to the plot height. Example: yAxisLength 300, range
     * 30..100, temp 37 gives 300/70 × 63 = 270. A temp of 20 clamps to 30 and lands on 300, the
     * bottom edge.
     */
    fun getPointY(temp: Float): Float {
        return (yAxisLength / (maxValue - minValue)) * (maxValue - temp.coerceIn(minValue.toFloat(), maxValue.toFloat()))
    }

    // 不在最近 totalTime 分钟内的点返回 -100
    fun getPointX(time: Long, minTime: Long, maxTime: Long): Float {
        // The window ends at maxTime, which is the right edge. Example: totalTime 5 gives
        // timeRange 300000; a time of maxTime minus 60000 maps to 240000/300000 = 0.8 of the
        // width. The -100 result for older points fails isValid.
        val timeRange = totalTime * 60 * 1000L
        val minTimeValue = maxTime - timeRange
        val maxTimeValue = maxTime
        return time
            .takeIf {
                (it >= minTimeValue && it <= maxTimeValue)
            }
            ?.minus(minTimeValue)
            ?.toFloat()?.div(timeRange)?.times(xAxisLength)
            ?: -100f
    }

    /**
     * Both boundaries are inclusive: a temp equal to the low bound gives 0, and a temp equal to
     * the high bound gives 2.
     */
    private fun getPointColor(temp: Float) =
        thresholdValue?.let { pair ->
            if (temp <= pair.first) {
                0
            } else if (temp >= pair.second) {
                2
            } else {
                1
            }
        } as Int


    /**
     * 画折线内容
     */

    private fun drawLinePath(canvas: Canvas, minTime: Long, maxTime: Long) {

        // With no samples there is no line, fill or end dot to draw.
        if (TempCacheData.tempDataPoints.isEmpty()) return

        // Shifts the drawing by the padding; the matching negative translate at the end restores
        // the canvas for later draws.
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())

        val shaderPath = Path()
        // pathA 折线
        val pathA = Path()

        val tempObs = TempCacheData.tempDataPoints.toMutableList()

        // After reversing, the walk starts at the cache's last element, which is where the end dot
        // is drawn.
        tempObs.reverse()

        var latestPoint = tempObs.first()

        var pointA = latestPoint.run {
            floatArrayOf(
                getPointX(this.timestamp, minTime, maxTime),
                getPointY(this.temperature),
            )
        }

        // getPointY never returns a negative value, so this fails only when the starting sample
        // lies outside the time window. In that case nothing is drawn, not even the dot.
        if (!isValid(pointA)) return

        // Shifted 8 px left so that a radius 8 dot at the right edge stays inside the plot.
        canvas.drawCircle(pointA[0] - 8f, pointA[1], 8f, mPointPaint)

        if (linGrad == null) {
            resetShader()
        }
        linePaint.shader = linGrad

        pathA.reset()
        pathA.moveTo(pointA[0], pointA[1])
        // Stays null until the first drawable segment, so the first band change cannot flush an
        // empty path.
        var lastColor: Int? = null

        for (oxyData in tempObs) {
            val pointB = oxyData.run {
                // Non-positive temperatures become (-1, -1). That point fails isValid, so the line
                // gets a gap there.
                if (oxyData.temperature > 0) {
                    floatArrayOf(
                        getPointX(this.timestamp, minTime, maxTime),
                        getPointY(this.temperature),
                    )
                } else {
                    floatArrayOf(-1f, -1f)
                }
            }
            val color = getPointColor(oxyData.temperature)

            // A segment is drawn only when both ends are valid and the sample has a positive
            // temperature and timestamp. Otherwise the path just moves to pointB.
            if ((oxyData.temperature > 0) && (oxyData.timestamp > 0L) && isValid(pointA) && isValid(
                    pointB
                )
            ) {

                //绘制阈值不同时的渐变色
                if (lastColor != null && (lastColor != color)) {
                    brokeLinePaint.color =
                        ContextCompat.getColor(mContext, tempColorList[lastColor])
                    setupTemperatureGradient(
                        brokeLinePaint,
                        yLabels.min(),
                        yLabels.max(),
                        thresholdValue!!.first,
                        thresholdValue!!.second
                    )
                    canvas.drawPath(pathA, brokeLinePaint)
                    pathA.reset()
                    pathA.moveTo(pointA[0], pointA[1])
                }

                lastColor = color

                pathA.lineTo(pointB[0], pointB[1])

                // Adds a quad from the baseline up to the segment and back down, so the fill
                // covers only the drawn segments.
                shaderPath.moveTo(pointA[0], 1f * yAxisLength)
                shaderPath.lineTo(pointA[0], pointA[1])
                shaderPath.lineTo(pointB[0], pointB[1])
                shaderPath.lineTo(pointB[0], 1f * yAxisLength)

            } else {
                pathA.moveTo(pointB[0], pointB[1])
            }
            // Advances even across gaps, so the next segment always starts from the previous
            // sample.
            pointA = pointB
        }

        // Strokes whatever remains in the path after the last band change.
        lastColor?.let {
            brokeLinePaint.color = ContextCompat.getColor(mContext, tempColorList[it])
            setupTemperatureGradient(
                brokeLinePaint,
                yLabels.min(),
                yLabels.max(),
                thresholdValue!!.first,
                thresholdValue!!.second
            )
            canvas.drawPath(pathA, brokeLinePaint)
        }

        shaderPath.close()
        canvas.drawPath(pathA, brokeLinePaint)
        // Fills the area under the line with the top-to-bottom gradient from resetShader.
        canvas.drawPath(shaderPath, linePaint)

        canvas.translate(-paddingStart.toFloat(), -paddingTop.toFloat())
    }

    /**
     * Maps the threshold bounds onto gradient stops between 0 at the top and 1 at the bottom.
     * Example: range 30..40, high 38, low 34 gives highPosition 0.2 and lowPosition 0.6, so the
     * stops are 0, 0.1, 0.3, 0.5, 0.7 and 1. The 0.1 offsets blend one colour band into the next.
     */
    fun setupTemperatureGradient(
        paint: Paint,
        minTemp: Float,
        maxTemp: Float,
        lowSettingValue: Float,
        highSettingValue: Float
    ) {
        // y=0（顶部）对应 maxTemp，y=contentHeight（底部）对应 minTemp
        val tempRange = maxTemp - minTemp
        // 计算高温区域在Y轴的位置 (1 - 比例)
        val highPosition = 1f - ((highSettingValue - minTemp) / tempRange)
        // 计算低温区域在Y轴的位置 (1 - 比例)
        val lowPosition = 1f - ((lowSettingValue - minTemp) / tempRange)

        // 确保位置在0-1范围内
        val clampedHighPosition = if (highPosition < 0f) 0f else highPosition
        // Only the high stop is clamped from below at 0, and only the low stop from above at 1.
        val clampedLowPosition = if (lowPosition > 1f) 1f else lowPosition

        // The gradient spans the plot height, matching the y mapping used by getPointY.
        val yAxisHeight = this@T31TempView.contentHeight
        val shader = LinearGradient(
            0f, 0f, 0f, yAxisHeight,
            intArrayOf(
                context.colorCompat(R.color.color_ff2727),
                context.colorCompat(R.color.color_ff2727),
                context.colorCompat(R.color.color_5fd788),
                context.colorCompat(R.color.color_5fd788),
                context.colorCompat(R.color.color_54c1ff),
                context.colorCompat(R.color.color_54c1ff)
            ),
            floatArrayOf(
                0f,                                       // 顶部（高温）
                clampedHighPosition - 0.1f,               // 高温区域结束
                clampedHighPosition + 0.1f ,              // 中间区域开始
                clampedLowPosition - 0.1f,                // 中间区域结束
                clampedLowPosition + 0.1f,                // 底部区域开始
                1f                                        // 底部（低温）
            ),
            Shader.TileMode.CLAMP
        )

        paint.shader = shader
    }

    /**
     * Rebuilds the "mins ago" label only on a real change. The invalidate requests one more frame
     * even when called from onDraw.
     */
    private fun setTotalTime(totalTime: Int) {
        if (this.totalTime != totalTime) {  //比上一次的值不同
            this.totalTime = totalTime
            setXLabelsName()
            invalidate()
        }
    }

    private fun resetParam(minTime: Long, maxTime: Long) {
        if (TempCacheData.tempDataPoints.isEmpty()) {
            setTotalTime(1)
        } else {
            // Counts whole minutes of data plus one. Example: a span of 125000 ms gives 2 + 1 = 3
            // minutes, and anything of 31 or more is capped at 30.
            val minutes = ((maxTime - minTime) / (60 * 1000)).toInt() + 1
            if (minutes < 31) {
                setTotalTime(minutes)
            } else {  // > 30分钟
                setTotalTime(30)
            }
        }
    }

    private fun setXLabelsName() {
        xLabels.clear()
        // Formats the first label with the current totalTime; the second label marks the right
        // edge.
        xLabels.add(context.getString(com.evvelor.common.R.string.mins_ago, totalTime.toString()))
        xLabels.add(context.getString(com.evvelor.common.R.string.dashboard_now))
    }

    private fun setYLabelsName() {
        yLabels.clear()
        // Converts the range with cel2FahTempFormat1 when isCelsius is false. The order (max
        // first, min second) is what drawYLabel relies on.
        yLabels.add(if (isCelsius) maxValue.toFloat() else cel2FahTempFormat1(maxValue.toFloat()))
        yLabels.add(if (isCelsius) minValue.toFloat() else cel2FahTempFormat1(minValue.toFloat()))
    }

    /**
     * Negative coordinates mark rejected points: -100 from getPointX and -1 from non-positive
     * temperatures.
     */
    private fun isValid(pointA: FloatArray) = pointA[0] >= 0 && pointA[1] >= 0

    fun setRedraw(keep: Boolean) {
        this.isKeepReDraw = keep
    }

    /**
     * Returns this so that it can be chained with setUnit.
     */
    fun setDrawDelay(delay: Long): T31TempView {
        this.drawDelay = delay
        return this
    }

    /**
     * Converts the bounds once using the unit in effect at call time, so calling setUnit
     * afterwards does not reconvert them.
     */
    fun setThresholdValue(value: Pair<Float, Float>) {
        thresholdValue = if (!isCelsius) {
            cel2FahTempFormat1(value.first) to cel2FahTempFormat1(value.second)
        } else {
            value
        }
    }

    /**
     * Rebuilds only the labels; the next self-scheduled frame redraws with the new range.
     */
    fun refreshYLabels(minY: Int, maxY: Int) {
        minValue = minY
        maxValue = maxY
        setYLabelsName()
    }

    /**
     * Does not rebuild the labels itself. The new unit shows only after setYLabelsName runs again,
     * on a size change or a call to refreshYLabels.
     */
    fun setUnit(isCelsius: Boolean): T31TempView {
        this.isCelsius = isCelsius
        return this
    }
}
