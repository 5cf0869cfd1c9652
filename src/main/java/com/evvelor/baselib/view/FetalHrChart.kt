/*
 * Draws a heart-rate chart. Each HrChartData entry becomes a vertical rounded bar from minHr to
 * maxHr, or a dot when the two are equal, under horizontal scale lines labelled on the right and
 * date labels along the bottom. setValue fills the list and derives the vertical scale,
 * onSizeChanged fits the spacing to the view size, and startAnimation moves the bars into place by
 * changing mPercent. A vertical gradient line at xSlider marks the selected entry; touches drag
 * it, snap it to an entry, or report a sideways swipe through onMoveListener. onDraw's four
 * helpers share the same Paint objects, so their call order decides which dash and text alignment
 * each one sees.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.evvelor.baselib.R
import com.evvelor.baselib.data.badytone.HrChartData
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.sp
import kotlin.math.abs

class FetalHrChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var scrWidth = 0f
    private var scrHeight = 0f

    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint

    private var ySpacing = 0f
    private var xSpacing = 0f
    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var xSlider = 0f
    private var mDownX = 0f
    private var mDownY = 0f
    private var isSlider = false
    /**
     * Four scale values from top to bottom; setValue rewrites them in place, and because there are
     * four the range is split into three steps.
     */
    private var yData: Array<Int> = arrayOf(250, 200, 150, 100)
    /**
     * A value v maps to y = 6 * ySpacing * (yScaleStart - v) / yScaleStep, so yScaleStart sits at
     * the top and, after setValue, yData.last() sits at 6 * ySpacing.
     */
    private var yScaleStart = 100
    private var yScaleStep = 50
    private var isYear = false
    private val data = mutableListOf<HrChartData>()
    private var anim: ValueAnimator? = null
    /**
     * Multiplied into every bar offset; it stays 0 until startAnimation runs, so bars drawn before
     * then sit on the top edge.
     */
    private var mPercent = 0f
    private var animDuration = 500L
    private var normalColor = context.colorCompat(R.color.color_ec6890)
    private var emphasizeColor = context.colorCompat(R.color.color_fc92ae) // 未选中
    private var onSelectListener: ((Int, HrChartData) -> Unit)? = null
    private var onMoveListener: ((isMoveRight: Boolean) -> Unit)? = null
    /**
     * normal colours the selected entry and emphasize colours all others; returns the view for
     * chaining.
     */
    fun setColor(normal: Int, emphasize: Int) = apply {
        normalColor = normal
        emphasizeColor = emphasize
    }

    init {
        initPaint()
    }

    private fun initPaint() {
        paintLine = Paint()
        paintLine.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = context.colorCompat(R.color.color_e5e7eb)
        }

        paintGradientLine = Paint()
        paintGradientLine.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        paintText = Paint()
        paintText.apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = 12f.sp
            textAlign = Paint.Align.CENTER
            color = context.colorCompat(R.color.color_9ca3af)
        }

        paintPillar = Paint()
        paintPillar.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The plot uses six of seven rows, and the seventh holds the date labels at 6.5 rows.
        ySpacing = (scrHeight) / 7f
        // Leaves about 1.3 label widths on the right for the scale text, replacing any wider
        // margin that setValue set for values of 1000 or more.
        xWithEnd = scrWidth - paintText.measureText("100") * 1.3f
        val oldSpacing = xSpacing
        xSpacing = (xWithEnd - xWithStart) / data.size
        // Keeps the slider on the same entry: with old spacing 40 and new spacing 60, a slider at
        // 100 (centre of index 2) moves to 150. With no previous spacing it starts on the centre
        // of the last entry.
        xSlider = if (data.isNotEmpty() && oldSpacing != 0f) {
            xSlider / oldSpacing * xSpacing
        } else {
            xSpacing * (data.size - 0.5f)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                // A drag only starts when the touch lands within 30 px of the slider line.
                isSlider = abs(event.x - xSlider) < 30f
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // When vertical travel beats horizontal travel by at least 100 px, the drag ends
                // and the parent may take the gesture.
                if (abs(event.y - mDownY) - abs(event.x - mDownX) >= 100f) {
                    isSlider = false
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (isSlider) {
                        xSlider = event.x
                        if (xSlider < xWithStart) xSlider = xWithStart
                        if (xSlider > xWithEnd) xSlider = xWithEnd
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isSlider) {
                    xSlider = event.x
                    // 拖动滚动条
                    if (xSlider < xWithStart) xSlider = xWithStart + xSpacing / 2f
                    if (xSlider > xWithEnd) xSlider = xWithEnd - xSpacing / 2f
                    invalidate()
                    // 计算落点位置
                    data.forEachIndexed { index, _ ->
                        val x = xSpacing * (index + 0.5f)
                        if (abs(x - xSlider) < (xSpacing / 2)) {
                            xSlider = x
                            invalidate()
                        }
                    }
                } else {
                    // A release more than one cell away sideways counts as a swipe; the callback
                    // gets true when the finger moved right.
                    if (abs(event.x - mDownX) > xSpacing) {
                        // 切换左右滑动月
                        onMoveListener?.invoke(event.x > mDownX)
                    } else {
                        // 直接点击view选中
                        data.forEachIndexed { index, _ ->
                            val x = xSpacing * (index + 0.5f)
                            // A short tap selects the entry whose cell contains the touch x.
                            if (abs(x - event.x) < (xSpacing / 2)) {
                                xSlider = x
                                invalidate()
                            }
                        }
                    }
                }
            }                          }
        return true
    }

    /**
     * drawY runs first because it clears the dash effect that drawX left on paintLine in the
     * previous frame.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawY(canvas)
        drawGradientLine(canvas)
        drawPillarOrLine(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        val dashEnd = 6.5f*ySpacing

        // 左侧竖线
        canvas.drawLine(0f, 0f, 0f, 6.5f*ySpacing, paintLine)
        // 右侧竖线
        canvas.drawLine(xWithEnd, 0f, xWithEnd, 6.5f*ySpacing, paintLine)

        // Only the separators between entries are dashed; the two solid edge lines are drawn
        // before the effect is set.
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4F, 6F), 0F)
        paintText.textAlign = Paint.Align.CENTER
        data.map { it.date }.forEachIndexed { index, date ->
            val x = xSpacing * (index + 0.5f)
            if (abs(x - xSlider) < (xSpacing / 2)) {
                paintText.typeface = Typeface.DEFAULT_BOLD
            } else {
                paintText.typeface = Typeface.DEFAULT
            }
            // Drops the first five characters, so each date must be at least five characters long;
            // in year mode the label is the second slash-separated part instead.
            var dateText = date.subSequence(5, date.length).toString()
            if (isYear) {
                dateText = date.split("/")[1]
            }
            // With 13 or more entries only every sixth is marked: for 30 entries, labels fall on
            // indices 2, 8, 14, 20 and 26, and separators on 0, 6, 12, 18 and 24.
            if (data.size < 13) {
                canvas.drawText(dateText, x, dashEnd, paintText)
                canvas.drawLine(xSpacing * index, 0f, xSpacing * index, 6.5f*ySpacing, paintLine)
            } else {
                if (index % 6 == 2) {
                    canvas.drawText(dateText, x, dashEnd, paintText)
                }
                if (index % 6 == 0) {
                    canvas.drawLine(xSpacing * index, 0f, xSpacing * index, 6.5f*ySpacing, paintLine)
                }
            }
        }
    }

    private fun drawY(canvas: Canvas) {
        // Resets the shared paints that drawX changed, so the grid lines are solid and the scale
        // text is left-aligned.
        paintLine.pathEffect = null
        paintText.typeface = Typeface.DEFAULT
        paintText.textAlign = Paint.Align.LEFT

        yData.forEach {
            canvas.drawLine(
                xWithStart,
                ySpacing * 6f * ((yScaleStart - (it)) / yScaleStep.toFloat()),
                xWithEnd,
                ySpacing * 6f * ((yScaleStart - (it)) / yScaleStep.toFloat()),
                paintLine
            )

            // The label sits just right of xWithEnd, pushed down by its text height so it lies
            // below its line.
            canvas.drawText(
                """$it""",
                xWithEnd + 10f,
                ySpacing * 6f * ((yScaleStart - (it)) / yScaleStep.toFloat()) + getTextHeight(
                    paintText,
                    """$it"""
                ),
                paintText
            )
        }
    }

    private fun drawPillarOrLine(canvas: Canvas) {
        // The entry whose cell strictly contains xSlider gets normalColor and is reported to
        // onSelectListener on every draw, including each animation frame, so the same index can be
        // reported many times.
        data.forEachIndexed { index, hrData ->
            if (xSlider < (xSpacing * (index + 1)) && xSlider > (xSpacing * index)) {
                paintPillar.color = normalColor
                onSelectListener?.invoke(index, hrData)
            } else {
                paintPillar.color = emphasizeColor
            }
            // Entries without a positive maxHr get no mark but still take up a cell.
            if (hrData.maxHr > 0.0) {
                // Equal values draw a 10 px dot at their mean, (maxHr + minHr) / 2, mapped like
                // the bar ends.
                if (hrData.maxHr == hrData.minHr){
                    canvas.drawCircle(
                        xSpacing * (index + 0.5f),
                        6f * ySpacing * (((yScaleStart - hrData.maxHr.toDouble() / 2 + -hrData.minHr.toDouble() / 2) / yScaleStep.toFloat()) * mPercent).toFloat(),
                        10f,
                        paintPillar
                    )
                }
                else{
                    // A 16 px wide bar, centred in the cell, runs from the maxHr height down to
                    // the minHr height.
                    canvas.drawRoundRect(
                        RectF(
                            xSpacing * (index + 0.5f) - 8f,
                            6f * ySpacing * (((yScaleStart - hrData.maxHr).toFloat() / yScaleStep) * mPercent),
                            xSpacing * (index + 0.5f) + 8f,
                            6f * ySpacing * (((yScaleStart - hrData.minHr).toFloat() / yScaleStep) * mPercent)
                        ), 8f, 8f, paintPillar
                    )
                }
            }
        }
    }

    /**
     * maxOf throws on an empty list, so at least one entry is required; returns the view for
     * chaining.
     */
    fun setValue(value: List<HrChartData>, isYear: Boolean = false) = apply {
        data.clear()
        data.addAll(value)

        xWithEnd = scrWidth - paintText.measureText("100") * 1.3f

        // 设置Y轴值及step
        // 计算最大值
        var max = value.maxOf {
            it.maxHr.toInt()
        }

        // Scale values are whole multiples of mul: 1 below 10, 10 from 10 to 299, and 100 from
        // 300; from 1000 the right margin also widens for longer labels.
        var mul = if (max < 10) {
            1
        } else {
            10
        }
        if (max >= 300) {
            mul = 100
            if (max >= 1000) {
                xWithEnd = scrWidth - paintText.measureText("10000")
            }
        }
        // Raises the top to the next multiple, with at least 3 units, so a maximum of 160 with mul
        // 10 becomes 17.
        max = max / mul + 1
        if (max < 3) {
            max = 3
        }

        // Entries with minHr of 0 or less are ignored here; if none are left, the bottom starts
        // from 0.
        val min = value.filter { it.minHr > 0 }.map { it.minHr.toInt() }.minOrNull() ?: 0
        var min2 = min / mul
        // Drops one more unit when the minimum is within 3 of a multiple: 70 gives min2 = 6, not
        // 7.
        if (min % mul < 3 && min2 > 0) {
            min2 -= 1
        }
        yScaleStart = max * mul
        // Splits the range into three steps, rounding up: for 17 and 6 the step is 11 / 3 = 3,
        // plus 1 for the remainder, so 4, which becomes 40 and gives scale values 170, 130, 90 and
        // 50.
        yScaleStep = (max - min2) / (yData.size - 1)
        if ((max - min2) % (yData.size - 1) != 0) {
            yScaleStep += 1
        }
        yScaleStep = yScaleStep * mul
        // For a small range with step 2 the top is fixed at 6: maxHr 4 with minHr 1 gives 6, 4, 2
        // and 0.
        if (max <= 5 && yScaleStep == 2 * mul) {
            yScaleStart = mul * 6
        }

        for (i in yData.indices) {
            yData[i] = yScaleStart - (yScaleStep * i)
        }
        // From here yScaleStep holds the whole range (170 - 50 = 120 in the example), so the
        // bottom value maps to 6 * ySpacing.
        yScaleStep = yScaleStart - yData.last()

        this.isYear = isYear

        // Before layout scrWidth is 0, so this spacing is provisional; onSizeChanged rescales it
        // and keeps the slider on the same entry.
        xSpacing = (xWithEnd - xWithStart) / value.size
        // Puts the slider on the last entry with data; if no entry has data, the slider keeps its
        // old position.
        value.forEachIndexed { index, hrData -> // 取最后有数据的月份作为初始位置
            if (hrData.maxHr > 0) {
                xSlider = xSpacing * (index + 0.5f)
            }
        }
    }

    private fun drawGradientLine(canvas: Canvas) { // 画滑动渐变线
        // The shader is rebuilt at xSlider on every draw, fading from white to grey and back to
        // white along the line.
        paintGradientLine.shader = LinearGradient(
            xSlider, 0f, xSlider, 6f * ySpacing,
            intArrayOf(
                context.colorCompat(R.color.color_white),
                context.colorCompat(R.color.color_d1d5db),
                context.colorCompat(R.color.color_white)
            ),
            null,
            Shader.TileMode.MIRROR
        )
        try {
            // Nothing is drawn until onSizeChanged has set ySpacing.
            if (ySpacing > 0f) {
                canvas.drawLine(xSlider, 0f, xSlider, 6f * ySpacing, paintGradientLine)
            }
        } catch (e: Exception) {
        }
    }

    fun setOnSelectListener(l: (Int, HrChartData) -> Unit) = apply {
        onSelectListener = l
    }

    fun setOnMoveListener(l: (Boolean) -> Unit) = apply {
        onMoveListener = l
    }

    /**
     * Each call builds and starts a new animator; every frame stores the animator's value in
     * mPercent and posts a redraw, so at 1f the bars reach their full heights.
     */
    fun startAnimation() {
        anim = ValueAnimator.ofObject(AngleEvaluator(), 0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                mPercent = it.animatedValue as Float
                postInvalidate()
            }
            duration = animDuration
            start()
        }
    }

}
