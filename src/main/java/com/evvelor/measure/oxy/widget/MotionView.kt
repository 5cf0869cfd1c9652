/*
 * Draws a live bar chart of the bytes held in OxySmartRtData.vectorArray, with the newest value at
 * the right edge and older values stepping left. Once the size is known, onSizeChanged sets the
 * plot height to the view height minus a strip for the x-axis labels. Each onDraw then reruns
 * resetParam to pick the time span and the bar width before it draws the frame, the labels and the
 * bars. The minimum and maximum of the y range come from the LineChatView styled attributes and
 * default to 0 and 255. onDraw polls the shared array by scheduling its own redraw one second
 * later.
 */
package com.evvelor.measure.oxy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert
import com.evvelor.measure.oxy.data.OxySmartRtData

class MotionView : View {
    private var rectF: RectF? = null

    constructor(context: Context) : super(context) {
        initPaint()
        readTypeArray(context, null, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
        readTypeArray(context, attributeSet, 0, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
        readTypeArray(context, attributeSet, defStyleAttr, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initPaint()
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
    }

    private var xAxisLength = 0f
    private var yAxisLength = 0f

    /**
     * 每一个点沿X轴偏移了多少像素
     */
    private var xDelta = 1f

    private var maxValue: Int = 255
    private var minValue: Int = 0
    private var outLineColor: Int = ContextCompat.getColor(context, R.color.color_336c6c6c)
    private var textColor: Int = ContextCompat.getColor(context, R.color.color_9ca3af)

    private var rectFColor: Int = ContextCompat.getColor(context, R.color.color_ff8c39)

    private lateinit var outLinePaint: Paint // 外边框画笔
    private lateinit var rectFPaint: Paint
    private lateinit var textPaint: Paint // 刻度文字画笔

    private var contentWidth = 0.0f
    private var contentHeight = 0.0f
    private var mWidth = 0//控件自身宽度
    private var mHeight = 0//控件自身高度
    /**
     * A 2dp gap in pixels, used to place the labels.
     */
    private val margin = UIDataConvert.dp2px(context, 2f)

    private var xLabels = ArrayList<String>()
    private var yLabels = ArrayList<Int>()
    private var totalTime = 1;
    private var isKeepReDraw = true


    private fun initPaint() {
        // 边框画笔
        outLinePaint = Paint()
        outLinePaint.strokeWidth = 2f
        outLinePaint.style = Paint.Style.STROKE
        outLinePaint.color = outLineColor
        outLinePaint.isAntiAlias = true

        // 刻度文字画笔
        textPaint = Paint()
        textPaint.textSize = UIDataConvert.dp2px(context, 14f)
        textPaint.color = textColor

        rectFPaint = Paint();
        rectFPaint.color = rectFColor;
        rectFPaint.style = Paint.Style.FILL
    }

    private fun readTypeArray(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Reads the y-range bounds from the attributes, keeping the defaults when they are absent.
        // recycle sits in finally so the TypedArray is released even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LineChatView, defStyleAttr, defStyleRes)
        try {
            maxValue = typedArray.getInt(R.styleable.LineChatView_maxYValue, maxValue)
            minValue = typedArray.getInt(R.styleable.LineChatView_minYValue, minValue)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        contentWidth = (mWidth).toFloat() //X轴刻度宽度
        contentHeight = (mHeight).toFloat()
        // Leaves room below the plot for one line of label text plus the margin.
        contentHeight -= (Utils.getStringHeight(textPaint) + margin)
        xAxisLength = contentWidth
        yAxisLength = contentHeight
        // Fills xLabels here, because drawXLabel indexes entries 0 and 1 and setTotalTime only
        // rebuilds them when the span changes.
        setXLabelsName()
        setYLabelsName()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        resetParam()
        drawOutRect(canvas)
        drawXLabel(canvas)
        if (isKeepReDraw) {
            drawContentRectF(canvas)
        }
        // Schedules the next onDraw, so the chart refreshes about once per second.
        postInvalidateDelayed(1000)
    }

    private fun drawContentRectF(canvas: Canvas) {
        canvas.translate(
            paddingStart.toFloat(),
            paddingTop.toFloat()
        )
        // Pixels per data unit. For example, a 255 px plot with the range 0..255 gives 1 px per
        // unit.
        val scanValue = (yAxisLength * 1.0f / (maxValue - minValue).toFloat()).toFloat()

        if (OxySmartRtData.vectorArray.isEmpty()) {
            return
        }
        // Works on a copy so the loop is not affected by later changes to the shared array.
        // Reversing it puts the newest entry first, at the right edge.
        val temp: ByteArray = OxySmartRtData.vectorArray.copyOf()
        val array = temp.reversedArray()
        var i: Int = 0
        for (data in array) {
            var value = data
            // Caps the value at maxValue so the bar top never rises above the plot.
            if (value > maxValue) value = maxValue.toByte()
            i++
            val points: FloatArray =
                floatArrayOf(
                    xAxisLength - i * xDelta,
                    ((maxValue - value).toFloat() * scanValue).toFloat()
                )
            // Samples that would fall left of the plot are pinned to x = 0, where they all
            // overdraw the leftmost column.
            if (points[0] < 0) {
                points[0] = 0f
            }
            // Returns from the whole method, so no older samples are drawn after this one.
            if (!isValid(points)) {
                //不是有效点，即超出了Y轴范围，不画
                return
            }
            // The bar runs from the value's height down to the plot bottom and is one xDelta wide.
            rectF = RectF(
                points[0],
                points[1],
                points[0] + xDelta,
                yAxisLength
            )
            canvas.drawRect(
                rectF!!,
                rectFPaint
            )
        }
        // Undoes the padding shift applied at the start of the method.
        canvas.translate(
            -paddingStart.toFloat(),
            -paddingTop.toFloat()
        )
    }

    private fun setTotalTime(time: Int) {
        // Rebuilds the labels and redraws only when the span actually changes.
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }

    private fun resetParam() {
        if (OxySmartRtData.vectorArray.isEmpty()) {//还未采集到数据
            setTotalTime(1)
        } else {//按已存储数据向上取整到分钟，最多30分钟
            // Rounds the entry count up to whole minutes of 60 entries each. For example, 60
            // entries give 1 and 61 give 2.
            val tempTime: Int = (OxySmartRtData.vectorArray.size - 1) / 60 + 1
            if (tempTime < 31) {
                setTotalTime(tempTime)
            } else {
                setTotalTime(30)
            }
        }

        // Spreads totalTime*60 samples across the plot width with 60*totalTime-1 gaps. For
        // example, a 1000 px width and a span of 1 give about 16.95 px.
        xDelta = (xAxisLength / (totalTime * 60f - 1))
    }

    private fun setXLabelsName() {
        //更新x轴标签
        xLabels.clear()
        xLabels.add(context.getString(com.evvelor.common.R.string.mins_ago, totalTime.toString()))
        xLabels.add(context.getString(com.evvelor.common.R.string.dashboard_now))
    }


    private fun setYLabelsName() {
        yLabels.clear()
        yLabels.add(maxValue)
        yLabels.add(minValue)
    }

    private fun drawOutRect(canvas: Canvas) {
        rectF = RectF(
            0.0f,
            0.0f,
            mWidth.toFloat(),
            contentHeight
        )
        canvas.drawRoundRect(rectF!!, 0f, 0f, outLinePaint)
    }

    private fun drawXLabel(canvas: Canvas) {
        // Both labels share one baseline, four margins above the bottom edge.
        val y: Float = mHeight - margin * 4
        var x: Float = margin
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(xLabels[0], x, y, textPaint)
        // The second label is right-aligned, so it ends one margin before the right edge.
        x = mWidth.toFloat() - margin
        textPaint.textAlign = Paint.Align.RIGHT

        canvas.drawText(xLabels[1], x, y, textPaint)
    }

    private fun drawYLabel(canvas: Canvas) {

        // Puts maxValue near the top of the plot and minValue just above the plot bottom.
        val x: Float = margin*2.0f
        val y: Float = 0.0f + Utils.getStringHeight(textPaint) - margin*2

        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(yLabels[0].toString(), x, y, textPaint)

        val y2: Float = contentHeight - margin

        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(yLabels[1].toString(), x, y2, textPaint)
    }

    private fun isValid(point: FloatArray?): Boolean {
        if (point == null) {
            return false
        }
        // A point is accepted only when it has exactly two coordinates and neither is negative.
        return if (point.size != 2 || point[0] < 0 || point[1] < 0) {
            false
        } else true
    }

}
