/*
 * Plots the pulse-oximetry history held in OxySmartData as two stacked traces, with SpO2 in the
 * upper half of the plot area, pulse rate in the lower half and the newest sample at the right
 * edge. onSizeChanged computes the axis geometry for each size. Each onDraw then draws the x-axis
 * dots, derives the time span and sample spacing from the data length, draws the time labels and,
 * unless setRedraw turned them off, the traces. Every onDraw schedules another one a second later.
 * The paints are shared, so their color and alignment are reassigned before each use.
 */
package com.evvelor.lib.oxysmart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.OxySmartData
import com.evvelor.lib.oxysmart.utils.Utils
import org.apache.commons.lang3.ArrayUtils

class WaveView : View {

    /**
     * Strokes both trace paths; its color is switched to color1 or color2 before each series is
     * drawn.
     */
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint: Paint

    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0

    /**
     * Left and right x ends of the plot, set in onSizeChanged; endPosition is where the newest
     * sample and the current-value dots sit.
     */
    private var startPosition = 0f
    private var endPosition = 0f
    /**
     * y1Top is the top of the SpO2 band and y2Bottom the x-axis baseline; each band takes half the
     * space between them, so y1Delta equals y2Delta and yCenter divides the bands.
     */
    private var y1Top = 0f
    private var y2Bottom = 0f
    private var y1Delta = 0f
    private var y2Delta = 0f

    private var xAxisLength = 0f
    private var yCenter = 0f

    /**
     * Horizontal gap between the y labels and the start of the x axis
     */
    private var xDis = 8//px

    /**
     * Vertical gap between the x labels and the x axis
     */
    private var yDis = 8//px

    private var xMaxValue = 1

    /**
     * This will hold the string labels to be displayed for the x-axis
     */
    private val xLabels = ArrayList<String>()

    /**
     * Largest value shown on the first (SpO2) scale
     */
    var y1MaxValue = 100//%

    /**
     * Smallest value shown on the first (SpO2) scale
     */
    var y1MinValue = 70//%

    /**
     * Number of labels on the first scale
     */
    val y1LabelNum = 3

    /**
     * This will hold the string labels to be displayed for the y-axis
     */
    private val y1Labels: MutableList<String> = mutableListOf()

    /**
     * Largest value shown on the second (PR) scale
     */
    var y2MaxValue = 250//bpm

    /**
     * Smallest value shown on the second (PR) scale
     */
    var y2MinValue = 30//bpm

    /**
     * Number of labels on the second scale
     */
    val y2LabelNum = 3

    /**
     * This will hold the string labels to be displayed for the y-axis
     */
    private val y2Labels: MutableList<String> = mutableListOf()
    private var color1 = Color.parseColor("#48A5E3")
    private var color2 = Color.parseColor("#52DDBE")
    private var color3 = Color.parseColor("#00A8CC")

    /**
     * Pixels per sample, recomputed each frame by resetParam; totalTime is the axis span in whole
     * minutes, from 1 to 15.
     */
    private var xDelta = 1F
    private var totalTime = 1

    /**
     * When false, onDraw still draws dots and labels and keeps rescheduling itself, but skips the
     * traces.
     */
    private var isKeepReDraw = true


    /**
     * Without attributes the default colors are kept.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Colors must be read before initPaint, which copies color1 and color2 into the text and
        // point paints.
        readTypeArray(context, attrs, 0, 0)
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readTypeArray(context, attrs, defStyleAttr, 0)
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        readTypeArray(context, attrs, defStyleAttr, defStyleRes)
        initPaint()
    }

    private fun readTypeArray(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, defStyleRes)
        try {
            color1 = typedArray.getColor(R.styleable.WaveView_wv_color_01, color1)
            color2 = typedArray.getColor(R.styleable.WaveView_wv_color_02, color2)
            color3 = typedArray.getColor(R.styleable.WaveView_wv_color_03, color3)
        } finally {
            // Runs in finally so the typed array is recycled even if reading a color throws.
            typedArray.recycle()
        }
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE

        mTextPaint = Paint()
        mTextPaint.color = color1
        mTextPaint.textSize = Utils.convertDpToPixel(context, 14F)

        mPointPaint = Paint()
        mPointPaint.color = color2
        mPointPaint.strokeWidth = 4F
        mPointPaint.style = Paint.Style.FILL_AND_STROKE

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom

        // Labels are built first because the width of the "now" label sets endPosition.
        setXLabelsName()
        setYLabelsName()

        val x1LabelWidth: Float = Utils.getStringWidth(mTextPaint, xLabels[0])
        endPosition = viewWidth - x1LabelWidth / 2
        // Leaves room at the left for the wider of the two max values as text, e.g. "250", plus
        // xDis and 8 more px.
        startPosition = paddingLeft + Utils.getStringWidth(
            mTextPaint,
            Math.max(y1MaxValue, y2MaxValue).toString()
        ) + xDis + 8

        xAxisLength = endPosition - startPosition

        y1Top = paddingTop.toFloat()
        y2Bottom =
            viewHeight - paddingBottom - Utils.getStringHeight(mTextPaint) - yDis.toFloat()
        // E.g. with paddingTop 0 and y2Bottom 400, each band is 200 px high and yCenter is 200.
        y1Delta = (y2Bottom - y1Top) / 2
        yCenter = y1Top + y1Delta
        y2Delta = (y2Bottom - y1Top) / 2F
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("$totalTime min ago")
    }

    private fun setYLabelsName() {
        y1Labels.clear()
        // Integer step, e.g. (100 - 70) / 2 = 15 gives 70, 85, 100, reversed to 100, 85, 70.
        // The step is held at 1 or more so the loop always ends. If the range is not a multiple
        // of the step, the top label stays below max.
        val y1DisValue = ((y1MaxValue - y1MinValue) / (y1LabelNum - 1)).coerceAtLeast(1)
        var y1TempValue = y1MinValue
        while (y1TempValue <= y1MaxValue) {
            y1Labels.add(y1TempValue.toString())
            y1TempValue += y1DisValue
        }
        y1Labels.reverse()

        y2Labels.clear()
        // Same stepping for pulse rate: (250 - 30) / 2 = 110 gives 30, 140, 250, reversed to 250,
        // 140, 30.
        val y2DisValue = ((y2MaxValue - y2MinValue) / (y2LabelNum - 1)).coerceAtLeast(1)
        var y2TempValue = y2MinValue
        while (y2TempValue <= y2MaxValue) {
            y2Labels.add(y2TempValue.toString())
            y2TempValue += y2DisValue
        }
        y2Labels.reverse()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //draw markers
        drawXMarker(canvas)
        // Runs before drawXLabel so the left label shows the span just derived from the data, and
        // before drawLinePath so xDelta matches it.
        resetParam()

        drawXLabel(canvas)
        if (isKeepReDraw) {
            //draw Line
            drawLinePath(canvas)
        }

        // This keeps the view redrawing about once a second for as long as it is being drawn.
        postInvalidateDelayed(1000L)
    }


    /**
     * This will draw the little markers on the x axis
     */
    private fun drawXMarker(canvas: Canvas?) {
        val x1LabelWidth: Float = Utils.getStringWidth(mTextPaint, xLabels[0])
        val x2LabelWidth: Float =
            Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())

        val xStartPosition = viewWidth - x1LabelWidth / 2
        val xEndPosition = paddingLeft + x2LabelWidth + xDis + 8

        // Five equal gaps give six dots on the baseline, from endPosition back to startPosition.
        val xDeltaX = (xStartPosition - xEndPosition) / 5
        val y1LabelHeight: Float = Utils.getStringHeight(mTextPaint)
        val yDeltaY = viewHeight - paddingBottom - y1LabelHeight - yDis.toFloat()

        mPointPaint.color = color2
        for (i in 0..5) {
            val x = xStartPosition - i * xDeltaX
            canvas?.drawCircle(x, yDeltaY, 8F, mPointPaint)
        }
    }

    private fun resetParam() {

        if (OxySmartData.spo2Array.isEmpty()) {
            setTotalTime(1)
        } else {
            // One minute per 60 samples, rounded up: 60 samples give 59 / 60 + 1 = 1, 61 give 2,
            // and anything above 900 is held at 15.
            var totalMin = (OxySmartData.spo2Array.size - 1) / 60 + 1
            if (totalMin < 16) {
                setTotalTime(totalMin)
            } else {
                setTotalTime(15)
            }
        }

        // Spreads totalTime * 60 samples over the axis; with 1 minute there are 59 gaps, so sample
        // 59 lands on startPosition and later indexes fall left of it.
        xDelta = xAxisLength / (totalTime * 60F - 1)
    }


    private fun setTotalTime(time: Int) {
        // Only a change rebuilds the labels and requests a redraw, so a steady span causes no
        // extra invalidate.
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }


    /**
     * This will draw the labels of the axis
     */
    private fun drawXLabel(canvas: Canvas?) {
        // The local name refers to the shared text paint, so the color and alignment set here stay
        // set after this call.
        val mPaint = mTextPaint
        val x1LabelWidth: Float = Utils.getStringWidth(mPaint, xLabels[0])

        val xStartPosition = viewWidth - x1LabelWidth / 2

        val y1LabelHeight: Float = Utils.getStringBottomHeight(mPaint)
        val yDeltaY = viewHeight - paddingBottom - y1LabelHeight

        mPaint.color = color2
        mPaint.textAlign = Paint.Align.CENTER
        canvas?.drawText(xLabels[0], xStartPosition, yDeltaY, mPaint)

        val x2LabelWidth: Float =
            Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        // Starts at the label width plus 8 px without xDis, so this label begins xDis px left of
        // startPosition.
        val xEndPosition = paddingLeft + x2LabelWidth + 8

        mPaint.textAlign = Paint.Align.LEFT
        canvas?.drawText(xLabels[xLabels.size - 1], xEndPosition, yDeltaY, mPaint)
    }

    private fun drawLinePath(canvas: Canvas?) {

        // Both series need at least one sample, or neither trace is drawn.
        if (OxySmartData.spo2Array.isEmpty()) return
        if (OxySmartData.prArray.isEmpty()) return

        var spo2Last = OxySmartData.spo2Array.last()
        var prLast = OxySmartData.prArray.last()

        // Readings above the scale are pinned to the top; the dot is drawn only for values at or
        // above y1MinValue.
        if (spo2Last > y1MaxValue) {
            spo2Last = y1MaxValue.toByte()
        }

        Log.d("WaveView", "drawLinePath: y1Last == $spo2Last")

        if (spo2Last > y1MinValue - 1) {
            // With 70 to 100, a reading of 85 maps to yCenter - 15 * y1Delta / 30, halfway up the
            // SpO2 band; 70 lands on yCenter and 100 on y1Top.
            val y1Pos = yCenter - (spo2Last - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
            mPointPaint.color = color1
            canvas?.drawCircle(endPosition, y1Pos, 8F, mPointPaint)
        }

        // Reversed so index 0 is the newest sample at endPosition, with each older one xDelta
        // further left; the reversal works on the clone.
        val spo2Array = ArrayUtils.clone(OxySmartData.spo2Array)
        spo2Array.reverse()

        mPaint.color = color1
        var prevPoint = floatArrayOf(
            endPosition,
            yCenter - (spo2Last - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
        )
        var currentPoint: FloatArray
        val linePath = Path()

        for (i in spo2Array.indices) {

            var spo2 = spo2Array[i]
            // (-1, -1) marks a gap: isValid rejects it, so a reading below y1MinValue breaks the
            // line and the next valid point starts a new segment with moveTo.
            currentPoint = floatArrayOf(-1F, -1F)

            if (spo2 > y1MaxValue) {
                spo2 = y1MaxValue.toByte()
            }

            if (spo2 > y1MinValue - 1) {
                val y1 = yCenter - (spo2 - y1MinValue) * y1Delta / (y1MaxValue - y1MinValue)
                currentPoint = floatArrayOf(endPosition - i * xDelta, y1)
            }

            // The first sample always starts the path with moveTo.
            if (i > 0 && isValid(prevPoint) && isValid(currentPoint)) {
                linePath.lineTo(currentPoint[0], currentPoint[1])
            } else {
                linePath.moveTo(currentPoint[0], currentPoint[1])
            }

            prevPoint = currentPoint
        }

        canvas?.drawPath(linePath, mPaint)



        // Pinned like SpO2 so the current-value dot stays at the top of the pulse band.
        if (prLast > y2MaxValue) {
            prLast = y2MaxValue.toShort()
        }
        if (prLast > y2MinValue - 1) {
            // Maps y2MinValue to y2Bottom and y2MaxValue to yCenter; e.g. 140 bpm on 30 to 250
            // sits halfway up the lower band.
            val y2Pos = y2Bottom - (prLast - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
            mPointPaint.color = color2
            canvas?.drawCircle(endPosition, y2Pos, 8F, mPointPaint)
        }

        val prArray = ArrayUtils.clone(OxySmartData.prArray)
        prArray.reverse()

        mPaint.color = color2
        prevPoint = floatArrayOf(
            endPosition,
            y2Bottom - (prLast - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
        )

        val prPath = Path()

        for (i in prArray.indices) {

            var pr = prArray[i]
            currentPoint = floatArrayOf(-1F, -1F)

            // Unlike SpO2, readings above y2MaxValue are not pinned but become gaps, as do those
            // below y2MinValue.
            if (pr < y2MaxValue + 1 && pr > y2MinValue - 1) {
                val y2 =
                    y2Bottom - (pr - y2MinValue) * y2Delta / (y2MaxValue - y2MinValue)
                currentPoint = floatArrayOf(endPosition - i * xDelta, y2)
            }


            if (i > 0 && isValid(prevPoint) && isValid(currentPoint)) {
                prPath.lineTo(currentPoint[0], currentPoint[1])
            } else {
                prPath.moveTo(currentPoint[0], currentPoint[1])
            }

            prevPoint = currentPoint
        }

        canvas?.drawPath(prPath, mPaint)
    }

    private fun isValid(point: FloatArray?): Boolean {
        // Any negative coordinate fails, which covers the (-1, -1) gap marker and any point placed
        // left of the view.
        return !(point == null || point.size != 2 || point[0] < 0 || point[1] < 0)
    }

    /**
     * Takes effect on the next draw; it does not request one itself.
     */
    fun setRedraw(redrawState: Boolean) {
        isKeepReDraw = redrawState
    }
}
