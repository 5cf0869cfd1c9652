/*
 * Draws a scrolling two-trace chart from the shared RemoteLinkerData arrays: spo2Array is plotted
 * in the upper half of the plot area and prArray in the lower half, newest sample at the right
 * edge. onSizeChanged computes the plot bounds and labels once per size. Each onDraw then does
 * four steps: it places six marker dots along the bottom, derives the visible time span from the
 * spo2Array length, draws the two x labels and, while the redraw flag is set, traces both arrays
 * from right to left. resetParam must run before drawLinePath because it sets xDelta, the pixel
 * step between samples.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.data.RemoteLinkerData
import com.evvelor.remotelinkerlib.utils.WaveViewUtils

import org.apache.commons.lang3.ArrayUtils

class RemoteLinkerWaveView : View {
    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0
    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var mPointPaint: Paint
    /**
     * Plot x-bounds set in onSizeChanged; endPosition is where the newest sample and the
     * current-value dots are drawn.
     */
    private var xAxisLength = 0f
    private var startPosition = 0f
    private var endPosition = 0f
    private var y1Top = 0f
    private var y2Bottom = 0f
    /**
     * Pixel gaps that separate the axis labels from the plot area.
     */
    private var xDis = 8
    private var yDis = 8
    private var xMaxValue = 1
    private val xLabels: ArrayList<String> = ArrayList()
    val y1LabelNum = 3
    /**
     * Samples above y1MaxValue are clamped to it, and samples below y1MinValue are not plotted.
     */
    var y1MaxValue = 100
    var y1MinValue = 70
    private val y1Labels: MutableList<String> = ArrayList()
    val y2LabelNum = 3
    var y2MaxValue = 250
    var y2MinValue = 30
    private val y2Labels: MutableList<String> = ArrayList()
    /**
     * Both halves share one height: the y1 range maps from yCenter (at min) up to y1Top (at max),
     * and the y2 range from y2Bottom (at min) up to yCenter (at max). With y1Top 0 and y2Bottom
     * 400, yCenter is 200, and a y1 value of 85 on the 70..100 range lands at 200 - 200*15/30 =
     * 100.
     */
    private var y1Delta = 0f
    private var y2Delta = 0f
    private var yCenter = 0f
    private var color1 = Color.parseColor("#48A5E3")
    private var color2 = Color.parseColor("#52DDBE")
    private var color3 = Color.parseColor("#00A8CC")
    /**
     * Horizontal pixels per sample, recomputed by resetParam on every draw.
     */
    private var xDelta = 1.0f
    /**
     * Minutes covered by the x axis, kept between 1 and 15 by resetParam.
     */
    private var totalTime = 1
    private var isKeepReDraw = true
    /**
     * Samples that make up one minute of the x axis.
     */
    private val dataNumPerMin = 120

    /**
     * Without attributes, the default colors are used.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    /**
     * Colors are read before initPaint because initPaint copies color1 and color2 into the paints.
     */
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
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }

    /**
     * Each color keeps its current default when the attribute is absent, and the typed array is
     * recycled even if a read throws.
     */
    private fun readTypeArray(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.RemoteLinkerWaveView, defStyleAttr, defStyleRes
        )
        try {
            color1 = typedArray.getColor(
                R.styleable.RemoteLinkerWaveView_remote_linker_wv_color_01, color1
            )
            color2 = typedArray.getColor(
                R.styleable.RemoteLinkerWaveView_remote_linker_wv_color_02, color2
            )
            color3 = typedArray.getColor(
                R.styleable.RemoteLinkerWaveView_remote_linker_wv_color_03, color3
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
        mTextPaint = Paint().apply {
            color = color1
            textSize = WaveViewUtils.convertDpToPixel(context, 14f)
        }
        mPointPaint = Paint().apply {
            color = color2
            strokeWidth = 4f
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * setXLabelsName runs before xLabels[0] is measured. endPosition leaves half the width of
     * "now" so the centered label fits. startPosition leaves room for the widest y value ("250"
     * with defaults) plus xDis and 8 px. y2Bottom reserves one text height plus yDis for the x
     * labels.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - this.paddingLeft - this.paddingRight
        contentHeight = height - this.paddingTop - this.paddingBottom
        setXLabelsName()
        setYLabelsName()
        endPosition =
            viewWidth - WaveViewUtils.getStringWidth(mTextPaint, xLabels[0]) / 2.0f
        startPosition = paddingLeft + WaveViewUtils.getStringWidth(
            mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString()
        ) + xDis + 8
        xAxisLength = endPosition - startPosition
        y1Top = paddingTop.toFloat()
        y2Bottom = viewHeight - paddingBottom - WaveViewUtils.getStringHeight(mTextPaint) - yDis
        y1Delta = (y2Bottom - y1Top) / 2.0f
        yCenter = y1Top + y1Delta
        y2Delta = (y2Bottom - y1Top) / 2.0f
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("$totalTime min ago")
    }

    private fun setYLabelsName() {
        //Y1 Labels
        y1Labels.clear()
        var i = y1MinValue
        // Integer division: the defaults give a gap of 15 (100, 85, 70) and 110 for Y2 (250, 140,
        // 30). The gap is held at 1 or more, so the loop always ends.
        val labelGap1 = ((y1MaxValue - y1MinValue) / (y1LabelNum - 1)).coerceAtLeast(1)
        while (i <= y1MaxValue) {
            y1Labels.add(i.toString())
            i += labelGap1
        }
        // Reversed so the largest value comes first.
        y1Labels.reverse()
        //Y2 Labels
        y2Labels.clear()
        i = y2MinValue
        val labelGap2 = ((y2MaxValue - y2MinValue) / (y2LabelNum - 1)).coerceAtLeast(1)
        while (i <= y2MaxValue) {
            y2Labels.add(i.toString())
            i += labelGap2
        }
        y2Labels.reverse()
    }

    /**
     * resetParam runs before drawXLabel so the label reflects the current totalTime, and before
     * drawLinePath so xDelta matches the current sample count.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawXMarker(canvas)
        resetParam()
        drawXLabel(canvas)
        if (isKeepReDraw) {
            drawLinePath(canvas)
        }
    }

    /**
     * Recomputes the same bounds as onSizeChanged and splits them into five equal gaps, giving six
     * dots from endPosition leftward to startPosition. The dots sit at the y2Bottom height.
     */
    private fun drawXMarker(canvas: Canvas) {
        val endPosition =
            viewWidth - WaveViewUtils.getStringWidth(mTextPaint, xLabels[0]) / 2.0f
        val startPosition = paddingLeft + WaveViewUtils.getStringWidth(
            mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString()
        ) + xDis + 8
        val gap = (endPosition - startPosition) / 5
        val radio = 8f
        val hMarker = viewHeight - paddingBottom.toFloat() - WaveViewUtils.getStringHeight(mTextPaint) - yDis
        mPointPaint.color = color2
        var i = 0
        while (i < 6) {
            val w = endPosition - i * gap
            canvas.drawCircle(w, hMarker, radio, mPointPaint)
            i++
        }
    }

    /**
     * With 120 samples per minute, 120 samples give (119)/120+1 = 1 minute and 121 give 2. The
     * result is capped at 15. xDelta divides the axis into totalTime*120-1 gaps, so a full window
     * spans exactly from endPosition to startPosition.
     */
    private fun resetParam() {
        if (RemoteLinkerData.spo2Array.isEmpty()) {
            setTotalTime(1)
        } else {
            val tmpTotalTime = (RemoteLinkerData.spo2Array.size - 1) / dataNumPerMin + 1
            if (tmpTotalTime < 16) {
                setTotalTime(tmpTotalTime)
            } else {
                setTotalTime(15)
            }
        }
        xDelta = xAxisLength / (totalTime * dataNumPerMin - 1)
    }

    /**
     * Only a real change rebuilds the labels and invalidates, so a redraw does not keep scheduling
     * another one.
     */
    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }

    /**
     * "now" is centered on endPosition. The last label ("N min ago") is left-aligned at
     * paddingLeft plus the widest y value plus 8. Both sit on a baseline raised by the text's
     * descent above the bottom padding.
     */
    private fun drawXLabel(canvas: Canvas) {
        val endPosition =
            viewWidth - WaveViewUtils.getStringWidth(mTextPaint, xLabels[0]) / 2.0f
        val stringBottomHeight = WaveViewUtils.getStringBottomHeight(mTextPaint)
        val hLabel =
            viewHeight - paddingBottom.toFloat() - stringBottomHeight
        mTextPaint.color = color2
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(xLabels[0], endPosition, hLabel, mTextPaint)

        val stringWidthY = WaveViewUtils.getStringWidth(
            mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString()
        )
        val startPosition = paddingLeft + stringWidthY + 8
        mTextPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(xLabels[xLabels.size - 1], startPosition, hLabel, mTextPaint)
    }

    private fun drawLinePath(canvas: Canvas?) {
        var spo2Last: Byte
        // Nothing is traced unless both arrays hold data.
        if (RemoteLinkerData.spo2Array.isEmpty()) {
            return
        } else {
            spo2Last = RemoteLinkerData.spo2Array.last()
        }
        var prLast: Short
        if (RemoteLinkerData.prArray.isEmpty()) {
            return
        } else {
            prLast = RemoteLinkerData.prArray.last()
        }
        if (spo2Last > y1MaxValue) {
            spo2Last = y1MaxValue.toByte()
        }
        LogUtils.i("drawLinePath: y1Last == $spo2Last")
        // The integer test > min-1 means the dot is drawn for values at or above y1MinValue.
        if (spo2Last > y1MinValue - 1) {
            val hMarker =
                yCenter - y1Delta * (spo2Last - y1MinValue) / (y1MaxValue - y1MinValue)
            mPointPaint.color = color1
            canvas?.drawCircle(endPosition, hMarker, 8f, mPointPaint)
        }
        // The arrays are copied before reversing so the shared data keeps its order. After the
        // reverse, index 0 is the newest sample, at endPosition, and each older sample is xDelta
        // further left.
        val spo2ArrayTmp = ArrayUtils.clone(RemoteLinkerData.spo2Array)
        spo2ArrayTmp.reverse()

        var start = floatArrayOf(endPosition, yCenter - y1Delta * (spo2Last - y1MinValue) / (y1MaxValue - y1MinValue))
        val path = Path()
        for (i in spo2ArrayTmp.indices) {
            var y1h: Float
            // The point stays at (-1,-1) when the sample is below range, which isValid rejects.
            var tmp = floatArrayOf(-1f, -1f)
            var tmpY1value = spo2ArrayTmp[i]
            if (tmpY1value > y1MaxValue) {
                tmpY1value = y1MaxValue.toByte()
            }
            if (tmpY1value > y1MinValue - 1) {
                y1h = (yCenter - y1Delta * (tmpY1value - y1MinValue) / (y1MaxValue - y1MinValue))
                tmp = floatArrayOf(endPosition - i * xDelta, y1h)
            }
            // A segment is drawn only between two valid points, so any rejected sample breaks the
            // line. For 90, 60, 95 with min 70, the path moves at 60 and starts a new segment at
            // 95.
            if (i > 0 && isValid(start) && isValid(tmp)) {
                path.lineTo(tmp[0], tmp[1])
            } else {
                path.moveTo(tmp[0], tmp[1])
            }
            start = tmp
        }
        mPaint.color = color1
        canvas?.drawPath(path, mPaint)

        // The current-value dot uses the clamped pulse value. For default 30..250, a value of 140
        // lands halfway between y2Bottom and yCenter.
        var tmpY2Value = prLast
        if (prLast > y2MaxValue) {
            tmpY2Value = y2MaxValue.toShort()
        }
        if (tmpY2Value > y2MinValue - 1) {
            var h = y2Bottom - y2Delta * (tmpY2Value - y2MinValue) / (y2MaxValue - y2MinValue)
            mPointPaint.color = color2
            canvas?.drawCircle(endPosition, h, 8f, mPointPaint)
        }


        val prArrayTmp = ArrayUtils.clone(RemoteLinkerData.prArray)
        prArrayTmp.reverse()
        var start2 = floatArrayOf(endPosition, y2Bottom - y2Delta * (tmpY2Value - y2MinValue) / (y2MaxValue - y2MinValue))
        val path2 = Path()
        for (i2 in prArrayTmp.indices) {
            var tmpY2: Float
            var tmp2 = floatArrayOf(-1f, -1f)
            val tmpY2Value = prArrayTmp[i2]
            // values outside [y2MinValue, y2MaxValue] are left as an invalid point
            if (tmpY2Value < y2MaxValue + 1 && tmpY2Value > y2MinValue - 1) {
                tmpY2 = y2Bottom - y2Delta * (tmpY2Value - y2MinValue) / (y2MaxValue - y2MinValue)
                tmp2 = floatArrayOf(endPosition - i2 * xDelta, tmpY2)
            }

            if (i2 > 0 && isValid(start2) && isValid(tmp2)) {
                path2.lineTo(tmp2[0], tmp2[1])
            } else {
                path2.moveTo(tmp2[0], tmp2[1])
            }
            start2 = tmp2
        }
        mPaint.color = color2
        canvas?.drawPath(path2, mPaint)

    }

    /**
     * Both coordinates must be non-negative, so the (-1,-1) marker and samples that fall left of x
     * = 0 both fail.
     */
    private fun isValid(point: FloatArray?): Boolean {
        if (point == null) return false
        return point.size == 2 && point[0] >= 0 && point[1] >= 0
    }

    /**
     * Does not invalidate, so the change shows on the next draw.
     */
    fun setRedraw(redrawState: Boolean) {
        this.isKeepReDraw = redrawState
    }
}
