/*
 * Plots AojTemp readings as dots joined by a line over a labelled grid, either across the hours of
 * today or across the last seven days. onSizeChanged builds the x and y label text, and onDraw
 * then draws the y labels, the x labels, the solid vertical axis, the dashed horizontal grid lines
 * and the data path, in that order. Every step places itself using the width of the first label
 * and text heights from Utils, so both label lists must be non-empty before the first draw.
 * setData, setDataUnit and setDataType change state and request a redraw.
 */
package com.evvelor.lib.aoj20a.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.evvelor.lib.aoj20a.objs.realm.AojTemp
import com.evvelor.lib.oxysmart.utils.Utils

import java.text.DecimalFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

open class TempChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Shared by the axis and the grid: drawYAxis clears its dash each frame and drawXAxis then
     * sets it again, so the vertical axis stays solid while the grid lines are dashed.
     */
    lateinit var mPaint: Paint
    lateinit var mPathPaint: Paint
    lateinit var mPointPaint: Paint
    /**
     * Its textSize drives every layout measurement through Utils, and the label drawers change its
     * textAlign on each call.
     */
    lateinit var mTextPaint: Paint
    private var viewWidth = 0
    private var viewHeight = 0

    var currentDataType = DATA_TYPE_DAY
    /**
     * Pixel gap between the y-label column and the vertical axis; yDis is the gap between the
     * bottom grid line and the x-label row.
     */
    private var xDis = 8
    private var yDis = 8

    private val xLabels = mutableListOf<String>()
    private val yLabels= mutableListOf<String>()
    /**
     * Celsius range mapped onto the plot height. Changing it only updates the y labels at the next
     * size change or setDataUnit call.
     */
    var maxValue = 43.0f
    var minValue = 32f

    private var contentWidth = 0
    private var contentHeight = 0

    /**
     * Owned by the view; data exposes this same mutable list rather than a copy.
     */
    private val dataList = mutableListOf<AojTemp>()
    val data get() = dataList

    /**
     * Affects only the y-label text; point positions always use celTemp.
     */
    private var currentDataUnit = DATA_UNIT_TYPE_CEL

    init {
        initPaint()
    }

    @SuppressLint("ResourceAsColor")
    private fun initPaint() {
        mPaint = Paint()
        mPaint.color = Color.parseColor("#A4ACBF")
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f

        mTextPaint = Paint()
        mTextPaint.color = Color.parseColor("#A4ACBF")
        mTextPaint.textSize = 24f

        mPointPaint = Paint()
        mPointPaint.color = Color.parseColor("#EE8C33")
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE

        mPathPaint = Paint()
        mPathPaint.color = Color.parseColor("#EE8C33")
        mPathPaint.strokeWidth = 4f
        mPathPaint.style = Paint.Style.STROKE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom
        setXLabelsName()
        setYLabelsName()
    }

    /**
     * The path is drawn last so the dots and line sit on top of the grid.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawYLabel(canvas)
        drawXLabel(canvas)
        drawYAxis(canvas)
        drawXAxis(canvas)
        drawPath(canvas)
    }

    private fun drawXLabel(canvas: Canvas?) {

        val textHeight = Utils.getStringBottomHeight(mTextPaint)
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        val xLabelWidth = Utils.getStringWidth(mTextPaint, xLabels[0])

        // The baseline is lifted above the bottom padding by Utils.getStringBottomHeight, which
        // leaves room for descenders.
        val xLabelY = (viewHeight - paddingBottom - textHeight)
        val startLabelX = (paddingLeft + yLabelWidth + xDis)
        // Inset by half the width of the first label so that the centred last label stays inside
        // the view; the data plots use the same right edge.
        val endLabelX = (viewWidth - paddingRight - xLabelWidth / 2f)
        // For example, with start 100, end 700 and seven labels, the labels are 100 px apart.
        val xLabelSpace = (endLabelX - startLabelX) * 1f / (xLabels.size - 1)


        xLabels.forEachIndexed { index, s ->
            var xLabelX = startLabelX + index * xLabelSpace
            when (index) {
                0 -> {
                    xLabelX = startLabelX
                    mTextPaint.textAlign = Paint.Align.CENTER
                    canvas?.drawText(s, xLabelX, xLabelY, mTextPaint)
                }
                xLabels.size - 1 -> {
                    xLabelX = endLabelX
                    mTextPaint.textAlign = Paint.Align.CENTER
                    canvas?.drawText(s, xLabelX, xLabelY, mTextPaint)
                }
                else -> {
                    mTextPaint.textAlign = Paint.Align.CENTER
                    canvas?.drawText(s, xLabelX, xLabelY, mTextPaint)
                }
            }
        }
    }



    /**
     * The labels are right-aligned against the y-label column, whose width is taken from
     * yLabels[0], the top label. The first label sits at topY, the last sits just above the bottom
     * grid line, and the rest are spaced evenly between them; for example, topY 20, bottom 420 and
     * five labels gives a spacing of 100.
     */
    private fun drawYLabel(canvas: Canvas?) {

        val topY = Utils.getStringTopHeight(mTextPaint)
        val bottomY = Utils.getStringBottomHeight(mTextPaint)
        val xLab = Utils.getStringHeight(mTextPaint)
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        val xLabelX = (paddingLeft + yLabelWidth)
        // The y coordinate of the bottom grid line: one text height plus yDis above the bottom
        // padding, which reserves the x-label row.
        val yLabelY = (viewHeight - paddingBottom - xLab - yDis)
        val yLabelSpace = (yLabelY - topY) * 1f / (yLabels.size - 1)

        yLabels.forEachIndexed { index, s ->
            var yLabelYC = topY + index * yLabelSpace
            when (index) {
                0 -> {
                    yLabelYC = topY
                    mTextPaint.textAlign = Paint.Align.RIGHT
                    canvas?.drawText(s, xLabelX, yLabelYC, mTextPaint)
                }
                yLabels.size - 1 -> {
                    yLabelYC = yLabelY - bottomY
                    mTextPaint.textAlign = Paint.Align.RIGHT
                    canvas?.drawText(s, xLabelX, yLabelYC, mTextPaint)
                }
                else -> {
                    mTextPaint.textAlign = Paint.Align.RIGHT
                    canvas?.drawText(s, xLabelX, yLabelYC, mTextPaint)
                }
            }
        }
        // Leaves the paint left-aligned once the y labels are drawn.
        mTextPaint.textAlign = Paint.Align.LEFT

    }

    /**
     * Draws one dashed horizontal line per y label, at the same y positions that drawYLabel uses,
     * from the vertical axis to the right padding edge.
     */
    private fun drawXAxis(canvas: Canvas?) {
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        val xLabelWidth = Utils.getStringWidth(mTextPaint, xLabels[0])
        val xStart = (paddingLeft + yLabelWidth + xDis)
        val xEnd = (viewWidth - paddingRight)

        val topY = Utils.getStringTopHeight(mTextPaint)
        val xLab = Utils.getStringHeight(mTextPaint)
        val yLabelY = (viewHeight - paddingBottom - xLab - yDis)
        val yLabelSpace = (yLabelY - topY) * 1f / (yLabels.size - 1)


        yLabels.forEachIndexed { index, s ->
            var lineY = topY + index * yLabelSpace
            when (index) {
                0 -> {
                    lineY = topY
                    // Dash pattern of 5 px drawn and 5 px skipped.
                    mPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                    val xAxisPath = Path()
                    xAxisPath.moveTo(xStart, lineY)
                    xAxisPath.lineTo(xEnd.toFloat(), lineY)
                    canvas?.drawPath(xAxisPath, mPaint)
                }
                yLabels.size - 1 -> {
                    lineY = yLabelY
                    mPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                    mPaint.typeface = Typeface.DEFAULT_BOLD
                    val xAxisPath = Path()
                    xAxisPath.moveTo(xStart, lineY)
                    xAxisPath.lineTo(xEnd.toFloat(), lineY)
                    canvas?.drawPath(xAxisPath, mPaint)
                }
                else -> {
                    mPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                    lineY = topY + index * yLabelSpace
                    val xAxisPath = Path()
                    xAxisPath.moveTo(xStart, lineY)
                    xAxisPath.lineTo(xEnd.toFloat(), lineY)
                    canvas?.drawPath(xAxisPath, mPaint)
                }
            }
        }

    }

    /**
     * Draws the vertical axis from topY down to the bottom grid line. The plain PathEffect removes
     * the dash left over from the previous frame's drawXAxis.
     */
    private fun drawYAxis(canvas: Canvas?) {
        val topY = Utils.getStringTopHeight(mTextPaint)
        val xLab = Utils.getStringHeight(mTextPaint)
        val yLabelY = (viewHeight - paddingBottom - xLab - yDis)
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        // Holds the x coordinate of the axis, the same start x that the labels, the grid and the
        // data use.
        val xLabelSpace = (paddingLeft + yLabelWidth + xDis)
        mPaint.pathEffect = PathEffect()
        mPaint.typeface = Typeface.DEFAULT_BOLD
        canvas?.drawLine(xLabelSpace, topY, xLabelSpace, yLabelY, mPaint)
    }

    private fun drawPath(canvas: Canvas?) {
        // Any type other than DATA_TYPE_DAY is drawn with the week logic.
        if (currentDataType == DATA_TYPE_DAY) {
            drawPathByDay(canvas)
        } else {
            drawPathByWeek(canvas)
        }
    }


    /**
     * The x position is the fraction of the day elapsed since local midnight, scaled to the data
     * width. For example, with a width of 600 a reading at 06:00 gives 21,600,000 / 86,400,000 =
     * 0.25, so it lands 150 px right of the axis. Readings from other days fall left of the axis
     * or past the last label.
     */
    private fun drawPathByDay(canvas: Canvas?) {
        val xLab = Utils.getStringHeight(mTextPaint)
        val yLabelAxisY = (viewHeight - paddingBottom - xLab - yDis)
        val yLabelTopY = Utils.getStringTopHeight(mTextPaint)
        // Here this is the plot's pixel height between the top and bottom grid lines, not a
        // coordinate.
        val yLabelY = (yLabelAxisY - yLabelTopY)
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        val xLabelWidth = Utils.getStringWidth(mTextPaint, xLabels[0])

        val dataStartX = paddingLeft + yLabelWidth + xDis
        val dataEndX = viewWidth - paddingRight - xLabelWidth / 2f
        val dataTotalWidth = dataEndX - dataStartX


        // Start of today; x position is the fraction of the day elapsed since then
        val current = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val path = Path()
        // Points are joined in list order, so the list must be sorted by time for the line not to
        // double back.
        data.forEachIndexed { index, item ->
            Log.d("TempChartView", "drawPathByDay: item.celDegree == ${item.celTemp}")
            val dataTemp = item.celTemp

            // Readings at or below minValue are pinned to the bottom line; readings above maxValue
            // are not clamped and rise above the top line. For example, with min 32, max 43 and a
            // height of 400, 37.5 ℃ gives 5.5 / 11 × 400 = 200 px above the bottom line.
            val dataTempY = (yLabelAxisY - (if (dataTemp - minValue > 0) item.celTemp - minValue else 0f) / (maxValue - minValue) * yLabelY)
            // The difference in epoch milliseconds between the reading and today's midnight.
            val dataX = (dataStartX + ((item.date.time - current.time.time).toFloat() / DATA_NUM_DAY * dataTotalWidth))

            if (path.isEmpty) {
                path.moveTo(dataX, dataTempY)
            } else {
                path.lineTo(dataX, dataTempY)
            }
            canvas?.drawCircle(dataX, dataTempY, 8f, mPointPaint)
        }
        canvas?.drawPath(path, mPathPaint)
    }

    /**
     * Each reading is truncated to its local midnight. The whole days between that midnight and
     * now are multiplied by the label spacing and subtracted from the right edge. For example, if
     * it is now 10:00, a reading from yesterday at 15:00 truncates to yesterday's midnight, which
     * is 34 h ago, toDays gives 1, and the point lands one label left of today. All readings from
     * the same day share one x position.
     */
    private fun drawPathByWeek(canvas: Canvas?) {
        val xLab = Utils.getStringHeight(mTextPaint)
        val yLabelAxisY = (viewHeight - paddingBottom - xLab - yDis)
        val yLabelTopY = Utils.getStringTopHeight(mTextPaint)
        val yLabelY = (yLabelAxisY - yLabelTopY)
        val yLabelWidth = Utils.getStringWidth(mTextPaint, yLabels[0])
        val xLabelWidth = Utils.getStringWidth(mTextPaint, xLabels[0])
        val dataStartX = (paddingLeft + yLabelWidth + xDis)
        val dataEndX = viewWidth - paddingRight - xLabelWidth / 2f
        // Week mode has seven labels, so the width is split into six gaps of one day each.
        val xLabelSpace = (dataEndX - dataStartX) * 1f / (xLabels.size - 1)
        val current = LocalDateTime.now(ZoneId.systemDefault())

        val contentPath = Path()

        data.forEachIndexed { index, item ->
            Log.d("TempChartView", "drawPathByWeek: item.celDegree == ${item.celTemp}")
            val dataTemp = item.celTemp
            val dataTempY = (yLabelAxisY - (if (dataTemp - minValue > 0) dataTemp - minValue else 0f) / (maxValue - minValue) * yLabelY)
            val calendar = Calendar.getInstance()
            calendar.time = item.date
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Days back from today, counted leftwards from the last label
            val dataX = (dataEndX - (Duration.between(
                calendar.time.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime(),
                current
            ).toDays() * xLabelSpace))

            if (contentPath.isEmpty) {
                contentPath.moveTo(dataX, dataTempY)
            } else {
                contentPath.lineTo(dataX, dataTempY)
            }
            canvas?.drawCircle(dataX, dataTempY, 8f, mPointPaint)
        }
        canvas?.drawPath(contentPath, mPathPaint)
    }

    /**
     * Day mode builds the labels 00:00 to 24:00 in steps of 4 hours (seven labels), with
     * single-digit hours padded with a zero. Week mode formats today and the six days before it as
     * US "MMM dd", then reverses them so the oldest is first and today is last. Any other type
     * leaves the list empty.
     */
    private fun setXLabelsName() {
        xLabels.clear()
        if (currentDataType == DATA_TYPE_DAY) {
            for (i in 0..24 step 4) {
                var label = "$i:00"
                if (i < 10) {
                    label="0"+label
                }
                xLabels.add(label)
            }
        } else if (currentDataType == DATA_TYPE_WEEK) {
            for (i in 0 until 7) {
                val map = Calendar.getInstance()
                map.add(Calendar.DAY_OF_MONTH, -i)
                val label = Utils.getDateStr(map.time, "MMM dd", Locale.US)
                xLabels.add(label)
            }
            xLabels.reverse()
        }

    }
    /**
     * Copies the elements into the view's own list, so later changes to the caller's list are not
     * seen. The labels stay as they are.
     */
    fun setData(dataSource: List<AojTemp>) {
        dataList.clear()
        dataList.addAll(dataSource)
        invalidate()
    }
    /**
     * Produces the values minValue to maxValue in quarter steps; for example 32, 34.75, 37.5,
     * 40.25 and 43 become "32.0 ℃" and so on. The list is then reversed so the highest value comes
     * first, at the top. In Fahrenheit 32 ℃ is shown as "89.6 ℉".
     */
    private fun setYLabelsName() {
        yLabels.clear()
        val space = (maxValue - minValue) / 4
        var valueTemp = minValue
        while (valueTemp <= maxValue) {

            if (currentDataUnit == DATA_UNIT_TYPE_CEL) {
                val df=DecimalFormat("#.0")
                yLabels.add(df.format(valueTemp)+" ℃")
            } else {
                val df=DecimalFormat("#.0")
                yLabels.add(df.format(valueTemp * 9f / 5f + 32f) +" ℉")
            }
            valueTemp += space
        }
        yLabels.reverse()
    }

    /**
     * Rebuilds the y labels at once rather than in a post. The plotted points do not move, because
     * they stay in Celsius.
     */
    fun setDataUnit(unit: Byte) {
        currentDataUnit = unit
        setYLabelsName()
        invalidate()
    }

    /**
     * Any value other than DATA_TYPE_DAY is drawn by the week logic. Only DAY and WEEK fill
     * xLabels, and the draw methods need at least one x label. The labels are rebuilt in a post
     * to the UI thread, so this may be called off it.
     */
    fun setDataType(dataType: Byte) {
        currentDataType = dataType
        post {
            setXLabelsName()
            invalidate()
        }
    }

    companion object {
        const val DATA_TYPE_DAY = 1.toByte()
        const val DATA_TYPE_WEEK = 2.toByte()

        /**
         * Milliseconds in a day, 86,400,000, which fits in an Int; it is the day-mode x
         * denominator.
         */
        private const val DATA_NUM_DAY = 24 * 60 * 60 * 1000
        private const val DATA_NUM_HOUR = 60 * 60 * 1000

        /**
         * Any unit other than DATA_UNIT_TYPE_CEL is labelled in Fahrenheit by setYLabelsName.
         */
        const val DATA_UNIT_TYPE_CEL = 0.toByte()
        const val DATA_UNIT_TYPE_FAH = 1.toByte()
    }
}
