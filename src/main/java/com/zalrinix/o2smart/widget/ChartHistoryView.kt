/*
 * A custom View that draws a history chart: horizontal grid lines, value labels on the left, date
 * labels under the plot and, for each time slot, either a vertical bar between the slot's min and
 * max with dots at both ends or a single dot. initParams must run first. It stores the value
 * range, filters the raw rowList, builds drawList and works out the geometry from screenW and
 * screenH, and only then does onDraw stop showing the no-data text. switchScale rebuilds drawList
 * for one of four time scales around curDate and redraws. A horizontal fling moves curDate by one
 * period and calls switchScale again. ChartViewItem collects the samples of one slot, keeping min
 * and max for most chart types and a running sum for type 6.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.bean.ChartViewDto
import com.zalrinix.o2smart.config.MONTH_VIEW
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import java.util.Date

/** 历史图表视图
 */
class ChartHistoryView(
    private val mContext: Context,
    list: List<ChartViewDto>?,
    private val chartType: Byte,
    private val screenW: Int,
    private val screenH: Int
) : View(mContext), GestureDetector.OnGestureListener {
    /**
     * Raw samples given to the constructor; initParams replaces them with the error-filtered list,
     * and every later drawList is built from this field.
     */
    private var rowList: List<ChartViewDto>?
    private var drawList: List<ChartViewItem>? = null
    /** = 静止的x,y坐标  */
    private val chartStartX = 60.0f
    /**
     * Fixed top of the plot, where maxVal is drawn.
     */
    private val chartStartY = 70.0f
    /**
     * Added to every x position of grid lines, labels and points, which moves the plot right of
     * the y labels drawn at x = 30.
     */
    private val offset = 50.0f
    /** = 变动的x,y坐标（因为屏幕大小的不同） */
    private var chartEndX = 0f
    /**
     * Set in initParams to screenH - 40; the bottom grid line, where minVal is drawn.
     */
    private var chartEndY = 0f
    /** = x轴两个点的距离  */
    private var xDis = 0f
    /** = y轴两个点的距离  */
    private var lineDis = 0f

    /**
     * maxVal, minVal and lineNum stay zero until initParams accepts its arguments.
     */
    private var maxVal = 0f
    private var minVal = 0f
    private var lineNum = 0

    /** 图表参数初始化
     * @param max 最大值
     * @param min 最小值
     * @param num 数轴数量
     * @param err 误差值
     */
    fun initParams(max: Float, min: Float, num: Int, err: Int) {
        // Returning here leaves isValsInited false, so onDraw keeps showing the no-data text.
        if (rowList == null || rowList!!.isEmpty()) {
            return
        }
        if (max < min || num <= 0) {
            LogUtils.e(
                this, "chart初始化参数错误"
            )
            return
        }
        this.maxVal = max
        this.minVal = min
        this.lineNum = num
        isValsInited = true
        // Error filtering runs before slot building, so removed samples never reach drawList.
        rowList = DataUtils.getFilterErrorList(rowList!!, err)
        // Filter type 0 matches what switchScale uses for the default curFilterType 1, and curDate
        // starts at the current time.
        drawList = DataUtils.getFilterList(rowList, 0, chartType.toInt(), curDate!!)
        chartEndY = screenH - 40.0f
        // Example: screenH 800 gives chartEndY 760, a span of 690, and with lineNum 7 a lineDis of
        // 115.
        lineDis = (chartEndY - chartStartY) / (lineNum - 1)
        chartEndX = screenW - 50.0f
        // Example: screenW 1080 gives chartEndX 1030, a span of 970; if the scale has 7 slots,
        // xDis is about 138.6.
        xDis = (chartEndX - chartStartX) / O2Tools.getCurSampleNum(curFilterType, true)
    }
    /** 当前是否单位小时还是天还是周还是月  */
    private var curFilterType: Byte = 1
    /**
     * Anchor date for slot building; fling moves it and a change of scale resets it to now.
     */
    private var curDate: Date? = Date()
    /** 是否初始化完毕  */
    private var isValsInited = false

    private var detector: GestureDetector? = null

    init {
        rowList = list
        initGestureDetector(mContext)
        initPaint()
    }

    private fun initGestureDetector(context: Context) {
        detector = GestureDetector(context, this)
        // The listener feeds the detector but returns false, so the event is not consumed here.
        setOnTouchListener { _, event -> detector!!.onTouchEvent(event); false }
    }

    private lateinit var axisLinePaint: Paint
    private lateinit var axisTextPaint: Paint
    private lateinit var titlePaint: Paint
    private lateinit var pathLinePaint: Paint
    private lateinit var bigPointPaint: Paint
    private lateinit var smallPointPaint: Paint
    private lateinit var rectPaint: Paint
    private lateinit var noDataTextPaint: Paint
    /**
     * Called from init because the paints are lateinit and onDraw reads them.
     */
    private fun initPaint() {
        // 画笔的画线
        axisLinePaint = Paint()
        axisLinePaint.setAntiAlias(true)
        axisLinePaint.setStyle(Paint.Style.STROKE)
        axisLinePaint.setStrokeWidth(2f)
        // -0x1 is 0xFFFFFFFF, opaque white, and the following setAlpha(100) then makes it
        // translucent.
        axisLinePaint.setColor(-0x1)
        axisLinePaint.setAlpha(100)
        // 坐标系的画笔（包含了x,y轴）
        axisTextPaint = Paint()
        axisTextPaint.setTextSize(30f)
        axisTextPaint.setAlpha(100)
        axisTextPaint.setColor(-0x1)
        axisTextPaint.setAntiAlias(true)
        titlePaint = Paint()
        titlePaint.setTextSize(25f)
        titlePaint.setColor(Color.WHITE)
        // 折线的画笔
        pathLinePaint = Paint()
        pathLinePaint.setAntiAlias(true)
        pathLinePaint.setStyle(Paint.Style.STROKE)
        pathLinePaint.setStrokeWidth(10f)
        pathLinePaint.setColor(-0x1)
        pathLinePaint.setAlpha(130)
        // 折线点的画笔
        bigPointPaint = Paint()
        bigPointPaint.setColor(Color.WHITE)
        // 折线点的画笔
        smallPointPaint = Paint()
        smallPointPaint.setColor(resources.getColor(R.color.light_blue))
        // 方框的画笔
        rectPaint = Paint()
        rectPaint.setStrokeWidth(3f)
        rectPaint.setColor(Color.rgb(255, 255, 255))
        noDataTextPaint = Paint()
        noDataTextPaint.setAntiAlias(true)
        noDataTextPaint.setTextSize(40f)
        noDataTextPaint.setColor(Color.WHITE)
        noDataTextPaint.setTextAlign(Paint.Align.CENTER)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 坐标系
        if (isValsInited && drawList != null && !drawList!!.isEmpty()) {
            drawAxis(canvas, drawList!!)
            drawPath(canvas, drawList!!)
            drawYText(canvas)
        } else {
            val str = context.resources.getString(R.string.no_data)
            // The text is centred on the given width and height because noDataTextPaint uses
            // centre alignment.
            canvas.drawText(str, screenW / 2f, screenH / 2f, noDataTextPaint)
        }
    }

    private fun drawAxis(canvas: Canvas, list: List<ChartViewItem>) {
        // 画横向网格线
        if (lineNum > 0) {
            // Draws lineNum lines, the last at chartStartY + (lineNum - 1) * lineDis, which equals
            // chartEndY.
            var i = 0
            while (true) {
                canvas.drawLine(
                    chartStartX + offset,
                    chartStartY + i * lineDis, chartEndX + chartStartX, chartStartY + i * lineDis, axisLinePaint
                )
                i++
                if (i >= lineNum) {
                    break
                }
            }
        }
        // num is the label stride and N is the slot count; a label goes under every num-th slot,
        // starting with slot 0.
        val num = O2Tools.getCurSampleNum(curFilterType, false)
        var n = 0
        val N = O2Tools.getCurSampleNum(curFilterType, true)
        while (n < N) {
            if (n == 0) {
                // The first label gets the long format and moves left by a third of its estimated
                // width, where later labels move by half to centre on their slot.
                val xStr = makeAxisXStr(null, list[n].date!!)
                canvas.drawText(
                    xStr,
                    chartStartX + n * xDis - (xStr.length / 3f) * axisLinePaint.textSize + offset,
                    chartStartY + (lineNum - 1) * lineDis + 35,
                    axisTextPaint
                )
            } else {
                // The previous labelled item only tells makeAxisXStr that this is not the first
                // label, because it checks preDate only for null.
                val xStr = makeAxisXStr(list[n - num].date, list[n].date!!)
                canvas.drawText(
                    xStr,
                    chartStartX + n * xDis - (xStr.length / 2f) * axisLinePaint.textSize + offset,
                    chartStartY + (lineNum - 1) * lineDis + 35,
                    axisTextPaint
                )
            }
            n += num
        }
    }

    /**
     * Uses the java.util.Date fields: month counts from 0, date is the day of the month and year
     * counts from 1900. Other scales return an empty string.
     */
    private fun makeAxisXStr(preDate: Date?, curDate: Date): String {
        var xStr = ""
        when (curFilterType.toInt()) {
            0 -> {
                // Example: 5 March at 14h gives "(3-5) 14", or a month name plus day in a Western
                // language.
                if (preDate == null) {
                    xStr += "(" + (if (O2Tools.isWestLanguage()) context.resources.getString(
                        MONTH_VIEW[curDate.month]
                    ) + " " + curDate.date else "${curDate.month + 1}-${curDate.date}")
                    xStr += ") " + curDate.hours
                } else {
                    // Hour 0 is labelled 24, as the end of the day before.
                    xStr += if (curDate.hours == 0) 24 else curDate.hours
                }
            }
            1, 2 -> {
                if (preDate == null) {
                    xStr += (if (O2Tools.isWestLanguage()) context.resources.getString(
                        MONTH_VIEW[curDate.month]
                    ) + " " else "${curDate.month + 1}-") + curDate.date
                } else {
                    xStr += "${curDate.month + 1}-${curDate.date}"
                }
            }
            3 -> {
                if (preDate == null) {
                    xStr += if (O2Tools.isWestLanguage()) context.resources.getString(
                        MONTH_VIEW[curDate.month]
                    ) + " " + (curDate.year + 1900) else "${curDate.year + 1900}-${curDate.month + 1}"
                } else {
                    // Example: March 2023 gives "2023-3".
                    xStr += "${curDate.year + 1900}-${curDate.month + 1}"
                }
            }
        }
        return xStr
    }

    private fun drawPath(canvas: Canvas, list: List<ChartViewItem>) {
        val num = O2Tools.getCurSampleNum(curFilterType, true)
        // Nothing is drawn if drawList has fewer items than the scale has slots.
        if (num > list.size) {
            LogUtils.e(this, "画path需要的sample数和list长度不等")
            return
        }
        var i = 0
        while (i < num) {
            val item = list[i]
            if (item.isNullSample) {
                i++
                continue
            }
            // Values map to y as chartEndY - (v - minVal) / (maxVal - minVal) * (chartEndY -
            // chartStartY). With min 70, max 100 and the example geometry, 85 gives 760 - 0.5 *
            // 690 = 415.
            val midX = chartStartX + i * xDis
            var yTop: Float
            var yBottom: Float
            if (item.isMultiSamples) {
                // 画path
                yTop = chartEndY - (item.maxSample - minVal) / (maxVal - minVal) * (chartEndY - chartStartY)
                yBottom =
                    chartEndY - (item.minSample - minVal) / (maxVal - minVal) * (chartEndY - chartStartY)
                // 必须至少上下两点间的大小是点的大小(R=5)
                if (yBottom - yTop >= 2 * 5f - 1) {
                    canvas.drawLine(
                        midX - 0.4f + offset,
                        yTop,
                        midX - 0.4f + offset,
                        yBottom,
                        pathLinePaint
                    )
                    // Each dot is a white radius-5 circle with a light blue radius-2 circle on
                    // top.
                    canvas.drawCircle(midX + offset, yTop, 5f, bigPointPaint)
                    canvas.drawCircle(midX + offset, yTop, 2f, smallPointPaint)
                    canvas.drawCircle(midX + offset, yBottom, 5f, bigPointPaint)
                    canvas.drawCircle(midX + offset, yBottom, 2f, smallPointPaint)
                } else {
                    val yCenter = (yTop + yBottom) / 2f
                    canvas.drawCircle(midX + offset, yCenter, 5f, bigPointPaint)
                    canvas.drawCircle(midX + offset, yCenter, 2f, smallPointPaint)
                }
            } else {
                // 画点
                yTop = chartEndY - (item.maxSample - minVal) / (maxVal - minVal) * (chartEndY - chartStartY)
                canvas.drawCircle(midX + offset, yTop, 5f, bigPointPaint)
                canvas.drawCircle(midX + offset, yTop, 2f, smallPointPaint)
            }
            i++
        }
    }

    private fun drawYText(canvas: Canvas) {
        // Whole-number step between labels. Example: max 100, min 70 and lineNum 7 give 5 and
        // labels 100, 95 … 70.
        val yVal = ((maxVal - minVal) / (lineNum - 1)).toInt()
        if (lineNum > 0) {
            var i = 0
            while (true) {
                val yGap = (maxVal - yVal * i).toInt()
                var str = ""
                // The format depends on chartType: type 1 shows a float, types 3, 4 and 7 add %,
                // type 6 shows thousands with K, and unknown types draw an empty string.
                if (chartType.toInt() == 1) {
                    str = yGap.toFloat().toString()
                } else if (chartType.toInt() == 2) {
                    str = if (yGap >= 50) "≥" else str
                    str += yGap
                } else if (chartType.toInt() == 3 || chartType.toInt() == 7 || chartType.toInt() == 4) {
                    str = if (i == 0) {
                        // The top label gets ≥ only when it is 95, and the bottom label gets ≤
                        // only when it is 70.
                        str = if (yGap == 95) "≥" else str
                        "$str$yGap%"
                    } else if (i == lineNum - 1) {
                        str = if (yGap == 70) "≤" else str
                        "$str$yGap%"
                    } else {
                        yGap.toString() + "%"
                    }
                } else if (chartType.toInt() == 5 || chartType.toInt() == 8) {
                    str = when (yGap) {
                        30 -> "≤ $yGap"
                        180 -> "≥$yGap"
                        else -> yGap.toString() + ""
                    }
                } else if (chartType.toInt() == 6) {
                    str = if (yGap == 15000) "≥" else str
                    str += yGap / 1000
                    str += "K"
                }
                // x = 30 puts labels left of the grid, which starts at chartStartX + offset = 110;
                // the +3 lines the baseline up with its grid line.
                canvas.drawText(str, 30f, chartStartY + i * lineDis + 3, axisTextPaint)
                i++
                if (i >= lineNum) {
                    break
                }
            }
        }
    }

    /**
     * Returning true lets the detector keep following the gesture and report the fling.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A swipe longer than 120 px to the left moves forward in time, and one to the right moves
        // back. switchScale is given the same scale, so curDate keeps its new value.
        if (e1.x - e2.x > 120) {
            LogUtils.e(this, "向左滑")
            LoadingDialog.showViewDialog(mContext, true)
            switchCurDate(true)
            switchScale(curFilterType)
            return true
        } else if (e1.x - e2.x < -120) {
            LogUtils.e(this, "向右划")
            LoadingDialog.showViewDialog(mContext, false)
            switchCurDate(false)
            switchScale(curFilterType)
            return true
        }
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees the event first; if it consumes the event, the normal dispatch and the
        // touch listener are skipped.
        return if (detector != null && detector!!.onTouchEvent(event)) {
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * Steps are 1 day, 7 days, 29 days or 365 days. A step past the present is clamped to now, so
     * the chart never shows future dates.
     */
    private fun switchCurDate(bFront: Boolean) {
        if (curDate == null) {
            return
        }
        val dir = if (bFront) 1 else -1
        var unit: Long = 0
        if (curFilterType.toInt() == 0) {
            unit = 60 * 60 * 1000 * 24L
        } else if (curFilterType.toInt() == 1) {
            unit = 60 * 60 * 1000 * 24 * 7L
        } else if (curFilterType.toInt() == 2) {
            unit = 60 * 60 * 1000 * 24 * (30 - 1).toLong()
        } else if (curFilterType.toInt() == 3) {
            unit = 60 * 60 * 1000 * 24 * 365L
        }
        curDate = Date(curDate!!.time + dir * unit)
        if (curDate!!.time > Date().time) {
            curDate = Date()
        }
    }

    fun switchScale(scale: Byte) {
        // Before initParams succeeds, or with no data, a scale change is ignored.
        if (!isValsInited || rowList == null || rowList!!.isEmpty()) return
        if (scale > 3 || scale < 0) {
            return
        }
        // Only a real change of scale resets curDate to now; a call with the same scale, as from
        // onFling, keeps the moved date.
        if (curFilterType != scale) {
            curDate = Date()
            curFilterType = scale
        }
        // 显示刻度与数据过滤类型的对应关系
        var filterType = 0
        if (curFilterType.toInt() == 0) {
            filterType = 3
        } else if (curFilterType.toInt() == 1) {
            filterType = 0
        } else if (curFilterType.toInt() == 2) {
            filterType = 1
        } else if (curFilterType.toInt() == 3) {
            filterType = 2
        }
        drawList = DataUtils.getFilterList(rowList, filterType, chartType.toInt(), curDate!!)
        // For yearly type-6 charts the slot sums become averages and min equals max, so each slot
        // is drawn as one dot. Example: sum 4500 over 3 samples gives 1500.
        if (curFilterType.toInt() == 3 && chartType.toInt() == 6 && drawList != null) {
            for (i in drawList!!.indices) {
                if (drawList!![i].isNullSample || drawList!![i].sampleCount <= 0) continue
                val avgBreathVal = drawList!![i].maxSample / drawList!![i].sampleCount
                drawList!![i].maxSample = avgBreathVal
                drawList!![i].minSample = avgBreathVal
            }
        }
        // The slot count depends on the scale, so the x spacing is worked out again before
        // invalidate triggers onDraw.
        xDis = (chartEndX - chartStartX) / O2Tools.getCurSampleNum(curFilterType, true)
        invalidate()
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * One slot of the chart. It starts empty (isNullSample) and is filled by addItem.
     */
    class ChartViewItem {
        var isNullSample: Boolean
        var isMultiSamples // 是否多个sample
                : Boolean
        var minSample: Float = 0f
        var maxSample: Float = 0f
        var sampleCount: Int = 0
        var date: Date? = null

        init {
            isNullSample = true
            isMultiSamples = false
        }

        fun addItem(sample: Float, chartType: Int) {
            // Every call is counted, the first included, so switchScale can divide the type-6 sum
            // by it.
            sampleCount++
            if (chartType == 6) {
                if (isNullSample) {
                    // A single type-6 sample sets only maxSample; minSample stays 0, which
                    // drawPath ignores for single samples.
                    maxSample = sample
                    isNullSample = false
                } else {
                    // 多个sample时累加
                    maxSample += sample
                    minSample = maxSample
                    isMultiSamples = true
                }
            } else {
                if (isNullSample) {
                    isNullSample = false
                    minSample = sample
                    maxSample = minSample
                } else {
                    // For other chart types the slot keeps the range of its samples, which
                    // drawPath shows as a bar.
                    minSample = Math.min(minSample, sample)
                    maxSample = Math.max(maxSample, sample)
                    isMultiSamples = true
                }
            }
        }
    }
}
