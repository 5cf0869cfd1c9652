/*
 * Draws two stacked live trend charts from CkPodData: the upper band plots spo2Array and the lower
 * band plots prArray, with the newest sample at the right end of the axis and each older sample
 * one xDelta further left. onSizeChanged must run before any draw, because it builds the x labels
 * and fixes the shared geometry (axis ends, band tops, bottoms and heights) that every draw step
 * reads. Each onDraw draws six axis dots, works out the minutes shown from the sample count, draws
 * the two x labels, plots both series unless redrawing is off, and then schedules itself again one
 * second later. The paints are shared by both series, so each step sets the paint color before it
 * draws.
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
import org.apache.commons.lang3.ArrayUtils

class WaveView : View {
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint: Paint
    lateinit var mSectionPaint: Paint
    /**
     * Lift of the fill baseline above each band's bottom: 10 dp converted to pixels in
     * onSizeChanged. The area under each series is filled down to this height, not to the band's
     * bottom.
     */
    private var bottomDistance = 0f

    /**
     * Width from startPosition to endPosition. resetParam spreads totalTime*60 samples across it.
     */
    private var xAxisLength = 0f
    private var y1Top = 0f
    private var y1Bottom = 0f
    private var y1Delta = 0f
    private var y2Top = 0f
    private var y2Bottom = 0f
    private var y2Delta = 0f
    /**
     * Half the distance from y1Top to y2Bottom, not a coordinate. Each band gets this height minus
     * half of chartMargin, which leaves a chartMargin gap between the bands.
     */
    private var yCenter = 0f
    private var contentWidth = 0
    private var contentHeight = 0
    private var startPosition = 0f
    private var endPosition = 0f

    constructor(context: Context): super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        // The property initializers have already set the default colors, so the XML attributes
        // read here override them before initPaint copies them into the paints.
        readTypeArray(context, attributeSet, 0, 0)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        readTypeArray(context, attributeSet, defStyleAttr, 0)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attributeSet, defStyleAttr, defStyleRes) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }

    /**
     * Any attribute missing from the XML keeps its current default. The finally block recycles the
     * TypedArray even if reading a color throws.
     */
    private fun readTypeArray(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, defStyleRes)
        try {
            y1LineColor = array.getColor(R.styleable.WaveView_y1LineColor, y1LineColor)
            y1PointColor = array.getColor(R.styleable.WaveView_y1PointColor, y1PointColor)
            y2LineColor = array.getColor(R.styleable.WaveView_y2LineColor, y2LineColor)
            y2PointColor = array.getColor(R.styleable.WaveView_y2PointColor, y2PointColor)
            xLabelColor = array.getColor(R.styleable.WaveView_xLabelColor, xLabelColor)
            xLabelPointColor = array.getColor(R.styleable.WaveView_xLabelPointColor, xLabelPointColor)
        } finally {
            array.recycle()
        }
    }

    /**
     * The colors set here are only starting values, because drawXMarker, drawXLabel and
     * drawLinePath set the color again before each use.
     */
    private fun initPaint() {
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE
        mPaint.color = y1LineColor
        mTextPaint = Paint()
        mTextPaint.color = xLabelColor
        mTextPaint.textSize = Utils.convertDpToPixel(context, 14f)
        mPointPaint = Paint()
        mPointPaint.color = y1PointColor
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE
        mSectionPaint = Paint()
        mSectionPaint.color = y1SecColor
        mSectionPaint.style = Paint.Style.FILL
    }

    private var viewWidth = 0
    private var viewHeight = 0
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom
        setXLabelsName()
        setYLabelsName()
        // endPosition centers the "now" label on the right end, so xLabels must already hold it,
        // which the setXLabelsName call above ensures.
        endPosition = viewWidth - Utils.getStringWidth(mTextPaint, xLabels[0]) / 2f
        // Leaves room on the left for the wider of the two maximum values as text (for example
        // "250") plus a quarter margin and a full margin.
        startPosition = paddingLeft.toFloat() + The_X_AXIS_LEFT_MARGIN / 4f + Utils.getStringWidth(mTextPaint, maxOf(y1MaxValue, y2MaxValue).toString()) + The_X_AXIS_LEFT_MARGIN

        xAxisLength = endPosition - startPosition
        y1Top = paddingTop.toFloat() + chartMargin
        y2Bottom = viewHeight - paddingBottom - Utils.getStringHeight(mTextPaint) - The_Y_AXIS_BOTTOM_MARGIN
        // Example with no padding, y1Top 40 and y2Bottom 440: the half-height is 200, y1Bottom is
        // 220, y1Delta is 180, y2Top is 260 and y2Delta is 180, so both bands have the same
        // height.
        yCenter = (y2Bottom - y1Top) / 2f
        y1Bottom = y1Top + yCenter - chartMargin / 2f
        y1Delta = y1Bottom - y1Top
        y2Top = y1Bottom + chartMargin
        y2Delta = y2Bottom - y2Top
        bottomDistance = Utils.convertDpToPixel(context, 10f)
    }

    private val The_X_AXIS_POINT_RADIUS = 8f
    private val The_Y_AXIS_BOTTOM_MARGIN = 8
    private val The_X_AXIS_LEFT_MARGIN = 16
    private val chartMargin = 40
    private var xLabels = ArrayList<String>()
    private var xMaxValue = 1
    private fun setXLabelsName() {
        // Clearing first keeps repeated size or minute changes from stacking labels. Index 0 is
        // drawn at the right and the last entry at the left.
        xLabels.clear()
        xLabels.add("now")
        xLabels.add(totalTime.toString() + resources.getString(R.string.ckpod_minutes_ago))
    }
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private var y1Labels = mutableListOf<String>()
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private var y2Labels = mutableListOf<String>()

    private fun setYLabelsName() {
        y1Labels.clear()
        val total1 = y1MaxValue - y1MinValue
        // Integer steps. 100..70 gives 15, so the labels are 100, 85, 70. 250..30 gives 110, so
        // they are 250, 140, 30. The step is held at 1 or more so the loop always ends. Max must
        // stay above min for drawLinePath, which divides by the difference.
        val delta1 = (total1 / (y1LabelNum - 1)).coerceAtLeast(1)
        var start1 = y1MinValue
        while (start1 <= y1MaxValue) {
            y1Labels.add(start1.toString())
            start1 += delta1
        }
        y1Labels.reverse()

        y2Labels.clear()
        val total2 = y2MaxValue - y2MinValue
        val delta2 = (total2 / (y2LabelNum - 1)).coerceAtLeast(1)
        var start2 = y2MinValue
        while (start2 <= y2MaxValue) {
            y2Labels.add(start2.toString())
            start2 += delta2
        }
        y2Labels.reverse()
    }

    private var y1LineColor = Color.parseColor("#26BFBF")
    private var y1PointColor = Color.parseColor("#26BFBF")
    private var y2LineColor = Color.parseColor("#70B603")
    private var y2PointColor = Color.parseColor("#70B603")
    private var xLabelColor = Color.parseColor("#7F7F7F")
    private var xLabelPointColor = Color.parseColor("#AAAAAA")
    private var y1SecColor = Color.parseColor("#ECFAFA")
    private var y2SecColor = Color.parseColor("#E4FCC0")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawXMarker(canvas)
        // This runs before drawXLabel so that the left label shows the minute count for the
        // current sample total in this same frame.
        resetParam()
        drawXLabel(canvas)
        if (isKeepReDraw) {
            drawLinePath(canvas)
        }

        // Each frame schedules the next one, so the chart refreshes about once a second for as
        // long as the view keeps drawing, even while redrawing is switched off.
        postInvalidateDelayed(1000)
    }

    private fun drawXMarker(canvas: Canvas?) {
        val x = viewWidth - Utils.getStringWidth(mTextPaint, xLabels[0]) / 2f
        // Recomputes the same two axis ends used in onSizeChanged. A fifth of their distance
        // spaces six dots, one on each end and four between them, along the y2Bottom line.
        val deltaX = (x - (paddingLeft.toFloat() + The_X_AXIS_LEFT_MARGIN / 4f + Utils.getStringWidth(mTextPaint, maxOf(y1MaxValue, y2MaxValue).toString()) + The_X_AXIS_LEFT_MARGIN)) / 5
        val y = viewHeight - paddingBottom - Utils.getStringHeight(mTextPaint) - The_Y_AXIS_BOTTOM_MARGIN

        mPointPaint.color = xLabelPointColor
        for (i in 0 until 6) {
            canvas?.drawCircle(x - i * deltaX, y, The_X_AXIS_POINT_RADIUS, mPointPaint)
        }
    }

    // One minute of axis per 60 samples, at most 15 minutes
    private fun resetParam() {
        val spo2 = CkPodData.spo2Array.copyOf()
        if (spo2.isEmpty()) {
            setTotalTime(1)
        } else {
            // Example: 61 samples give 60/60+1 = 2 minutes, 900 give 15, and 901 give 16, which is
            // capped to 15.
            val time = ((spo2.size - 1) / 60) + 1
            if (time < 16) {
                setTotalTime(time)
            } else {
                setTotalTime(15)
            }
        }
        Log.d("WaveView", "resetParam: totalTime == $totalTime")
        // Example: totalTime 2 and xAxisLength 595 give 595/119 = 5 px per sample, so the
        // 120th-newest sample lands exactly on startPosition.
        xDelta = xAxisLength / (totalTime * 60f - 1)
    }

    /**
     * The guard keeps each frame from invalidating again when nothing changed. A change rebuilds
     * the left label and asks for one more frame.
     */
    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }

    private fun drawXLabel(canvas: Canvas?) {
        val x = viewWidth - Utils.getStringWidth(mTextPaint, xLabels[0]) / 2f
        // Text baseline sits above the bottom padding by the text's descent, below the dot row
        // drawn by drawXMarker.
        val y = viewHeight - paddingBottom - Utils.getStringBottomHeight(mTextPaint)

        mTextPaint.color = xLabelColor
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas?.drawText(xLabels[0], x, y, mTextPaint)

        val leftX = paddingLeft.toFloat() + The_X_AXIS_LEFT_MARGIN / 4f + Utils.getStringWidth(mTextPaint, maxOf(y1MaxValue, y2MaxValue).toString()) + The_X_AXIS_LEFT_MARGIN
        mTextPaint.textAlign = Paint.Align.LEFT
        canvas?.drawText(xLabels[xLabels.size - 1], leftX, y, mTextPaint)
    }

    private var xDelta = 1f
    private var totalTime = 1
    /**
     * Returns without drawing unless both arrays have samples. The two series are drawn in the
     * same way, each against its own band and min/max range.
     */
    private fun drawLinePath(canvas: Canvas?) {
        if (CkPodData.spo2Array.isEmpty()) {
            return
        }
        if (CkPodData.prArray.isEmpty()) {
            return
        }
        // Works on copies, so changes to CkPodData during drawing don't affect this frame.
        val spo2Array = CkPodData.spo2Array.copyOf()
        val prArray = CkPodData.prArray.copyOf()
        val y1Last = spo2Array.last()
        val y2Last = prArray.last()

        val y1Array = ArrayUtils.clone(spo2Array)
        // After reversing, index 0 is the newest sample and is drawn at endPosition.
        y1Array.reverse()
        var previous = floatArrayOf(0f, 0f)
        previous[0] = endPosition
        previous[1] = y1Bottom - (y1Last - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
        val path = Path()
        val path2 = Path()
        for (i in 0..y1Array.lastIndex) {
            var point = floatArrayOf(-1f, -1f)
            // Because the values are whole numbers, this accepts exactly min..max. Anything
            // outside that range keeps the (-1, -1) marker, so isValid rejects it and the line
            // breaks there.
            if (y1Array[i] < y1MaxValue + 1 && y1Array[i] > y1MinValue - 1) {
                point = floatArrayOf(0f, 0f)
                point[0] = endPosition - i * xDelta
                // Example: 85 in the 70..100 range with y1Delta 180 sits 15*180/30 = 90 px above
                // y1Bottom.
                point[1] = y1Bottom - (y1Array[i] - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
            }
            // A segment is drawn only between two accepted neighbors. For each one, path2 adds a
            // four-sided shape from the fill baseline up to both points and back down, so the fill
            // follows the line.
            if (i > 0 && isValid(previous) && isValid(point)) {
                path.lineTo(point[0], point[1])
                path2.moveTo(previous[0], y1Bottom - bottomDistance)
                path2.lineTo(previous[0], previous[1])
                path2.lineTo(point[0], point[1])
                path2.lineTo(point[0], y1Bottom - bottomDistance)
            } else {
                // Starts a new subpath at the first sample or after a gap, so no line is drawn
                // across rejected values.
                path.moveTo(point[0], point[1])
            }
            previous = point
        }
        // The fill is drawn before the line, so the line stays on top.
        mSectionPaint.color = y1SecColor
        canvas?.drawPath(path2, mSectionPaint)
        mPaint.color = y1LineColor
        canvas?.drawPath(path, mPaint)

        // A latest value above the maximum is pinned to it, so 105 gets a dot at y1Top. A value
        // below the minimum gets no dot.
        val y1LastDraw = if (y1Last > y1MaxValue) y1MaxValue.toByte() else y1Last
        Log.d("WaveView", "drawLinePath: y1Last == $y1LastDraw")
        if (y1LastDraw > y1MinValue - 1) {
            val endY = y1Bottom - (y1LastDraw - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
            mPointPaint.color = y1PointColor
            canvas?.drawCircle(endPosition, endY, The_X_AXIS_POINT_RADIUS, mPointPaint)
        }

        val y2Array = ArrayUtils.clone(prArray)
        y2Array.reverse()
        previous = floatArrayOf(0f, 0f)
        previous[0] = endPosition
        // Same mapping on the lower band. Example: 140 in the 30..250 range is 110*y2Delta/220,
        // halfway up the band.
        previous[1] = y2Bottom - (y2Last - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
        val path3 = Path()
        val path4 = Path()
        for (i in 0..y2Array.lastIndex) {
            var point = floatArrayOf(-1f, -1f)
            if (y2Array[i] < y2MaxValue + 1 && y2Array[i] > y2MinValue - 1) {
                point = floatArrayOf(0f, 0f)
                point[0] = endPosition - i * xDelta
                point[1] = y2Bottom - (y2Array[i] - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
            }
            if (i > 0 && isValid(previous) && isValid(point)) {
                path3.lineTo(point[0], point[1])
                path4.moveTo(previous[0], y2Bottom - bottomDistance)
                path4.lineTo(previous[0], previous[1])
                path4.lineTo(point[0], point[1])
                path4.lineTo(point[0], y2Bottom - bottomDistance)

            } else {
                path3.moveTo(point[0], point[1])
            }
            previous = point
        }
        mSectionPaint.color = y2SecColor
        canvas?.drawPath(path4, mSectionPaint)
        mPaint.color = y2LineColor
        canvas?.drawPath(path3, mPaint)

        // Same clamp as the upper series, using Short to match the prArray element type.
        val y2LastDraw = if (y2Last > y2MaxValue) y2MaxValue.toShort() else y2Last
        if (y2LastDraw > y2MinValue - 1) {
            val endY = y2Bottom - (y2LastDraw - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
            mPointPaint.color = y2PointColor
            canvas?.drawCircle(endPosition, endY, The_X_AXIS_POINT_RADIUS, mPointPaint)
        }
    }

    /**
     * Negative coordinates mark rejected samples. A point whose x falls left of zero, such as one
     * from a sample older than the axis span, is rejected too.
     */
    private fun isValid(point: FloatArray?): Boolean {
        if (point == null) return false
        return point.size == 2 && point[0] >= 0f && point[1] >= 0f
    }

    private var isKeepReDraw = true
    /**
     * With false, onDraw still draws the dots and labels and keeps rescheduling itself, but it
     * skips both series.
     */
    fun setRedraw(redrawState: Boolean) {
        isKeepReDraw = redrawState
    }
}
