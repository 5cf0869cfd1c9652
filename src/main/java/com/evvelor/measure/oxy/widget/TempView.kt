/*
 * Draws a scrolling line chart of the shared OxySmartRtData.tempArray samples, with the newest
 * sample at the right edge and a gradient-filled area under the line, inside a plain rectangle
 * with min/max and time labels. onSizeChanged works out the chart area, the label text and the
 * gradient shader. Each onDraw recomputes the time span and the x spacing from the array length,
 * draws the frame and labels, and draws the line if redraw is on. It then schedules itself again
 * after drawDelay, so repainting continues without outside calls. With no threshold pair the line
 * uses one color; with one, each run of segments is colored by the value band it falls in.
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
import com.evvelor.common.util.UIDataConvert
import com.evvelor.measure.oxy.data.OxySmartRtData

class TempView : View {

    private val mContext: Context = context

    /**
     * Two entries: index 0 is drawn at the bottom-left and index 1 at the bottom-right. Both are
     * rebuilt in onSizeChanged and whenever totalTime changes.
     */
    private val xLabels = ArrayList<String>()
    /**
     * Index 0 is maxValue, drawn at the top, and index 1 is minValue, drawn near the chart bottom.
     */
    private val yLabels = ArrayList<Int>()

    /**
     * Number of dataTime-sized blocks the x axis spans, kept between 1 and 30 by resetParam. It
     * sets the left label text and xDelta.
     */
    private var totalTime = 1
    /**
     * When false, onDraw still draws the frame and labels and keeps rescheduling itself, but skips
     * the line.
     */
    private var isKeepReDraw = true

    private var outLineColor: Int = ContextCompat.getColor(mContext, R.color.color_336c6c6c)
    private var textColor: Int = ContextCompat.getColor(mContext, R.color.color_9ca3af)
    private var whiteColor: Int = ContextCompat.getColor(mContext, R.color.color_white)
    private var brokeLineColor: Int = ContextCompat.getColor(mContext, R.color.color_ac31f5)

    private val margin: Float = UIDataConvert.dp2px(mContext, 2f)

    private var mWidth = 0
    private var mHeight = 0
    private var contentWidth = 0f
    private var contentHeight = 0f
    private var yAxisLength = 0f
    private var xAxisLength = 0f
    /**
     * Horizontal pixel step between consecutive samples, recomputed on every draw by resetParam.
     */
    private var xDelta = 1f

    /**
     * Top and bottom of the plotted value range. Samples are clamped into it, and its span sets
     * the vertical scale.
     */
    private var maxValue: Int = 100
    private var minValue: Int = 30

    private var maxColor: Int = ContextCompat.getColor(mContext, R.color.color_fbae05)
    private var minColor: Int = ContextCompat.getColor(mContext, R.color.color_4dfbae05)
    /**
     * Indexed by the band code from drawLinePath: 0 is below the lower threshold, 1 is between the
     * thresholds and 2 is above the upper one.
     */
    private val tempColorList = listOf(
        R.color.color_54c1ff,
        R.color.color_5fd788,
        R.color.color_ff2727
    )
    /**
     * first is the lower bound and second the upper bound. Null selects the single-color drawing
     * branch.
     */
    private var thresholdValue: Pair<Float,Float> ?= null

    private var rectF: RectF? = null
    private var linGrad: LinearGradient? = null

    private lateinit var outLinePaint: Paint
    lateinit var linePaint: Paint
    private lateinit var brokeLinePaint: Paint
    /**
     * Milliseconds between the self-scheduled redraws.
     */
    private var drawDelay = 1000L

    lateinit var mPointPaint: Paint
    /**
     * Samples per x-axis block; resetParam divides the array length by it.
     */
    private var dataTime = 60

    lateinit var textPaint: Paint

    constructor(context: Context) : super(context) {
        // initPaint must run first, because readTypeArray writes into mPointPaint and
        // brokeLinePaint, which are lateinit and would throw if still unset.
        initPaint()
        readTypeArray(context, null, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
        readTypeArray(context, attributeSet, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initPaint()
        readTypeArray(context, attributeSet, defStyleAttr, 0)
    }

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
        textPaint.textSize = UIDataConvert.dp2px(mContext, 14f)
        textPaint.color = textColor

        mPointPaint = Paint()
        mPointPaint.color = brokeLineColor
        mPointPaint.style = Paint.Style.FILL

        outLinePaint = Paint()
        outLinePaint.strokeWidth = 2f
        outLinePaint.style = Paint.Style.STROKE
        outLinePaint.color = outLineColor
        outLinePaint.isAntiAlias = true
    }

    private fun readTypeArray(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Each attribute falls back to the default above when absent. The typed array is recycled
        // in finally even if reading throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LineChatView, defStyleAttr, defStyleRes).apply {
            try {
                maxValue = getInt(R.styleable.LineChatView_maxYValue, maxValue)
                minValue = getInt(R.styleable.LineChatView_minYValue, minValue)
                maxColor = getInt(R.styleable.LineChatView_maxColor, maxColor)
                minColor = getInt(R.styleable.LineChatView_minColor, minColor)

                // The line and the newest-sample dot take maxColor, matching the top of the fill
                // gradient.
                brokeLineColor = maxColor
                mPointPaint.color = brokeLineColor
                brokeLinePaint.color = brokeLineColor
            } finally {
                recycle()
            }
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = w
        mHeight = h

        contentWidth = mWidth.toFloat()
        // A bottom strip of one text height plus margin is kept free for the x labels, so the
        // chart area ends at contentHeight.
        contentHeight = mHeight - Utils.getStringHeight(textPaint) - margin

        xAxisLength = contentWidth
        yAxisLength = contentHeight

        setXLabelsName()
        setYLabelsName()

        // Rebuilt here because the gradient's end point depends on yAxisLength.
        resetShader()
    }

    private fun resetShader() {
        // Vertical gradient from maxColor at the chart top to minColor at yAxisLength; CLAMP keeps
        // the end colors beyond that span.
        linGrad = LinearGradient(
            0f,
            0f,
            0f,
            yAxisLength,
            intArrayOf(
                maxColor,
                minColor
            ),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Runs first so that xDelta and totalTime match the current array length before anything
        // is drawn.
        resetParam()
        drawOutRect(canvas)
        drawXLabel(canvas)
        drawYLabel(canvas)

        if (isKeepReDraw) {
            drawLinePath(canvas)
        }

        // Every onDraw schedules the next one, so the view redraws every drawDelay ms.
        postInvalidateDelayed(drawDelay)
    }


    private fun drawOutRect(canvas: Canvas) {
        rectF = RectF(0f, 0f, mWidth.toFloat(), contentHeight)
        canvas.drawRoundRect(rectF!!, 0f, 0f, outLinePaint)
    }

    private fun drawXLabel(canvas: Canvas) {
        //绘制X轴刻度值
        var drawWidth: Float = margin.toFloat()
        // The baseline sits in the bottom strip below contentHeight. Left-aligned text starts near
        // the left edge and right-aligned text ends near the right edge.
        val drawHeight = mHeight - 4 * margin.toFloat()

        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(xLabels[0], drawWidth, drawHeight, textPaint)

        drawWidth = (mWidth - margin).toFloat()
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(xLabels[1], drawWidth, drawHeight, textPaint)
    }

    private fun drawYLabel(canvas: Canvas) {
        //绘制Y轴刻度值
        var drawWidth = 2 * margin.toFloat()
        // The top label's baseline is about one text height down, so its text stays inside the
        // frame.
        var drawHeight= 0f +Utils.getStringHeight(textPaint) - 2 * margin.toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(yLabels[0].toString(), drawWidth, drawHeight, textPaint)

        drawWidth = 2 * margin.toFloat()
        drawHeight = (contentHeight - margin)
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            yLabels[1].toString(),
            drawWidth,
            drawHeight,
            textPaint
        )
    }

    private fun drawLinePath(canvas: Canvas) {
        // The line is offset by padding, while the frame and labels are not.
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        // Pixels per value unit. Example: yAxisLength 280 with a range of 30..100 gives yRate 4,
        // so a value of 65 is drawn at y = (100 - 65) * 4 = 140.
        val yRate = 1f * yAxisLength / (maxValue - minValue)
        if (OxySmartRtData.tempArray.isNotEmpty()) {
            var value = OxySmartRtData.tempArray.last()
            // Newest sample sits at the right edge, older ones step left by xDelta
            var spas = OxySmartRtData.tempArray.reversedArray()
            if (value > maxValue) value = maxValue.toFloat()
            // The dot marks the newest sample, clamped to maxValue. It is skipped when that value
            // is at or below minValue.
            if (value > minValue) canvas.drawCircle(xAxisLength - 8f, ((maxValue - value) * yRate), 8f, mPointPaint)
            // The seed is replaced at i = 0 before it is read, since the first iteration always
            // takes the moveTo branch.
            var lastPoint: FloatArray? = floatArrayOf(xAxisLength, (maxValue - value) * yRate)

            if (linGrad == null) {

                resetShader()
            }

            linePaint.shader = linGrad
            val linePath = Path()
            val brokeLinePath = Path()
            val thresholdVal = thresholdValue
            if (thresholdVal == null) {
                for (i in spas.indices) {
                    var spasValue = spas[i]
                    // With a positive minValue, values are clamped into [minValue, maxValue]
                    // except an exact 0. A 0 becomes the invalid point (-1, -1), which breaks the
                    // line there.
                    if (spasValue > maxValue) {
                        spasValue = maxValue.toFloat()
                    }
                    if (spasValue < minValue && spasValue != 0f) {
                        spasValue = minValue.toFloat()
                    }
                    var point = floatArrayOf(-1f, -1f)
                    if (spasValue > 0) {
                        // Index i is i steps back from the newest sample. Example: xAxisLength 358
                        // and xDelta 2 put i = 179 at x = 0. Larger i gives a negative x, which
                        // isValid rejects, so older samples are not joined into the line.
                        point = floatArrayOf(xAxisLength - i * xDelta, (maxValue - spasValue) * yRate)
                    }
                    // A segment is added only when both ends are valid; otherwise the path just
                    // moves, leaving a gap.
                    if (i > 0 && isValid(lastPoint) && isValid(point)) {
                        brokeLinePath.lineTo(point[0], point[1])
                        // Each segment adds a strip from the chart bottom up to both points, so
                        // the filled area under the line is built piece by piece.
                        linePath.moveTo(lastPoint!![0], yAxisLength * 1f)
                        linePath.lineTo(lastPoint!![0], lastPoint!![1])
                        linePath.lineTo(point[0], point[1])
                        linePath.lineTo(point[0], yAxisLength * 1f)
                    } else {
                        brokeLinePath.moveTo(point[0], point[1])
                    }
                    lastPoint = point
                }
                // The threshold branch leaves other colors on this shared paint, so the base color
                // is restored here.
                brokeLinePaint.color = brokeLineColor
                canvas.drawPath(brokeLinePath, brokeLinePaint)
            } else {

                var lastBroke:Int ?= null
                for (i in spas.indices) {
                    var spasValue = spas[i]
                    if (spasValue > maxValue) {
                        spasValue = maxValue.toFloat()
                    }
                    if (spasValue < minValue && spasValue != 0f) {
                        spasValue = minValue.toFloat()
                    }
                    var point = if (spasValue > 0) {
                        floatArrayOf(xAxisLength - i * xDelta, (maxValue - spasValue) * yRate)
                    }else {
                        floatArrayOf(-1f, -1f)
                    }
                    if (i > 0 && isValid(lastPoint) && isValid(point)) {
                        // The band comes from point i, the older end of the segment, because the
                        // reversed array is walked from newest to oldest.
                        val brokeColor: Int = if (spasValue < thresholdVal.first) {
                            0
                        } else if (spasValue > thresholdVal.second) {
                            2
                        } else {
                            1
                        }
                        // On a band change, the run so far is drawn in its own color. A new path
                        // then starts at the shared endpoint, so the line stays joined.
                        if (lastBroke != null && lastBroke != brokeColor) {
                            brokeLinePaint.color = ContextCompat.getColor(mContext, tempColorList[lastBroke!!])
                            canvas.drawPath(brokeLinePath, brokeLinePaint)
                            brokeLinePath.reset()
                            brokeLinePath.moveTo(lastPoint!![0], lastPoint[1])
                        }
                        brokeLinePath.lineTo(point[0], point[1])

                        linePath.moveTo(lastPoint!![0], yAxisLength * 1f)
                        linePath.lineTo(lastPoint!![0], lastPoint!![1])
                        linePath.lineTo(point[0], point[1])
                        linePath.lineTo(point[0], yAxisLength * 1f)

                        lastBroke = brokeColor
                    } else {
                        if (lastBroke != null) {
                            brokeLinePaint.color = ContextCompat.getColor(mContext, tempColorList[lastBroke!!])
                            canvas.drawPath(brokeLinePath, brokeLinePaint)
                            brokeLinePath.reset()
                        }
                        brokeLinePath.moveTo(point[0], point[1])
                        // The pending path is drawn at the gap, and clearing lastBroke means the
                        // first segment after it starts a new run.
                        lastBroke = null
                    }
                    lastPoint = point
                }
                // Draws the final run, which no band change or gap has flushed.
                if (lastBroke != null) {
                    brokeLinePaint.color = ContextCompat.getColor(mContext, tempColorList[lastBroke])
                    canvas.drawPath(brokeLinePath, brokeLinePaint)
                }
            }
            // close joins only the last subpath; the earlier strips still fill because filling
            // treats open subpaths as closed.
            linePath.close()
            canvas.drawPath(brokeLinePath, brokeLinePaint)
            canvas.drawPath(linePath, linePaint)
            // Undoes the padding offset applied before drawing the line.
            canvas.translate(-paddingStart.toFloat(), -paddingTop.toFloat())
        }
    }

    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }

    private fun resetParam() {
        if (OxySmartRtData.tempArray.isEmpty()) {
            setTotalTime(1)
        } else {
            // Example with dataTime 60: 150 samples give 149 / 60 + 1 = 3, 60 samples give 1 and
            // 61 give 2. Results above 30 are capped at 30.
            val displayTotalTime: Int = (OxySmartRtData.tempArray.size - 1) / dataTime + 1
            if (displayTotalTime < 31) {
                setTotalTime(displayTotalTime)
            } else {
                setTotalTime(30)
            }
        }

        // Spreads dataTime * totalTime samples across the width so the oldest shown one lands at x
        // = 0. With totalTime 3, dataTime 60 and width 358, this gives 358 / 179 = 2.
        xDelta = 1f * xAxisLength / (dataTime * totalTime - 1)
    }

    private fun setXLabelsName() {
        xLabels.clear()
        // The left label is formatted with totalTime, so it changes as the span grows.
        xLabels.add(context.getString(com.evvelor.common.R.string.mins_ago, totalTime.toString()))
        xLabels.add(context.getString(com.evvelor.common.R.string.dashboard_now))
    }

    private fun setYLabelsName() {
        yLabels.clear()
        yLabels.add(maxValue)
        yLabels.add(minValue)
    }

    private fun isValid(point: FloatArray?): Boolean {
        return if (point == null) {
            // Only points with two non-negative coordinates count, so (-1, -1) and points past the
            // left edge fail.
            false
        } else point.size == 2 && point[0] >= 0 && point[1] >= 0
    }

    fun setRedraw(redrawState: Boolean) {
        isKeepReDraw = redrawState
    }

    /**
     * Only stored here; it takes effect at the next onDraw through resetParam.
     */
    fun setDataTime(dataTime: Int) :TempView{
        this.dataTime = dataTime
        return this
    }

    fun setDrawDelay(delay: Long) : TempView {
        this.drawDelay = delay
        return this
    }

    /**
     * Once set, drawLinePath colors the line by band on every following draw.
     */
    fun setThresholdValue(thresholdValue:Pair<Float, Float>) :TempView{
        this.thresholdValue = thresholdValue
        return this
    }

    /**
     * Neither invalidates nor rebuilds the shader. The next self-scheduled redraw picks up the new
     * range, and yRate is recomputed then.
     */
    fun refreshYLabels(minValue:Int, maxValue:Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        setYLabelsName()
    }
}
