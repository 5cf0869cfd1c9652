/*
 * Draws a live temperature trace from CkPodData.tempArray, with the newest sample at the right
 * edge and older ones stepping left. Constructors read the path and background colours from XML
 * attributes before building the paints, so the styled colours reach the paints. onSizeChanged
 * then fixes the pixel geometry that later draws depend on. Each onDraw works out how many minutes
 * fit on screen from the sample count, draws the trace if redrawing is enabled, and schedules
 * another draw one second later, so the view keeps redrawing about once a second.
 */
package com.evvelor.checkpod.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.evvelor.checkpod.data.CkPodData
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R

import java.util.ArrayList

import org.apache.commons.lang3.ArrayUtils

/**
 * 体温的波形
 */
class TempChartView : View {
    /**
     * Without attributes, the default path and background colours are kept.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readTypeArray(context, attributeSet, 0, 0)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        readTypeArray(context, attributeSet, defStyleAttr, 0)
        initPaint()
    }

    constructor(
        context: Context, attributeSet: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }


    /** temp Y轴标签  */
    val y1LabelNum = 3
    /** Y轴标签名称  */
    private var y1Labels = mutableListOf<String>()
    /** temp y1Max  */
    var y1MaxValue = 100
    /** temp y1Min  */
    var y1MinValue = 70


    /** PR Y轴标签  */
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private var y2Labels = mutableListOf<String?>()

    /** X轴标签名称  */
    private var xLabels = ArrayList<String>()
    /** 时间  */
    private var totalTime = 1

    /** X轴 单格像素  */
    private val xDis = 8

    /** Y轴 单格像素  */
    private val yDis = 16

    /** 画布边缘留白  */
    private val chartMargin = 20

    /** 每个温度单位对应的像素  */
    private var yDelta = 1f

    /** 图表线条颜色  */
    private var pathColor = Color.parseColor("#BF91FA")

    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mLinePaint: Paint
    private var bgColor = Color.parseColor("#FFFFFF")
    private var pointColor = Color.parseColor("#BF91FA")
    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private var startPosition = 0f
    private var endPosition = 0f
    private var xAxisLength = 0f
    private var xDelta = 0f
    private var yTop = 0f
    private var yBottom = 0f
    private var isKeepReDraw = true
    lateinit var mPointPaint: Paint
    lateinit var mSectionPaint: Paint
    private val maxValue = 450
    private val minValue = 300

    private fun readTypeArray(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) {
        // Each current colour is passed as the default, so attributes missing from the XML leave
        // the field values unchanged.
        val typedArray = context.theme.obtainStyledAttributes(attrs,
            R.styleable.TempChartView,
            defStyleAttr,
            defStyleRes)
        try {
            pathColor = typedArray.getColor(R.styleable.TempChartView_TempPathColor, pathColor)
            bgColor = typedArray.getColor(R.styleable.TempChartView_TempBgColor, bgColor)
        } finally {
            // The typed array is recycled even if reading a colour throws.
            typedArray.recycle()
        }
    }

    /**
     * 初始化画图画笔
     */
    private fun initPaint() {
        /** 画网格线  */
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE
        // The background colour set here is replaced by pathColor in drawLinePath before the trace
        // is stroked.
        mPaint.color = bgColor
        /** 画文字  */
        mTextPaint = Paint()
        mTextPaint.textSize = Utils.convertDpToPixel(context, 14f)
        mLinePaint = Paint()
        mLinePaint.strokeWidth = 6f
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.color = bgColor
        mPointPaint = Paint()
        mPointPaint.color = pointColor
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE
        mSectionPaint = Paint()
        mSectionPaint.color = pathColor
        // Alpha 0x80 makes the fill under the curve about half transparent.
        mSectionPaint.alpha = 0x80
        mSectionPaint.style = Paint.Style.FILL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        setXLabelsName()
        setYLabelsName()
        // xLabels was rebuilt just above, so index 0 exists here.
        val textWidth = Utils.getStringWidth(mTextPaint, xLabels[0])
        // 最右侧留空半个字所占像素
        endPosition = viewWidth - textWidth / 2f
        val textWidth2 =
            Utils.getStringWidth(mTextPaint,
                Math.max(y1MaxValue, y2MaxValue).toString())
        // The left edge leaves room for the wider of the two maximum labels plus 4 and 16 pixels
        // of spacing; for example, a 30 px label with no padding gives 0 + 4 + 30 + 16 = 50.
        startPosition = (paddingLeft + yDis / 4 + textWidth2 + yDis).toFloat()
        xAxisLength = endPosition - startPosition
        yTop = paddingTop + chartMargin.toFloat()
        yBottom = (viewHeight - paddingBottom).toFloat() - chartMargin
        // yDelta maps the fixed 300..450 sample range onto the drawable height; with yTop 20 and
        // yBottom 320 each unit is 300 / 150 = 2 pixels. The y1 and y2 limits play no part here.
        yDelta = (yBottom - yTop) / (maxValue - minValue)
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("\$1 min ago")
    }

    /**
     * 填充Y轴标签列表,
     */
    private fun setYLabelsName() {
        y1Labels.clear()
        // The step splits the range into labelNum - 1 gaps and is at least 1, so the loop always
        // advances; with 70..100 and 3 labels the step is 15, giving 70, 85, 100.
        val y1Delta = ((y1MaxValue - y1MinValue) / (y1LabelNum - 1)).coerceAtLeast(1)
        var i = y1MinValue
        while (i <= y1MaxValue) {
            y1Labels.add(i.toString())
            i += y1Delta
        }
        // Reversed so the largest value comes first.
        y1Labels.reverse()
        y2Labels.clear()
        // With 30..250 the step is 110, giving 250, 140, 30 after reversing.
        val y2Delta = ((y2MaxValue - y2MinValue) / (y2LabelNum - 1)).coerceAtLeast(1)
        var j = y2MinValue
        while (j <= y2MaxValue) {
            y2Labels.add(j.toString())
            j += y2Delta
        }
        y2Labels.reverse()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        resetParam()
        if (isKeepReDraw) {
            // 画体温数据的图
            drawLinePath(canvas)
        }
        // This is scheduled on every draw, even when redrawing is switched off, so the view asks
        // to be drawn again about once a second.
        postInvalidateDelayed(1000)
    }


    /**
     * 根据CkPodData.tempArray中的数据确定totalTime和xDelta
     */
    private fun resetParam() {
        if (CkPodData.tempArray.size == 0) {
            setTotalTime(1)
        } else {
            // Minutes needed to show all samples at 60 per minute, rounded up: 60 samples give 1
            // and 61 give 2.
            val timeLen = (CkPodData.tempArray.size - 1) / 60 + 1
            // The window is capped at 15 minutes.
            if (timeLen < 16) {
                setTotalTime(timeLen)
            } else {
                setTotalTime(15)
            }
        }
        // 60 * totalTime samples span the axis, so there is one gap fewer than samples; a 590 px
        // axis at 1 minute gives 590 / 59 = 10 px per sample.
        xDelta = xAxisLength / (60f * totalTime - 1)
    }

    /**
     * 设置图表一屏显示多少分钟的数据
     *
     * @param time 分钟数
     */
    private fun setTotalTime(time: Int) {
        // The view is invalidated only when the window actually changes, not on every frame.
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }

    // 画体温波形图
    private fun drawLinePath(canvas: Canvas?) {

        if (CkPodData.tempArray.size == 0) {
            return
        }

        // Works on a reversed copy, so index 0 is the newest sample and the shared array keeps its
        // order.
        val tempList = ArrayUtils.clone(CkPodData.tempArray)
        var temp = tempList.reversedArray()
        var tempXY: FloatArray
        var tempYLast = 0
        tempYLast = temp.first().toInt()
        // Values above 450 are pinned to the top of the chart.
        tempYLast = if (tempYLast > maxValue) {
            maxValue
        } else {
            tempYLast
        }
        Log.d("TempChartView", "drawLinePath: tempLast == $tempYLast")
        // The latest sample gets a dot at the right edge; values under 300 sit on the bottom line.
        if (tempYLast > minValue - 1) {
            mPointPaint.color = pointColor
            canvas?.drawCircle(endPosition,
                yBottom - (tempYLast - minValue) * yDelta,
                8f,
                mPointPaint)
        } else {
            mPointPaint.color = pointColor
            canvas?.drawCircle(endPosition, yBottom, 8f, mPointPaint)
        }
        // Start point for the first segment, built from the same pinned value as the dot.
        tempXY = floatArrayOf(endPosition,
            (yBottom - (tempYLast - minValue) * yDelta))

        // 画填充路径图
        val path2 = Path()
        val path = Path()
        for (i in temp.indices) {
            var temp = temp[i].toInt()

            // Samples under 300 keep (-1, -1), which isValid rejects, so they break the line.
            var tempXYNext = floatArrayOf(-1F, -1F)
            // 添加点
            temp = if (temp > maxValue) {
                maxValue
            } else {
                temp
            }
            if (temp > minValue - 1) {
                // Sample i sits i * xDelta left of the right edge.
                tempXYNext = floatArrayOf(endPosition - i * xDelta,
                    (yBottom - (temp - minValue) * yDelta))
            }
            if (temp < maxValue + 1 && temp > minValue - 1) {
                tempXYNext = floatArrayOf(endPosition - i * xDelta,
                    (yBottom - (temp - minValue) * yDelta))
            }
            // A segment is added only when both neighbours are valid: path gets the stroke, and
            // path2 gets a strip down to yBottom for the fill. Otherwise the stroke restarts at
            // the current point, which leaves a gap.
            if (i > 0 && isValid(tempXY) && isValid(tempXYNext)) {
                path.lineTo(tempXYNext[0], tempXYNext[1])
                path2.moveTo(tempXY[0], yBottom)
                path2.lineTo(tempXY[0], tempXY[1])
                path2.lineTo(tempXYNext[0], tempXYNext[1])
                path2.lineTo(tempXYNext[0], yBottom)
            } else path.moveTo(tempXYNext[0], tempXYNext[1])
            tempXY = tempXYNext
        }
        // mPaint starts with the background colour, so it is switched to the path colour before
        // the stroke.
        mPaint.color = pathColor
        canvas?.drawPath(path, mPaint)
        canvas?.drawPath(path2, mSectionPaint)
    }

    /**
     * A point counts as drawable only when it has two coordinates and neither is negative, which
     * also drops samples whose x has moved left past zero.
     */
    private fun isValid(point: FloatArray?): Boolean {
        return if (point == null) {
            false
        } else point.size == 2 && point[0] >= 0 && point[1] >= 0
    }

    /**
     * Turning this off stops the trace from being drawn but not the once-a-second redraw.
     */
    fun setRedraw(redrawState: Boolean) {
        isKeepReDraw = redrawState
    }
}
