/*
 * Draws a temperature-versus-time line chart with a gradient fill, value grid lines, start and end
 * time labels, and an optional cursor with a tooltip. setValue loads (value, epoch-millisecond)
 * points once and derives the duration in seconds and the pixels per second; onSizeChanged
 * recomputes them for the real width. Touches either drag the cursor, when isShowLine is set, or
 * pan and pinch-zoom. Panning and zooming change xMove, xWithStart, xWithEnd and xSpacing, the
 * values getPointX uses to place each timestamp. Listeners report cursor, pan and zoom changes,
 * and setXSlider, setXMove and setScale apply such values back.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toHmString

import kotlin.math.abs
import kotlin.math.max

/**
 * The view is its own ScaleGestureDetector listener, so pinch steps arrive in onScale and from
 * there in scale().
 */
class TempT31DetailChart(
    context: Context, attrs: AttributeSet?
) : View(context, attrs),
    ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Set by onScaleBegin and cleared by the first scale step, so centerIndex is chosen once per
     * pinch.
     */
    private var isScaleStart: Boolean = false

    private var xSpacing = 0f //X轴坐标每秒实际占有的长度

    /**
     * Kept at 0 or below by scale(); xWithEnd minus xWithStart is the full width of the content at
     * the current zoom.
     */
    private var xWithStart = 0f //X轴坐标起点的实际坐标

    private var xWithEnd = 0f //X轴坐标终点的实际坐标

    /**
     * Height of the plot area above the bottom label strip; onDraw recomputes it so value-to-y
     * mapping follows the current size.
     */
    private var yAxisHeight = 0f

    /**
     * Indices of the seconds whose grid positions sit at the left and right view edges; drawXLine
     * refreshes them each frame to label the visible range.
     */
    private var endTimeIndex: Int = 0
    private var startTimeIndex: Int = 0

    /**
     * Cursor x in view pixels, clamped to 0..scrWidth while dragging; onSizeChanged starts it at
     * the horizontal centre.
     */
    private var xSlider: Float = 0f
    /**
     * Y of the data point matched to the cursor in the last drawLine pass; the marker circles and
     * tooltip are placed from it.
     */
    var tempY: Float = 0f

    /**
     * Time labels under the plot; setValue fills them with the first and last timestamps, and
     * drawXLine replaces them with the visible range while zoomed.
     */
    private var startDay = ""
    private var endDay = ""
    /**
     * Whole seconds between the first and last timestamps; the integer division truncates, so 90
     * 500 ms gives 90.
     */
    private var measureDuration: Int = 0
    private var measureStartTime: Long = 0 //开始测量时间
    private var measureEndTime: Long = 0 //结束测量时间

    /**
     * Value and timestamp of the point under the cursor; while moveTime is still 0 no tooltip is
     * drawn.
     */
    private var moveValue: Float = 0f
    private var moveTime: Long = 0

    private var paintLine: Paint = Paint()
    /**
     * Values of the horizontal grid lines; setValue replaces them with a descending copy, and
     * their min and max bound the line's colour bands.
     */
    private var yData = floatArrayOf(25.0f, 30.0f, 35.0f, 40.0f, 45.0f, 50.0f)

    /**
     * Value range mapped onto the plot height; setValue sets both from the grid values.
     */
    private var minYValue: Float = 70f
    private var maxYValue: Float = 100f

    /**
     * Thresholds where the line colour changes, passed to setupTemperatureGradient on every draw.
     */
    private var lowSettingY: Float = yData.min()
    private var highSettingY: Float = yData.max()

    /**
     * Points as (value, epoch milliseconds); the first and last timestamps are taken as the start
     * and end of the time range.
     */
    private var data: List<Pair<Float, Long>> = mutableListOf()

    private var bottomHeight: Float = 40f //底部时间宽度

    private var scrWidth: Float = 0f
    private var scrHeight: Float = 0f
    /**
     * Dashed stroke used only for the vertical cursor line.
     */
    private var paintGradientLine: Paint = Paint()
    var isShowLine = false
    private var unitString: String = "℃"
    /**
     * Shared text paint; its size, colour and typeface are changed while drawing labels and the
     * tooltip, and those changes carry into later frames.
     */
    private var paintText: Paint = Paint()
    /**
     * Fill paint reused for the shadow, edge rectangles, marker circles and tooltip box, so its
     * shader is cleared before each solid-colour use.
     */
    private var paintPillar: Paint = Paint()
    /**
     * Both paths are reset and rebuilt on every drawLine call.
     */
    private var mShadowPath: Path = Path()//阴影
    private var mLinePath: Path = Path()
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    init {
        initPaint()
        mScaleGestureDetector = ScaleGestureDetector(context, this)
    }

    /**
     * Sets styles once; paintLine's colour, width and shader are set again during each draw.
     */
    private fun initPaint() {
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true


        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = colorCompat(context, R.color.color_6604040f)
        /**
         * 设置虚线
         * intervals：数组中的元素必须是偶数个，偶数位代表的都是实线的长度，而奇数位代表虚线的长度，也就是破折号。
         * phase 用于偏移虚线的起始位置。
         */
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)


        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = getSp(12f)
        paintText.color = colorCompat(context, R.color.color_9ca3af)

        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }

    /**
     * Takes the view size, places the right end of the content at the view width and re-centres
     * the cursor.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        xWithEnd = scrWidth
        xSlider = scrWidth / 2
        yAxisHeight = scrHeight - bottomHeight

        // setValue can run before layout, while xWithEnd is still 0 and the spacing comes out as
        // 0; recomputing here with the real width gives the actual spacing.
        if (measureEndTime > measureStartTime) {
            // measureDuration is in whole seconds and xSpacing in px per second. For example, 600
            // 000 ms on 1080 px gives 600 s and 1.8 px.
            measureDuration = ((measureEndTime - measureStartTime) / 1000).toInt()
            xSpacing = (xWithEnd - xWithStart) / measureDuration
        }
    }

    /**
     * Touch-down position; the pan branch requires mDownX > 0, so zeroing it during a pinch stops
     * panning until the next down.
     */
    private var mDownX = 0f
    private var mDownY = 0f

    //移动距离，实时更新的是手指滑动的距离 = 手指停放时的点-手指按下时的点
    private var xMove: Float = 0f


    /**
     * Pan offset committed on ACTION_UP; each new drag adds its distance to this value.
     */
    private var xPreMove: Float = 0f

    /**
     * Receives (xMove, xPreMove) on every pan step.
     */
    private var onXMoveListener: ((Float, Float) -> Unit)? = null


    /**
     * Receives the cursor x on every drag step and once more after the snap on release.
     */
    private var onSelectListener: ((Float) -> Unit)? = null
    private var isSlider: Boolean = true
    /**
     * Two modes: with isShowLine set, every event drives the cursor and pinch or pan is skipped;
     * otherwise events go to the scale detector and then to panning.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 当选中X轴某个渐变时，不可移动X轴
        if (isShowLine) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    // Stops an enclosing scrolling parent from taking the drag while the cursor is
                    // being moved.
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (!isShowLine) {
                        isShowLine = !isShowLine
                        postInvalidate()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // A drag stays with the cursor unless vertical travel exceeds horizontal
                    // travel by 100 px or more; for example dy 150 and dx 30 give 120, which hands
                    // the gesture back to the parent.
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0f
                        }

                        if (xSlider > scrWidth) {
                            xSlider = scrWidth
                        }
                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0f
                    }

                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }

                    invalidate()


                    // On release the cursor snaps to a drawn data point position that lies within
                    // half a spacing of it.
                    for (index: Int in data.indices) {
                        // getPointX includes the current pan and zoom, so the snap targets the
                        // same positions drawLine draws.
                        var x: Float = getPointX(data[index].second)
                        if (abs(x - xSlider) < xSpacing / 2) {
                            xSlider = x
                            invalidate()
                        }
                    }

                    onSelectListener?.invoke(xSlider)
                }
            }
            return true
        }

        // The event ends here, with the down position cleared, when the detector's return value
        // matches its in-progress state.
        if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {
            mDownX = 0f
            mDownY = 0f
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Panning is possible only while zoomed, after a recorded down, and while the drag
                // is mostly horizontal.
                if (mDownX > 0 && curScale > 1f && abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                    //移动时长度一直叠加之前的xPreMove
                    xMove = (event.x - mDownX) + xPreMove

                    // The left edge of the content may not move right of the view's left edge; for
                    // example, xWithStart -200 and xMove 250 give 50, so xMove becomes 200.
                    if (xMove + xWithStart > 0) {
                        xMove = 0 - xWithStart
                    }

                    //右边界修正
                    if ((measureDuration - 1) * xSpacing + xWithStart + xMove < scrWidth) {
                        // Puts the last second exactly at scrWidth; for example, start -100,
                        // spacing 2 and duration 1001 put it at 1900 + xMove, so xMove becomes
                        // -820.
                        xMove = -(xWithStart + xSpacing * (measureDuration - 1)) + scrWidth
                    }

                    this.invalidate()
                    onXMoveListener?.invoke(xMove, xPreMove)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Commits the offset so the next drag continues from where this one ended.
                xPreMove = xMove
            }
        }
        return true
    }

    //数值转y坐标
    private fun valueToYPos(value: Float): Float {
        val yPos: Float = if (maxYValue == minYValue) {
            yAxisHeight / 2
        } else {
            (maxYValue - value) / (maxYValue - minYValue) * yAxisHeight
        }

        return yPos
    }

    /**
     * drawXLine runs first to update the visible indices and labels, then the data line is drawn,
     * and the grid lines are drawn last so they lie over the shadow fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        yAxisHeight = scrHeight - bottomHeight

        drawXLine(canvas)

        drawLine(canvas)

        drawYLine(canvas)
    }

    /**
     * Scans every second from 0 to measureDuration and records the last index within one spacing
     * of the left edge and the last within one spacing of the right edge.
     */
    private fun drawXLine(canvas: Canvas) {
        for (i in 0..measureDuration) {
            val x = xWithStart + xSpacing * i + xMove

            if (x in 0f..scrWidth) {
                if (x < xSpacing) {
                    startTimeIndex = i
                }

                if (abs(x - scrWidth) <= xSpacing) {
                    endTimeIndex = i
                }
            }
        }

        // Labels are only recomputed while zoomed and not showing the full range; otherwise the
        // start and end times from setValue stay. The index fraction times the duration in
        // milliseconds equals index × 1000, so index 120 gives start + 120 000 ms.
        if ((startTimeIndex > 0 || endTimeIndex < measureDuration - 1) && curScale > 1) {
            startDay = toDateString(
                measureStartTime + (measureDuration * 1000 * (startTimeIndex.toFloat() / measureDuration)).toInt(),
                "HH:mm",
                context
            )
            endDay = toDateString(
                measureStartTime + (measureDuration * 1000 * (endTimeIndex.toFloat() / measureDuration)).toInt(),
                "HH:mm",
                context
            )
        }

        // Baselines sit 35 px below the plot, inside the bottom strip.
        canvas.drawText(startDay, 0f, yAxisHeight + 35, paintText)
        canvas.drawText(endDay, scrWidth - paintText.measureText(endDay), yAxisHeight + 35, paintText)

        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        canvas.drawLine(0f, 0f, 0f, yAxisHeight, paintLine)
        canvas.drawLine(scrWidth, 0f, scrWidth, yAxisHeight, paintLine)


        // Clears the shadow gradient left on paintPillar from the previous frame before a solid
        // fill.
        paintPillar.shader = null
        paintPillar.color = colorCompat(context, R.color.color_white)
        canvas.drawRect(0f, 0f, -1f, yAxisHeight, paintPillar)
        canvas.drawRect(scrWidth, 0f, scrWidth, yAxisHeight, paintPillar)
    }

    /**
     * Seconds since the start, truncated by the Long division, times the spacing plus the offsets;
     * 65 400 ms at 1.8 px per second with no offsets gives 65 × 1.8 = 117.
     */
    private fun getPointX(xTime: Long): Float {
        //具体坐标点 = 与开始测量时间的间隔，转化为坐标间隔
        return (xTime - measureStartTime) / 1000 * xSpacing + xWithStart + xMove
    }


    /**
     * Builds the line and shadow paths, records the point under the cursor, draws value labels
     * when zoomed in enough, then fills the shadow, strokes the coloured line and draws the cursor
     * with its tooltip.
     */
    private fun drawLine(canvas: Canvas) {
        //最小值对应的底部基线
        val baseYPos = valueToYPos(minYValue)

        mShadowPath.reset()
        mLinePath.reset()
        var isFirst = true
        var xPos = 0f
        var maxYPos: Float?
        for (i in data.indices) {
            val pair = data[i]
            xPos = getPointX(pair.second)

            val tempValue = pair.first


            val yPos = valueToYPos(tempValue)
            if (i == 0) {
                mLinePath.moveTo(xPos, yPos)
            } else {
                mLinePath.lineTo(xPos, yPos)
            }

            //获得当前点的信息
            if (xPos == xSlider || abs(xPos - xSlider) < xSpacing / 2) {
                // When several points lie within half a spacing, the last one in the loop sets the
                // cursor values; if none does, the previous values remain.
                tempY = yPos
                moveValue = pair.first
                moveTime = pair.second


            }

            //构建阴影路径
            if (pair.first >= minYValue && pair.first <= maxYValue) {
                // Only points within min..max join the shadow; the first one starts it on the
                // baseline and rises to the point, with the edge 2 px below the line.
                if (isFirst) {
                    isFirst = false
                    mShadowPath.moveTo(xPos, baseYPos)
                    mShadowPath.lineTo(xPos, yPos + 2)

                    mLinePath.moveTo(xPos, yPos)

                } else {
                    mLinePath.lineTo(xPos, yPos)
                    mShadowPath.lineTo(xPos, yPos + 2)


                }
            }

            //绘制文字描点
            if (xSpacing > 45) {
                // Labels appear only with more than 45 px per second, and only for positive values
                // inside the view.
                if (xPos in 0f..scrWidth) {
                    if (pair.first > 0) {
                        paintText.textSize = getSp(10f)
                        canvas.drawText(pair.first.toString(), xPos, yPos + 40, paintText)
                    }
                }
            }
        }

        paintLine.style = Paint.Style.STROKE

        // 阴影部分的闭合处理
        mShadowPath.lineTo(if (xPos < xWithEnd + xMove) xPos else xWithEnd + xMove, yAxisHeight)
        // Closing returns to the shadow's starting point on the baseline, enclosing the area under
        // the line.
        mShadowPath.close()

        // The fill gradient runs from the highest data value, or the top grid value when there is
        // no data, down to the plot bottom.
        maxYPos = data.maxOfOrNull { it.first } ?: yData.max()
        val maxPosStart = valueToYPos(maxYPos)
        val posEnd = yAxisHeight

        // 阴影渐变
        val colors: Array<out Int> =
            arrayOf(colorCompat(context, R.color.color_1a3784fb), colorCompat(context, R.color.color_white))

        var mShadowShader =
            LinearGradient(0f, maxPosStart, 0f, posEnd, colors.toIntArray(), null, Shader.TileMode.MIRROR);
        paintPillar.shader = mShadowShader
        canvas.drawPath(mShadowPath, paintPillar)


        // Colours the line by value band through a vertical shader spanning the plot height.
        setupTemperatureGradient(yData.min(), yData.max(), lowSettingY, highSettingY)
        paintLine.strokeWidth = 6f
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)
        // Removed so later strokes with paintLine use a plain colour.
        paintLine.shader = null

        if (isShowLine) {
            canvas.drawLine(xSlider, 0f, xSlider, yAxisHeight, paintGradientLine)

            paintPillar.shader = null
            paintPillar.color = colorCompat(context, R.color.color_3784fb)
            canvas.drawCircle(xSlider, tempY, 10f, paintPillar)

            paintPillar.color = colorCompat(context, R.color.color_ffffff)
            canvas.drawCircle(xSlider, tempY, 5f, paintPillar)

            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = getSp(12F)

            if (moveTime > 0) {
                val time = toDateString(moveTime, "HH:mm:ss", context)
                // Values outside the grid range are shown as "--" in the tooltip.
                val value =
                    if (moveValue in minYValue..maxYValue) {
                        "${moveValue}"
                    } else {
                        "--"
                    }


                val wid1 = paintText.measureText(time)
                val wid2 = paintText.measureText("${moveValue}${unitString}")

                // Box size scales the text: width 1.3 times the wider line, height 4.5 times the
                // text height.
                val textRectWidth: Float = max(wid1, wid2) * 1.3f
                val textRectHeight: Float = getTextHeight(paintText, "${value}${unitString}") * 4.5f

                var startX = xSlider + 10f
                var startY = xSlider + 30f
                //提示框超出右边界时放到左侧
                if (startX + textRectWidth > scrWidth) {
                    startX = xSlider - 10f - textRectWidth
                    startY = xSlider + 15f - textRectWidth
                }

                paintPillar.color = colorCompat(context, R.color.color_white)
                // Soft shadow for the box only; it is cleared right after the box is drawn so
                // later fills lack it.
                paintPillar.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false));
                var vertical = tempY
                //提示框超出底部基线时上移
                if (tempY + textRectHeight > baseYPos) {
                    vertical = tempY - textRectHeight
                }
                val textRect = RectF(
                    startX,
                    vertical,
                    startX + textRectWidth,
                    vertical + textRectHeight
                )

                canvas.drawRoundRect(textRect, 10f, 10f, paintPillar)
                paintPillar.clearShadowLayer()

                //数值
                val space = getTextHeight(paintText, unitString) * 2f
                // Rows are two unit-text heights apart: the value row first, then the time row.
                vertical += space
                paintText.textSize = getSp(18f)
                canvas.drawText(value, startY, vertical, paintText)
                paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                paintText.textSize = getSp(12f)
                canvas.drawText(unitString, startY + paintText.measureText(value) * 1.6f, vertical, paintText)

                //时间
                paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                paintText.textSize = getSp(12f)
                vertical += space
                canvas.drawText(time, startY, vertical, paintText)
            }
        }
        paintLine.style = Paint.Style.STROKE
    }

    /**
     * Splits the plot into three colour bands, with the top band above highSettingValue, the
     * middle band between the two settings and the bottom band below lowSettingValue. Stops count
     * from the top, so a value fraction f becomes 1 - f. Min 25, max 50, low 30 and high 40 give
     * stops 0, 0.399, 0.401, 0.799, 0.801 and 1. The paired stops 0.002 apart make hard edges.
     */
    fun setupTemperatureGradient(
        minTemp: Float, maxTemp: Float, lowSettingValue: Float, highSettingValue: Float
    ) {

        // 计算百分比位置
        val tempRange = maxTemp - minTemp
        var top = (lowSettingValue - minTemp) / tempRange
        var bottom = (highSettingValue - minTemp) / tempRange


        // 确保百分比在 0-1 范围内
        if (top < 0) top = 0f
        if (bottom > 1) bottom = 1f

        // The bands line up with valueToYPos because both span 0..yAxisHeight and, after setValue,
        // the same min and max.
        val yAxisHeight = yAxisHeight
        val colors: Array<out Int> = arrayOf(
            colorCompat(context, R.color.color_ff2727),
            colorCompat(context, R.color.color_ff2727),
            colorCompat(context, R.color.color_5fd788),
            colorCompat(context, R.color.color_5fd788),
            colorCompat(context, R.color.color_54c1ff),
            colorCompat(context, R.color.color_54c1ff)
        )
        val linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            yAxisHeight,
            colors.toIntArray(),
            floatArrayOf(
                0.0f,
                1f - bottom - 0.001f,
                1f - bottom + 0.001f,
                1f - top - 0.001f,
                1f - top + 0.001f,
                1f
            ),
            Shader.TileMode.CLAMP
        )

        paintLine.setShader(linearGradient)
    }

    /**
     * Draws one horizontal line per distinct grid value, labelled at the left edge. The top label
     * sits below its line and the others sit above theirs. Whole numbers drop the decimal, so 35.0
     * shows as "35" while 37.5 stays.
     */
    private fun drawYLine(canvas: Canvas) {
        val sortedDescending = yData.sortedDescending().distinct()
        if (sortedDescending.isEmpty()) return

        paintLine.strokeWidth = 1f

        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        sortedDescending.forEachIndexed { index, nValue ->
            val yPos = valueToYPos(nValue)
            canvas.drawLine(0f, yPos, scrWidth, yPos, paintLine)

            val text = if (nValue % 1 == 0f) {
                nValue.toInt().toString()
            } else {
                nValue.toString()
            }

            // 获取文本高度
            val textHeight = getTextHeight(paintText, text)

            // 单独处理第一个数值
            if (index == 0) {
                canvas.drawText(text, 5f, yPos + textHeight, paintText)
            } else {
                // 文字底部对齐刻度线
                canvas.drawText(text, 5f, yPos, paintText)
            }
        }
    }

    /**
     * Only the first call with data takes effect; while data is non-empty later calls return at
     * once. The list and yAxisValues must be non-empty, since first(), last() and min() throw on
     * empty input.
     */
    fun setValue(
        value: List<Pair<Float, Long>>,
        yAxisValues: FloatArray,
        lowSetting: Float,
        highSetting: Float,
        unitString: String,
    ): TempT31DetailChart {
        LogUtils.d("yAxisValues = ${yAxisValues.joinToString()}" + ", lowSetting= ${lowSetting}, highSetting = ${highSetting}")

        if (data.isNotEmpty()) {
            return this
        }

        this.unitString = unitString
        yData = yAxisValues.sortedArrayDescending()


        minYValue = yData.min()
        maxYValue = yData.max()

        highSettingY = highSetting
        lowSettingY = lowSetting

        data = value

        measureStartTime = value.first().second
        measureEndTime = value.last().second

        startDay = toHmString(measureStartTime, context)
        endDay = toHmString(measureEndTime, context)

        if (measureEndTime > measureStartTime) {
            //总共的时间长度
            measureDuration = ((measureEndTime - measureStartTime) / 1000).toInt()
            //每秒间隔
            xSpacing = (xWithEnd - xWithStart) / measureDuration
        }
        // Initial right index, so drawXLine's range check starts from the full range.
        endTimeIndex = measureDuration - 1
        postInvalidate()
        LogUtils.d("measureDuration = ${measureDuration} ,xSpacing = ${xSpacing}")
        LogUtils.d("measureStartTime = ${measureStartTime}, measureEndTime= ${measureEndTime}")
        LogUtils.d("startDay = ${startDay}, endDay= ${endDay}")
        return this
    }

    /**
     * Sets cursor mode explicitly; changeShowLine toggles it.
     */
    fun updateShowLine(isShowLine: Boolean): TempT31DetailChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    fun changeShowLine(): TempT31DetailChart {
        isShowLine = !isShowLine
        postInvalidate()
        return this
    }

    fun setOnSelectListener(l: ((Float) -> Unit)): TempT31DetailChart {
        this.onSelectListener = l
        return this
    }

    /**
     * Applies a cursor x from outside without clamping, then redraws.
     */
    fun setXSlider(xSlider: Float): TempT31DetailChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    /*****************手指滑动相关*********************/

    fun setOnXMoveListener(l: ((Float, Float) -> Unit)): TempT31DetailChart {
        this.onXMoveListener = l
        return this
    }

    /**
     * Applies pan offsets from outside, such as values reported by onXMoveListener, without bound
     * checks.
     */
    fun setXMove(xMove: Float, xPreMove: Float): TempT31DetailChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    /*****************手势缩放相关*********************/

    // 初始缩放值
    private var preScale: Float = 1.0f
    /**
     * Current zoom factor; 1 shows the whole range and disables panning.
     */
    private var curScale: Float = 1.0f

    /**
     * Receives (scale, xWithStart, xWithEnd) after each accepted pinch step.
     */
    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null

    fun setOnScaleListener(l: ((Float, Float, Float) -> Unit)): TempT31DetailChart {
        this.onScaleListener = l
        return this
    }

    /**
     * At scale 1 it clears pan and zoom extents; otherwise it takes the given extents, sets the
     * spacing for the zoomed width and bounds xMove.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): TempT31DetailChart {
        this.curScale = curScale
        if (curScale == 1f) {
            xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth
            xSpacing = this.xWithEnd / (measureDuration - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            xSpacing = scrWidth * curScale / (measureDuration - 1)
            updateMove()
        }
        preScale = curScale
        postInvalidate()
        return this
    }

    /**
     * Returning true marks the step handled, so the detector's scaleFactor is relative to the last
     * step and scale() accumulates it into preScale.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }


    //缩放开始时焦点右侧第一个点的索引
    private var centerIndex: Int = 0

    /**
     * Sets the zoom from the pinch. At scale 1 or below the view snaps back to the full range. For
     * example, width 1080, scale 2 and duration 601 give 2160 / 600 = 3.6 px per second.
     */
    private fun scale(detector: ScaleGestureDetector) {
        curScale = detector.scaleFactor * preScale
        if (curScale <= 1f) {
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth
            xSpacing = xWithEnd / measureDuration
        } else {
            val newScrWidth = scrWidth * curScale
            val newXSpacing = newScrWidth / (measureDuration - 1)
            LogUtils.d("000  new $newScrWidth   $newXSpacing")

            // Zoom stops once a second would take more than 50 px; that step is dropped with no
            // redraw or callback.
            if (newXSpacing > 50f) {
                // 超过了最大缩放
                return
            } else {
                // 以缩放焦点为中心进行移动
                if (isScaleStart) {

                    // 重置中点
                    for (i in 0 until measureDuration) {
                        val x = xWithStart + xSpacing * i + xMove
                        val mx = detector.focusX

                        if (x - mx - xSpacing > 0) {
                            centerIndex = i
                            break
                        }
                    }

                    isScaleStart = false
                }

                xSpacing = newXSpacing
                val mx = detector.focusX
                // With the new spacing, this start puts the centerIndex point one spacing right of
                // the focus, net of the current pan. A start right of 0 is pulled back to 0.
                val newXStart = mx - centerIndex * xSpacing - xMove + xSpacing

                // Keeps the content's left edge from moving right of the view's left edge.
                val x = if (newXStart > 0) {
                    0f
                } else {
                    newXStart
                }

                LogUtils.d("000  newXStart $x")

                xWithStart = x
                // The right edge follows from the start plus the zoomed width.
                xWithEnd = xWithStart + newScrWidth

                LogUtils.d("000  xWithEnd $xWithEnd")
                updateMove()

            }

        }

        //需要刷新，让页面重新绘制
        postInvalidate()
        // Saved only after a step that was applied, so the next step multiplies from here.
        preScale = curScale
        onScaleListener?.invoke(preScale, xWithStart, xWithEnd)
    }

    // 边界修正
    private fun updateMove() {
        if (xWithStart + xMove > 0) { // 左边修正
            xMove = 0 - xWithStart
        }

        if (xWithEnd + xMove < scrWidth) {
            xMove += scrWidth - (xWithEnd + xMove)
        }
    }

    /**
     * Accepts the gesture and marks the next step as the pinch start.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    /**
     * Nothing to do here, because preScale is already updated on each step.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {

    }
}
