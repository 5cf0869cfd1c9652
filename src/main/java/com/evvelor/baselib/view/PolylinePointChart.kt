/*
 * Draws one or two value series as polylines with dot markers over a labelled grid, and lets the
 * user pick a column with a draggable vertical cursor. setValue stores the series, fits the y
 * labels yData and the scale (yScaleStart is the top value, yScaleStep the full top-to-bottom
 * span), and places the cursor. onSizeChanged and onDraw fill in the layout values that depend on
 * the view size. Touch handling moves xSlider and snaps it to a column centre; the next draw then
 * reports that column through onSelectListener, while a horizontal swipe goes to onMoveListener
 * instead. The setters return the view so calls can be chained.
 */
package com.evvelor.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.evvelor.baselib.R
import com.evvelor.baselib.data.temp.TempChartData
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.unit.WeightUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Reads the PolylinePointChart styleable: text_size sets the label size, and is_temp keeps the
 * four-label temperature scale with a cycle of 5 instead of five labels with a cycle of 10.
 */
class PolylinePointChart(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Primary series: its size sets the column count, and it supplies the x labels, the cursor
     * columns and the index passed to the selection callback.
     */
    private val data1 = mutableListOf<TempChartData>()
    /**
     * Optional second series drawn in emphasizeColor2 on the same columns; when non-empty it sets
     * the scale minimum, and it needs at least as many entries as data1 because the callback reads
     * it by data1's index.
     */
    private val data2 = mutableListOf<TempChartData>()

    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintPillar: Paint
    private lateinit var paintText: Paint

    /**
     * Left edge of the plot; no code in this class changes it, so columns start at x = 0.
     */
    private var xWithStart = 0f
    /**
     * Right edge of the plot; the space beyond it holds the y labels, drawn at xWithEnd + 10.
     */
    private var xWithEnd = 0f
    /**
     * Width of one column, (xWithEnd - xWithStart) / data1.size; column i is centred at (i + 0.5)
     * * xSpacing, and 0 means not yet laid out, which onDraw checks.
     */
    private var xSpacing = 0f
    /**
     * Cursor x. It equals a column centre exactly only after snapping, and the draw pass compares
     * with == against the same formula.
     */
    private var xSlider = 0f
    /**
     * One seventh of the height: values map onto 0..6 * ySpacing and the x labels sit at 6.5
     * units.
     */
    private var ySpacing = 0f

    private var scrWidth = 0f
    private var scrHeight = 0f

    /**
     * True while a drag that began within 30 px of the cursor is moving it.
     */
    private var isSlider = false
    private var mDownX = 0f
    private var mDownY = 0f

    /**
     * When set, x labels use the second '/'-separated field of each date instead of the date
     * without its first five characters.
     */
    private var isYear = false
    /**
     * 0 shows y labels as stored, 1 converts them from KG to LB and drops the fraction, 2 converts
     * them to the ST_LB_STR text form.
     */
    private var weightUnit = 0

    /**
     * Y label values from top to bottom; setValue rewrites them in place and replaces the array
     * with five slots outside temperature mode.
     */
    private var yData = arrayOf(41, 39, 37, 35)
    /**
     * Value drawn at y = 0, the top of the plot.
     */
    private var yScaleStart = 41
    /**
     * Divisor in y = 6 * ySpacing * (yScaleStart - value) / yScaleStep; after setValue it is the
     * top label minus the bottom label, as the default 6 is 41 - 35.
     */
    private var yScaleStep = 6

    private var animDuration = 500L
    private var mPercent = 1.0f // 列表折线高度，动画百分比0-1
    private var anim: ValueAnimator? = null


    /**
     * Dash pattern for the threshold lines drawn with paintText.
     */
    private var pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

    /**
     * Receives the column index, its data1 entry and the data2 entry at the same index, or null
     * when data2 is empty.
     */
    private var onSelectListener: ((id: Int, v1: TempChartData, v2: TempChartData?) -> Unit)? =
        null
    /**
     * Receives true when the finger was released to the right of where it went down.
     */
    private var onMoveListener: ((isLeft: Boolean) -> Unit)? = null

    private var emphasizeColor1 = 0
    private var emphasizeColor2 = 0

    private var textSize = 0f
    private var isTemp=false
    private var isShowBpBg = false
    /**
     * textSize has to be read before initPaint, which copies it into paintText.
     */
    init {
        emphasizeColor1 = colorCompat(context, R.color.color_3784fb)
        emphasizeColor2 = colorCompat(context, R.color.color_5fd788)
        textSize = 16f
        //拿到你自定义View的属性集合
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PolylinePointChart)
        //从属性集合当中取出xxx属性
        textSize = typedArray.getDimension(R.styleable.PolylinePointChart_text_size, 16f)
        isTemp = typedArray.getBoolean(R.styleable.PolylinePointChart_is_temp, false)
        //调用完毕，将数据还回去
        typedArray.recycle()
        initPaint()
    }

    /**
     * Requests no redraw; the colours take effect on the next onDraw.
     */
    fun setColor(emphasizeColor1: Int, emphasizeColor2: Int): PolylinePointChart {
        this.emphasizeColor1 = emphasizeColor1
        this.emphasizeColor2 = emphasizeColor2
        return this
    }

    private fun initPaint() {
        paintLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintLine.strokeWidth = 2f
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintGradientLine.strokeWidth = 2f
        paintText = Paint().apply {
            isAntiAlias = true
        }
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = colorCompat(context, R.color.color_9ca3af)

        paintPillar = Paint().apply {
            style = Paint.Style.STROKE
        }
        paintPillar.strokeWidth = 3f
        paintPillar.isAntiAlias = true //抗锯齿
        paintPillar.color = colorCompat(context, R.color.color_3784fb)
    }

    /**
     * ySpacing and xWithEnd depend on the size; setValue may already have run while scrWidth was
     * still 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        ySpacing = scrHeight / 7

        // Reserves room right of xWithEnd for the y labels. The st-lb format needs a wider sample
        // string. setValue recomputes this when it runs after sizing.
        if(weightUnit==2) {
            xWithEnd = scrWidth.toFloat() - paintText.measureText("2:15.22")
        }else{
            xWithEnd = scrWidth.toFloat() - paintText.measureText("150")*1.5f
        }
        // Keeps the cursor on the same column after a resize: with xSlider = 2.5 * old spacing,
        // index is 2 and the new xSlider is 2.5 * new spacing. index must be taken before xSpacing
        // changes.
        if (xSpacing > 0f && data1.isNotEmpty()) {
            val index = (xSlider / xSpacing).toInt()
            xSpacing = (xWithEnd - xWithStart) / data1.size
            if (xSlider > 0f) {
                xSlider = xSpacing * (0.5f + index)
            }
        }
    }

    /**
     * Always returns true so the view keeps getting the gesture through ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                // Only a press within 30 px of the cursor starts a drag; other presses end as a
                // tap or a swipe at ACTION_UP.
                isSlider = abs(event.x - xSlider) < 30
                //禁止父view拦截事件，解决滑动冲突
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                //竖向移动过多直接交给父view处理，解决滑动冲突
                if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                    if (isSlider) {
                        xSlider = event.x
                        // While dragging, xSlider is clamped to the plot but not snapped, so the
                        // selection callback stays silent until release.
                        if (xSlider < xWithStart) {
                            xSlider = xWithStart
                        }
                        if (xSlider > xWithEnd) {
                            xSlider = xWithEnd
                        }
                        invalidate()
                    }
                } else {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Only a slider drag takes the raw release position; a swipe or tap leaves the
                // slider where it was unless it lands on a column.
                if (isSlider) xSlider = event.x //点击了某一项
                // The end corrections pull a release outside the plot onto the first or last
                // column centre, so the snapping loop below matches it.
                if (isSlider) {
                    //修正到起点X
                    if (xSlider < xWithStart) {
                        xSlider = xWithStart + xSpacing/2
                    }
                    //修正到终点X
                    if (xSlider > xWithEnd) {
                        xSlider = xWithEnd - xSpacing/2
                    }
                    invalidate()
                    // A release exactly halfway between two centres matches neither column and the
                    // cursor keeps the raw position.
                    for (i in data1.indices) {
                        val x = (i + 0.5f) * xSpacing //数据项应该所在的X
                        if (abs(x - xSlider) < xSpacing / 2) {
                            //修正到数据X位置
                            xSlider = x
                            invalidate()
                        }
                    }
                } else if (abs(event.x - mDownX) > xSpacing) {
                    onMoveListener?.invoke(event.x > mDownX) //滑动切屏(传递滑动方向)
                } else {
                    // Otherwise it is a tap: the cursor jumps to the tapped column, and a tap
                    // outside every column leaves it where it was.
                    for (i in data1.indices) {
                        val x = (i + 0.5f) * xSpacing //数据项应该所在的X
                        if (abs(x - event.x) < xSpacing / 2) {
                            //修正到数据X位置
                            xSlider = x
                            invalidate()
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paintLine.color =
            colorCompat(context, if (isShowLine) R.color.color_e5e7eb else R.color.color_e5e7eb_e5e7eb)
        // If setValue ran before layout, xWithEnd was still 0 and xSpacing came out 0. This fills
        // it and the slider in on the first draw after sizing.
        if (xSpacing == 0f && data1.isNotEmpty()) {
            xSpacing = (xWithEnd - xWithStart) / data1.size
            // As in setValue, the cursor goes to the last column with a positive data1 value.
            data1.forEachIndexed { i, item ->
                if (item.value > 0) {
                    xSlider = xSpacing * (0.5f + i)
                }
            }
        }
        // Order matters: drawY clears the dash that drawX leaves on paintLine from the previous
        // frame, and the series come last so they sit above the grid and the cursor line.
        drawY(canvas)
        if(isShowLine) {
            drawGradientLine(canvas)
        }
        drawX(canvas)
        drawPillarOrLine(canvas)
    }

    /**
     * When set, y labels equal to normalBpLow or normalBpHigh are replaced by coloured dashed
     * lines, and setValue raises the scale top to at least normalBpHigh.
     */
    private var isShowNormal = false
    fun showNormalLine(isShowNormalLine: Boolean): PolylinePointChart {
        this.isShowNormal = isShowNormalLine
        return this
    }
    fun showBpBg(isShowBpBg: Boolean): PolylinePointChart {
        this.isShowBpBg = isShowBpBg
        return this
    }
    /**
     * Threshold values; the init block near the end sets them to 120 and 80 after these
     * initialisers run.
     */
    private var normalBpHigh = 0
    private var normalBpLow = 0
    fun setNormalLineStandard(high: Int, low: Int): PolylinePointChart {
        this.normalBpHigh = high
        this.normalBpLow = low
        return this
    }

    /**
     * Draws solid borders at x = 0 and xWithEnd, then the dashed column grid and the date labels,
     * whose density depends on data1.size.
     */
    private fun drawX(canvas: Canvas) {

        val yWithStart = 0f
        val yWithEnd = ySpacing * 6.5f
        canvas.drawLine(0f, yWithStart, 0f, yWithEnd, paintLine)
        canvas.drawLine(xWithEnd, yWithStart, xWithEnd, yWithEnd, paintLine)

        // This dash stays on paintLine until drawY clears it on the next frame.
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        val xData = data1.map { it.date }
        paintText.textAlign = Paint.Align.CENTER
        xData.forEachIndexed { index, d ->
            val xTran = xSpacing * (0.5f + index)
            // The label of the column under the cursor is bold, only while the cursor line is
            // shown.
            if (abs(xTran - xSlider) < xSpacing / 2&&isShowLine) {
                paintText.typeface = Typeface.DEFAULT_BOLD
            }else{
                paintText.typeface = Typeface.DEFAULT
            }
            // Drops the first five characters; a date shorter than five characters throws here,
            // even in year mode where the result is replaced.
            var text = d.subSequence(5, d.length).toString()
            if(isYear){
                text=d.split("/")[1]
            }
            // Up to 12 columns: each column gets a label and a grid line at its left edge.
            if (xData.size < 13) { //按日、周显示
                canvas.drawText(text, xTran, yWithEnd, paintText)
                canvas.drawLine(index * xSpacing, yWithStart, index * xSpacing, yWithEnd, paintLine)
            } else if (xData.size == 24) { //按小时显示
                when (index % 6) {
                    0 -> canvas.drawText(index.toString(), xTran, yWithEnd, paintText)
                }
                when (index % 6) {
                    0 -> canvas.drawLine(
                        xSpacing * index,
                        yWithStart,
                        xSpacing * index,
                        yWithEnd,
                        paintLine
                    )
                }
            } else if (xData.size <= 31) { //月显示
                when (index % 6) {
                    2 -> canvas.drawText(text, xTran, yWithEnd, paintText)
                }
                when (index % 6) {
                    0 -> canvas.drawLine(
                        xSpacing * index,
                        yWithStart,
                        xSpacing * index,
                        yWithEnd,
                        paintLine
                    )
                }
            } else { //365 年显示
                when (index % 18) {
                    8 -> canvas.drawText(
                        text, xTran, yWithEnd, paintText)
                }
                when (index % 18) {
                    0 -> canvas.drawLine(
                        xSpacing * index,
                        yWithStart,
                        xSpacing * index,
                        yWithEnd,
                        paintLine
                    )
                }
            }

        }
    }
    /**
     * Controls the cursor line, the bold label and the highlighted dot; the init block near the
     * end sets it to true after this initialiser.
     */
    private var isShowLine = false
    //绘制折线及数据点
    private fun drawPillarOrLine(canvas: Canvas) {
        mLine1Path.reset()
        mLine2Path.reset()
        // Values of zero or below add no point, and the path joins the previous positive point
        // straight to the next one.
        val d1 = data1.map { it.value }
        val d2 = data2.map { it.value }
        val d3 = mutableListOf<Pair<Float, Float>>()
        val d4 = mutableListOf<Pair<Float, Float>>()
        var flag = true
        d1.forEachIndexed { i, item ->
            val x = xSpacing * (0.5f + i)
            // Example: value 100 with yScaleStart 140 and yScaleStep 80 gives 6 * ySpacing * 0.5.
            // Scaling by mPercent makes the line grow down from the top edge during
            // startAnimation.
            val y = ySpacing * 6 * ((-item + yScaleStart) / yScaleStep) * mPercent
            if (item > 0) {
                if (flag) {
                    mLine1Path.moveTo(x, y)
                } else {
                    mLine1Path.lineTo(x, y)
                }
                //数据不超过31个时全部绘制，否则只绘制首尾和每两周一个点
                if (flag || i == d1.size - 1 || (d1.size <= 31) || (i % 14 == 0 && d1.size > 31)) {
                    d3.add(Pair(x, y))
                }
                flag = false
            }
            // Exact float match: this fires on every draw while the cursor sits on column i,
            // including each animation frame.
            if (xSlider == x) {
                onSelectListener?.invoke(i, data1[i], if (data2.isNotEmpty()) data2[i] else null)
            }
        }

        paintPillar.style = Paint.Style.STROKE
        paintPillar.color = emphasizeColor1
        canvas.drawPath(mLine1Path, paintPillar)

        paintPillar.style = Paint.Style.FILL
        // colors[0] fills the inner disc and colors[1] the ring; the selected dot swaps them while
        // the cursor line is shown.
        var colors = arrayOf(colorCompat(context, R.color.color_white), emphasizeColor1)
        if(!isShowLine){
            colors = arrayOf(colorCompat(context, R.color.color_ffffff), emphasizeColor1)
        }
        // Each dot is a 10 px disc of one colour with a 7 px disc of the other on top, leaving a 3
        // px ring.
        d3.forEachIndexed { _, item ->
            paintPillar.color = if (xSlider == item.first&&isShowLine) colors[0] else colors[1]
            canvas.drawCircle(item.first, item.second, 10f, paintPillar)
            paintPillar.color = if (xSlider == item.first&&isShowLine) colors[1] else colors[0]
            canvas.drawCircle(item.first, item.second, 7f, paintPillar)
        }
        flag = true
        // The second series uses the same mapping and dot rules but never triggers the selection
        // callback.
        d2.forEachIndexed { i, item ->
            val x = xSpacing * (0.5f + i)
            val y = ySpacing * 6 * ((-item + yScaleStart) / yScaleStep) * mPercent
            if (item > 0) {
                if (flag) {
                    mLine2Path.moveTo(x, y)
                } else {
                    mLine2Path.lineTo(x, y)
                }

                if (flag || i == d2.size - 1 || (d2.size <= 31) || (i % 14 == 0 && d2.size > 31)) {
                    d4.add(Pair(x, y))
                }
                flag = false
            }
        }

        paintPillar.style = Paint.Style.STROKE
        paintPillar.color = emphasizeColor2
        canvas.drawPath(mLine2Path, paintPillar)

        paintPillar.style = Paint.Style.FILL
        colors = arrayOf(colorCompat(context, R.color.color_white), emphasizeColor2)
        if(!isShowLine){
            colors = arrayOf(colorCompat(context, R.color.color_ffffff), emphasizeColor2)
        }
        d4.forEachIndexed { _, item ->
            paintPillar.color = if (xSlider == item.first&&isShowLine) colors[0] else colors[1]
            canvas.drawCircle(item.first, item.second, 10f, paintPillar)
            paintPillar.color = if (xSlider == item.first&&isShowLine) colors[1] else colors[0]
            canvas.drawCircle(item.first, item.second, 7f, paintPillar)
        }
    }

    /**
     * Bands come first so the grid lines and labels sit on top; then each yData value gets one
     * solid grid line and a label on the right.
     */
    private fun drawY(canvas: Canvas) {
        if(isShowBpBg){
            drawBpBg(canvas)
        }
        paintLine.pathEffect = null
        paintText.typeface = Typeface.DEFAULT
        paintText.textAlign = Paint.Align.LEFT
        yData.forEachIndexed { index, item ->
            if (isShowNormal&&(item == normalBpLow || item == normalBpHigh)) {
                return@forEachIndexed
            }
            val xTranStart = xWithStart
            val xTranEnd = xWithEnd
            val yTranStart = ySpacing * 6 * ((-item + yScaleStart).toFloat() / yScaleStep)
            val yTranEnd = ySpacing * 6 * ((-item + yScaleStart).toFloat() / yScaleStep)
            canvas.drawLine(xTranStart, yTranStart, xTranEnd, yTranEnd, paintLine)
            val str = when (weightUnit) {
                1 ->
                    UnitUtils.transformWeightUnit(
                        item.toString(),
                        WeightUnit.KG,
                        WeightUnit.LB,
                        1
                    )
                        .toFloat().toInt().toString()
                2 -> {
                    UnitUtils.transformWeightUnit(
                        item.toString(),
                        WeightUnit.KG,
                        WeightUnit.ST_LB_STR,
                        1
                    )
                }
                else -> item.toString()
            }
            // Labels start 10 px right of the plot edge, in the space xWithEnd reserves; the
            // baseline is shifted down by getTextHeight of the unconverted value.
            val xTran = xWithEnd + 10f
            canvas.drawText(
                str,
                xTran,
                ySpacing * 6 * ((-item + yScaleStart).toFloat() / yScaleStep) +
                        getTextHeight(paintText, item.toString()),
                paintText
            )
        }
        // The high threshold uses emphasizeColor1 and the low one emphasizeColor2, as dashed 3 px
        // lines with labels; paintText's dash, width and colour are reset afterwards so later text
        // draws use the defaults.
        if(isShowNormal) {

            paintText.color = emphasizeColor1
            canvas.drawText(
                normalBpHigh.toString(),
                xWithEnd + 10f,
                ySpacing * 6 * ((-normalBpHigh + yScaleStart).toFloat() / yScaleStep) +
                        getTextHeight(paintText, normalBpHigh.toString()),
                paintText
            )
            paintText.pathEffect = pathEffect
            paintText.strokeWidth = 3f
            canvas.drawLine(
                xWithStart, (-normalBpHigh + yScaleStart).toFloat() / yScaleStep
                        * (ySpacing * 6),
                xWithEnd, ySpacing * 6 * ((-normalBpHigh + yScaleStart).toFloat() / yScaleStep), paintText
            )
            paintText.color = emphasizeColor2
            canvas.drawLine(
                xWithStart, (-normalBpLow + yScaleStart).toFloat() / yScaleStep
                        * (ySpacing * 6),
                xWithEnd, ySpacing * 6 * ((-normalBpLow + yScaleStart).toFloat() / yScaleStep), paintText
            )
            paintText.strokeWidth = 1f

            paintText.pathEffect = null
            canvas.drawText(
                normalBpLow.toString(),
                xWithEnd + 10f,
                ySpacing * 6 * ((-normalBpLow + yScaleStart).toFloat() / yScaleStep) +
                        getTextHeight(paintText, normalBpLow.toString()),
                paintText
            )
            paintText.color = colorCompat(context, R.color.color_9ca3af)
        }
    }

    /**
     * Fills four bands at alpha 26 of 255 across the range of the y labels, split at the fixed
     * values 85, 120 and 130, using the same value-to-y mapping as the series.
     */
    private fun drawBpBg(canvas:Canvas){
        val max = yData.max()
        val min = yData.min()
        // 定义区间及颜色
        val segments = listOf(
            Triple(min.toFloat(), 85f, colorCompat(context, R.color.color_5fd788)), // 低血压区间，绿色
            Triple(85f, 120f, colorCompat(context, R.color.color_ff2727)), // 正常血压区间，红色
            Triple(120f, 130f, colorCompat(context, R.color.color_5fd788)), // 正常血压区间，绿色
            Triple(130f, max.toFloat(), colorCompat(context, R.color.color_ff2727)) // 高血压区间  红色
        )

        // 绘制每个区间的矩形
        segments.forEach { (startY, endY, color) ->
            val y0 = ySpacing * 6 * ((yScaleStart - startY) / yScaleStep)
            val y1 = ySpacing * 6 * ((yScaleStart - endY) / yScaleStep)
            val paint = Paint().apply {
                this.color = color
                this.alpha = 26  // 设置透明度为10%
                style = Paint.Style.FILL
            }
            // y1 belongs to the larger value and so lies higher, which is why it is the top of the
            // rectangle.
            canvas.drawRect(xWithStart, y1, xWithEnd, y0, paint)
        }

    }
    /**
     * Draws the cursor as a vertical line from the top to 6 * ySpacing, its colour following a
     * three-stop gradient along its length.
     */
    private fun drawGradientLine(canvas: Canvas) {

        val yWithStart = ySpacing * 6
        val colors = intArrayOf(
            colorCompat(context, R.color.color_white),
            colorCompat(context, R.color.color_d1d5db),
            colorCompat(context, R.color.color_white)
        )
        val shader = LinearGradient(
            xSlider, 0f, xSlider,
            yWithStart, colors, null, Shader.TileMode.MIRROR
        )
        paintGradientLine.shader = shader
        // ySpacing is 0 before the first onSizeChanged, which would give a zero-length line.
        if (ySpacing > 0) {
            try {
                canvas.drawLine(xSlider, 0f, xSlider, yWithStart, paintGradientLine)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * value1 must not be empty, since value1.first() below throws otherwise.
     */
    fun setValue(
        value1: List<TempChartData>,
        value2: List<TempChartData> = emptyList(),
        isYear:Boolean=false,
        weightUnit:Int=0
    ): PolylinePointChart {
        this.isYear=isYear
        this.weightUnit =weightUnit
        // Only once the view has a size; before that, onSizeChanged sets xWithEnd using the
        // weightUnit stored above.
        if (scrWidth > 0f) {
            if(weightUnit==2) {
                xWithEnd = scrWidth - paintText.measureText("2:15.22")
            }else{
                xWithEnd = scrWidth - paintText.measureText("150")*1.5f
            }
        }
        data1.clear()
        data1.addAll(value1)
        data2.clear()
        data2.addAll(value2)
        // In temperature mode the existing four-slot array is reused and rewritten below.
        if(!isTemp){
            yData= arrayOf(150, 120, 90, 60,30)
        }
//      算出最大值
        //初始值为第一个
        var maxUnit = 4
        // maxY is the largest rounded data1 value, raised to normalBpHigh when threshold lines are
        // on; value2 plays no part in the maximum.
        var maxY = value1.first().value.roundToInt()
        val firstRemove = value1.toMutableList()
        firstRemove.removeAt(0)
        firstRemove.forEach { item ->
            if (maxY < item.value.roundToInt()) {
                maxY = item.value.roundToInt()
            }
        }
        maxY = maxY.coerceAtLeast(if (isShowNormal) normalBpHigh else 0)
//      增量值周期
        var yAxisCycle = if (this.isTemp) 5 else 10
        if (maxY < 10) {
            yAxisCycle = 1
        }
        if (maxY >= 400){
            yAxisCycle=100
        }
//      计算最大值，(大于maxUnit)
        var yStart = maxY/yAxisCycle+1
        yStart = if(yStart < maxUnit) maxUnit else yStart
//      算出最小值
        val minData = if (value2.isNotEmpty()) {
            value2.filter { it.value > 0 }.map { it.value.toInt() }.minOrNull() ?: 0
        } else {
            value1.filter { it.value > 0 }.map { it.value.toInt() }.minOrNull() ?: 0
        }
        var minYAxis = minData / yAxisCycle
        // A minimum within 3 of a multiple drops one more cycle for room below. Example: 81 gives
        // 7 cycles (70), and 75 also stays at 7.
        minYAxis = if (minData % yAxisCycle < 3 && minYAxis > 0) minYAxis - 1 else minYAxis

//      （增量值*增量单元数量）+1 =>最大值
        yScaleStart = yAxisCycle * yStart
        // Step in cycles, rounded up so yData.size - 1 steps cover yStart - minYAxis. Example: 14
        // - 7 = 7 over 4 steps gives 1, rounded up to 2, so the step is 20.
        var yScaleStepT = (yStart-minYAxis) / (yData.size-1)
        yScaleStepT = if((yStart-minYAxis) % (yData.size-1) != 0) ++yScaleStepT else yScaleStepT
        yScaleStep = yScaleStepT * yAxisCycle
        // Keeps the bottom label at zero or above.
        if (yScaleStart < (yData.size-1)*yScaleStep ) {
            yScaleStart = (yData.size-1)*yScaleStep
        }

        // Example continued: labels 140, 120, 100, 80, 60.
        for (i in yData.indices) {
            yData[i] = yScaleStart - yScaleStep * i
        }
        // From here yScaleStep is the full span, 140 - 60 = 80 in the example, which the
        // value-to-y formula divides by.
        yScaleStep = yScaleStart - yData.last()


        // Zero when called before layout; onDraw fills it in on the first draw.
        xSpacing = (xWithEnd - xWithStart) / data1.size
//      可操作的值，滑动游标
        data1.forEachIndexed { i, item ->
            if (item.value > 0) {
                // Leaves the cursor on the last column with a positive value; when none is
                // positive it keeps its old position.
                xSlider = xSpacing * (0.5f + i)
            }
        }
        return this
    }
    fun setShowLine(isShowLine: Boolean):PolylinePointChart{
        this.isShowLine=isShowLine
        return this
    }

    private var mLine1Path = Path()
    private var mLine2Path = Path()

    /**
     * Runs after every property initialiser above it, so these values replace
     * normalBpHigh/normalBpLow = 0 and isShowLine = false; moved above those declarations, the
     * initialisers would win.
     */
    init {
        normalBpHigh=120
        normalBpLow=80
        isShowLine=true
    }

    //开始动画
    fun startAnimation() {
        // Builds a new animator on each call; each frame stores the fraction in mPercent, which
        // scales only the series positions, not the grid, and requests a redraw.
        anim = ValueAnimator.ofObject(AngleEvaluator(), 0f, 1f)
        anim?.interpolator = AccelerateDecelerateInterpolator()
        anim?.addUpdateListener { animation ->
            mPercent = animation.animatedValue as Float
            postInvalidate()
        }
        anim?.duration = animDuration
        anim?.start()
    }

    fun setOnSelectListener(l: (Int, TempChartData, TempChartData?) -> Unit): PolylinePointChart {
        this.onSelectListener = l
        return this
    }

    /**
     * Only releases that moved more than one column width, without a drag that began on the
     * cursor, reach this listener.
     */
    fun setOnMoveListener(l: (isLeft: Boolean) -> Unit): PolylinePointChart {
        this.onMoveListener = l
        return this
    }

}
