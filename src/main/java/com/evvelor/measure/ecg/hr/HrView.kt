/*
 * Draws the heart-rate history from HrDataConst.hrArray as a filled area chart that redraws itself
 * once a second. Each onDraw first sizes the time window from the sample count, which may rebuild
 * the "minutes ago" and "now" labels. It then draws those labels along the bottom and, unless
 * setRedraw(false) was called, the filled trace. onSizeChanged supplies the axis lengths, the
 * labels and the gradient that drawing relies on.
 */
package com.evvelor.measure.ecg.hr

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert

import okhttp3.internal.and

class HrView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attributeSet, defStyleAttr, defStyleRes
    )

    private val mContext: Context = context


    private var mWidth = 0
    private var mHeight = 0
    /**
     * Rates from lowest to highest map from the bottom to the top of the chart, and higher rates
     * are clamped to the top.
     */
    private val lowest = 30
    private val middleL = 120
    private val middleH = 170
    private val highest = 230

    private var contentWidth = 0.0f
    private var contentHeight = 0.0f
    private var xAxisLength = 0.0f
    private var yAxisLength = 0.0f
    lateinit var linePaint: Paint
    private var linGrad: LinearGradient? = null
    lateinit var mPointPaint: Paint
    lateinit var textPaint: Paint
    private var xLabels: ArrayList<String> = ArrayList()
    private var yLabels: List<String> = ArrayList()


    /**
     * Length of the window in minutes, shown in the left label; resetParam keeps it between 1 and
     * 30.
     */
    private var totalTime = 1

    private var isKeepReDraw = true

    private var textColor = ContextCompat.getColor(mContext, R.color.color_9ca3af)

    private var x2Color = ContextCompat.getColor(mContext, R.color.color_ff8c39)
    private var x1Color = ContextCompat.getColor(mContext, R.color.color_5fd788)
    private var x3Color = ContextCompat.getColor(mContext, R.color.color_ff2727)
    private var whiteColor = ContextCompat.getColor(mContext, R.color.color_white)


    private val margin = UIDataConvert.dp2px(mContext, 2f)

    private var xDelta = 1f


    init {
        initPaint()
    }

    private fun initPaint() {
        linePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 4f
            style = Paint.Style.FILL
            color = whiteColor
        }

        textPaint = Paint().apply {
            textSize = UIDataConvert.dp2px(mContext, 14f)
            color = textColor
        }

        mPointPaint = Paint().apply {
            strokeWidth = 2f
            style = Paint.Style.FILL_AND_STROKE
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        // The chart height leaves room below it for one line of label text plus a margin.
        contentHeight = mHeight - Utils.getStringHeight(textPaint) - margin
        contentWidth = mWidth.toFloat()

        xAxisLength = contentWidth
        yAxisLength = contentHeight
        setXLabelsName()

        resetShader()

    }

    private fun resetShader() {
        // Vertical gradient over the chart height: x3Color fills the top quarter, x2Color sits at
        // 55% and x1Color runs from 75% to the bottom, so the colour follows the rate level.
        linGrad = LinearGradient(
            0f,
            0f,
            0f,
            yAxisLength,
            intArrayOf(x3Color, x3Color, x2Color, x1Color, x1Color),
            floatArrayOf(0f, 0.25f, 0.55f, 0.75f, 1f),
            Shader.TileMode.CLAMP
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        resetParam()

        drawXLabel(canvas)

        if (isKeepReDraw) {
            drawLinePath(canvas)
        }

        // Schedules the next frame one second later, so the chart keeps picking up new samples.
        postInvalidateDelayed(1000)
    }


    private fun drawXLabel(canvas: Canvas) {
        canvas.drawText(
            xLabels[0],
            margin,
            mHeight - 4 * margin,
            textPaint.apply { textAlign = Paint.Align.LEFT })
        canvas.drawText(
            xLabels[1],
            mWidth - margin,
            mHeight - 4 * margin,
            textPaint.apply { textAlign = Paint.Align.RIGHT })
    }



    private fun drawLinePath(canvas: Canvas) {
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        // Pixels per beat: with yAxisLength 400 over the 200-beat span, scale is 2, so 130 bpm
        // maps to y = (230 - 130) * 2 = 200.
        val scale = yAxisLength * 1.0f / (highest - lowest)

        // Reversing a copy puts the newest sample at index 0, drawn at the right edge, with older
        // samples stepping left by xDelta; the loop works on this separate copy.
        val dataBytes = HrDataConst.hrArray.clone().reversedArray()
        if (dataBytes.isEmpty()) {
            canvas.translate(-paddingStart.toFloat(), -paddingTop.toFloat())
            return
        }


        var hr = dataBytes[0].and(0xff)
        var point0 = floatArrayOf(xAxisLength, ((highest - if (hr > highest) highest else hr) * scale).toFloat())
        var point1: FloatArray
        if (linGrad == null) {
            resetShader()
        }
        linePaint.shader = linGrad

        val path = Path()


        dataBytes.forEachIndexed { index, elem ->
            hr = elem.and(0xff)
            // (-1, -1) marks a gap; isValid rejects it, so a zero sample breaks the filled area.
            point1 = floatArrayOf(-1f, -1f)
            if (hr > highest) {
                hr = highest
            }
            if (hr > 0) {     //validate value
                point1 = floatArrayOf(xAxisLength - xDelta * index, ((highest - hr) * scale))

                // Samples older than the window would fall left of the axis, so they are pinned at
                // x = 0.
                if (point1[0] < 0) {
                    point1[0] = 0f
                }
            }
            if (index > 0) {
                // Each pair of valid neighbours adds a column from the baseline up to both points
                // and back down; FILL closes each such contour, so the columns together make the
                // shaded area.
                if (isValid(point0) && isValid(point1)) {
                    path.moveTo(point0[0], yAxisLength * 1.0f)
                    path.lineTo(point0[0], point0[1])
                    path.lineTo(point1[0], point1[1])
                    path.lineTo(point1[0], yAxisLength * 1.0f)
                }
            }
            point0 = point1
        }
        path.close()
        canvas.drawPath(path, linePaint)


        //  还原操作
        canvas.translate(-paddingStart.toFloat(), -paddingTop.toFloat())
    }

    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            LogUtils.d("totalTime==" + totalTime)
            setXLabelsName()
            this.invalidate()
        }
    }

    private fun resetParam() {
        if (HrDataConst.hrArray.isEmpty()) {
            LogUtils.d("ecg hr resetParam  hrArray.isEmpty")
            setTotalTime(1)
        } else {
            // Whole minutes covered, rounded up: 61 samples give (61 - 1) / 60 + 1 = 2, capped at
            // 30.
            val times = (HrDataConst.hrArray.size - 1) / 60 + 1
            if (times <= 30) {
                setTotalTime(times)
            } else {
                setTotalTime(30)
            }
        }
        // Spreads totalTime * 60 samples across the width: for 2 minutes, the 120 samples share
        // 119 gaps, so the oldest lands at x = 0.
        xDelta = xAxisLength / (totalTime * 60.0f - 1)
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add(context.getString(com.evvelor.common.R.string.mins_ago, totalTime.toString()))
        xLabels.add(context.getString(com.evvelor.common.R.string.dashboard_now))
    }


    private fun isValid(point: FloatArray?): Boolean {
        return if (point == null) {
            false
        } else if (point.size != 2) {
            false
        } else {
            point[0] >= 0 && point[1] >= 0
        }
    }


    /**
     * With false, only the labels are drawn, and the once-a-second refresh goes on.
     */
    fun setRedraw(redrawState: Boolean) {
        isKeepReDraw = redrawState
    }
}
