/*
 * Draws a one-day sleep chart in which each SleepItem is a rounded bar: its row comes from its
 * status and its width is its duration in seconds times xSpacing. Where the row changes between
 * items, gradient connectors and small wedges join the bars, and a frame with start and end time
 * labels surrounds them. setValue fixes the time range as totalSec seconds, and onSizeChanged,
 * setScale or a pinch turn that into the pixel bounds xWithStart/xWithEnd and xSpacing.
 * setShowLine picks one of two touch modes: pinch-zoom with horizontal pan, or a selection line
 * with a tooltip for the bar under it. Pan, zoom and selection are reported through listeners
 * whose argument lists match setXMove, setScale and setXSlider, so one instance's state can be
 * pushed into another.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.dp
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.toHmString
import com.jalrelia.db.room.SleepItem

/**
 * setValue and layout may come in either order: if data arrives before layout, xWithEnd is still 0
 * and xSpacing becomes 0, but onSizeChanged recomputes it as soon as a non-empty range exists.
 */
class BabySleepDayChart1(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Cached view size in pixels, copied in onSizeChanged; scrWidth is the clamp limit for
     * panning, the slider and the tooltip box.
     */
    private var scrWidth = 0
    private var scrHeight = 0
    private var mPath: Path? = null

    /**
     * These indices mark the first and last visible second. drawX recomputes them on every frame,
     * and only the zoomed axis labels read them.
     */
    private var endTimeIndex = 0

    private var startTimeIndex = 0
    /**
     * Range ends in epoch milliseconds; the end is the last item's timestamp plus its duration.
     */
    private var measureStartTime: Long = 0
    private var measureEndTime: Long = 0
    private lateinit var paintText: Paint
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintSleep: Paint
    private lateinit var dottedLine: Paint
    /**
     * Label size in pixels, read from the sleep_text_size attribute in init before initPaint
     * copies it into paintText.
     */
    private var textSize = 20f
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * The view height is cut into nine rows of ySpacing. Bars sit between rows 0.5 and 7.5, the
     * baseline at row 8 and the labels at row 8.5.
     */
    private var ySpacing = 0f
    /**
     * Pixels per second of the timeline; stays 0 until both data and view size are known.
     */
    private var xSpacing = 0f
    private var totalSec = 0 // num of total seconds between the start and end time
    private val margin = 0f.dp
    /**
     * Kept within 0..scrWidth by onTouchEvent and recentered on each size change.
     */
    private var xSlider = 0f // the position of xSlider
    /**
     * Pan offset stored when the last drag ended; a new drag adds its finger delta to it.
     */
    private var xPreMove = 0f
    /**
     * Current pan offset, added to every x in drawing, hit testing and snapping; set to 0 whenever
     * the scale returns to 1.
     */
    private var xMove = 0f


    /**
     * Unpanned x of the range start and end: the view edges at scale 1, widened to curScale view
     * widths by zooming.
     */
    private var xWithStart = 0f
    private var xWithEnd = 0f

    /**
     * Bars are laid out in list order by summing durations. Timestamps only set the range and feed
     * snapping and the tooltip text.
     */
    private var sleepsData: List<SleepItem> = emptyList()

    //是否展示数据
    private var isShowLine = false

    //是否可移动
    private var isSlider = false

    /**
     * Axis label strings drawn by drawX.
     */
    private var startDay = ""
    private var endDay = ""

    /**
     * preScale is the scale after the last pinch step, and each step multiplies it by the
     * detector's factor to get curScale.
     */
    private var preScale = 1f
    private var curScale = 1f


    private var mScaleGestureDetector: ScaleGestureDetector

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.SleepDayChart)

        textSize = array.getDimension(
            R.styleable.SleepDayChart_sleep_text_size,
            20f
        )
        array.recycle()

        // Software layer, so the shadow layer that paintSleep sets for the tooltip box is rendered
        // on a shape.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mPath = Path()
        initPaint()
        // This view is the detector's listener, so pinches arrive in onScaleBegin, onScale and
        // onScaleEnd.
        mScaleGestureDetector = ScaleGestureDetector(context, this)

    }

    //初始化参数
    private fun initPaint() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_9ca3af)

        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 1f

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.textAlign = Paint.Align.LEFT
        paintText.color = colorCompat(context, R.color.color_9ca3af)

        paintSleep = Paint()
        paintSleep.style = Paint.Style.FILL
        paintSleep.isAntiAlias = true
        paintSleep.color = colorCompat(context, R.color.color_3784fb)

        dottedLine = Paint()
        dottedLine.style = Paint.Style.STROKE
        dottedLine.strokeWidth = 4f
        dottedLine.color = colorCompat(context, R.color.color_6604040f)
        // Dashes of 10 px on and 10 px off, starting 5 px into the pattern; used for the selection
        // line.
        dottedLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        scrWidth = width
        scrHeight = height
        // Example: a height of 450 gives ySpacing 50, which puts the baseline at y 400 and the
        // labels at y 425.
        ySpacing = scrHeight / 9.0f


        xWithStart = margin
        xWithEnd = scrWidth - margin

        xSlider = scrWidth / 2f
        // Skips an empty or zero-length range, which would divide by zero. Example: 900 s of data
        // on a 900 px view gives xSpacing 1.
        if (measureEndTime > measureStartTime) {
            //calculate the total seconds
            totalSec = ((measureEndTime - measureStartTime).toInt()) / 1000
            //calculate the space of x axis
            xSpacing = (xWithEnd - xWithStart) / totalSec
        }


        LogUtils.d("scrWidth = $scrWidth")
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowLine == false) {
            // Every event goes to the scale detector first. When its return value equals its
            // in-progress flag, the event ends here and the down point is zeroed, which the move
            // branch treats as no drag.
            if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {
                mDownX = 0f
                mDownY = 0f
                return true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    // Keeps scrolling parents from taking the gesture until the move turns mostly
                    // vertical.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // A pan needs a recorded down point, a zoom above 1, and a drag that is not
                    // 100 px or more further vertically than horizontally. Otherwise the parent
                    // may intercept again.
                    if (mDownX <= 0 || curScale <= 1 || Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) >= 100) {
                        //判断是否超出手势的线性范围，超过则取消滑动动作
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        xMove = xPreMove + (event.x - mDownX)
                        //限制x轴图形滑动区间
                        //向右滑动
                        if (xMove > 0 - xWithStart) {
                            xMove = 0 - xWithStart
                        }
                        //向左滑动
                        if (xMove + xWithStart + xSpacing * (totalSec - 1) < scrWidth) {
                            xMove = -(xWithStart + xSpacing * (totalSec - 1)) + scrWidth
                        }

                        invalidate()

                        // Reports the new offset together with the offset at drag start.
                        onXMoveListener?.invoke(xMove, xPreMove)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Stores the offset so the next drag continues from where this one stopped.
                    xPreMove = xMove
                }
            }

        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    // isSlider marks an active slider drag and is cleared once the drag turns
                    // vertical.
                    isSlider = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (Math.abs(event.y - mDownY) - Math.abs(event.x - mDownX) >= 100) {
                        //判断是否超出手势的线性范围，超过则取消滑动动作
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // The selection line follows the finger, clamped to the view.
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0f
                        }
                        if (xSlider > scrWidth) {
                            xSlider = scrWidth.toFloat()
                        }

                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    }

                }
                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth.toFloat()
                    }

                    // Snaps the slider to any item whose timestamp position lies within half a
                    // spacing. Items are tested in order against the already snapped value, so a
                    // later match wins.
                    if (sleepsData.isNotEmpty()) {
                        val first = sleepsData.first().timeStamp
                        sleepsData.forEachIndexed { index, sleepItem ->
                            val x = xWithStart + xSpacing * (sleepItem.timeStamp - first) / 1000 + xMove
                            if (Math.abs(x - xSlider) < xSpacing / 2) {
                                xSlider = x
                                invalidate()
                            }
                        }

                    }

                    // Reports the final, possibly snapped position.
                    onSelectListener?.invoke(xSlider)

                }
            }
        }


        // Both modes consume every event.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        LogUtils.d("ySpacing " + ySpacing + " xSpacing " + xSpacing)

        // Bars and the tooltip are painted first, so the frame lines and labels from drawX lie on
        // top of them.
        drawPillar(canvas)
        drawX(canvas)

    }

    //画x轴
    private fun drawX(canvas: Canvas) {

        //获取x轴最大最小数据索引
        for (i in 0..totalSec) {
            // Finds the first visible second (x less than one spacing from the left edge) and the last
            // (within one spacing of the right edge).
            val x = xWithStart + xSpacing * i + xMove
            if (x in 0f..scrWidth.toFloat()) {
                if (x < xSpacing) {
                    startTimeIndex = i
                }
                if (Math.abs(x - scrWidth) <= xSpacing) {
                    endTimeIndex = i
                }
            }
        }
        //缩放绘制x轴
        if ((startTimeIndex > 0 || endTimeIndex < totalSec - 1) && curScale > 1) {
            // Zoomed labels turn the visible index back into time: totalSec*1000*(i/totalSec) is i
            // seconds in milliseconds, so i = 120 labels the point two minutes after
            // measureStartTime.
            startDay =
                (measureStartTime + (totalSec * 1000 * (startTimeIndex.toFloat() / totalSec)).toInt()).toDateString(
                    "HH:mm",
                    context
                )
            endDay =
                (measureStartTime + (totalSec * 1000 * (endTimeIndex.toFloat() / totalSec)).toInt()).toDateString(
                    "HH:mm",
                    context
                )
        } else if (sleepsData.isNotEmpty()) {
            // When not zoomed, or with the whole range visible, the labels are the range ends;
            // with no data the previous strings stay.
            startDay = measureStartTime.toHmString(context)
            endDay = measureEndTime.toHmString(context)
        }
        // The start label is left aligned at x 0, and the end label is shifted left by its
        // measured width.
        canvas.drawText(startDay, 0f, ySpacing * 8.5f, paintText)
        canvas.drawText(
            endDay,
            scrWidth.toFloat() - paintText.measureText(endDay),
            ySpacing * 8.5f,
            paintText
        )
        LogUtils.d("scrWidth = $scrWidth")
        // The frame is a left edge, a top edge, the baseline at row 8 and a right edge drawn one
        // pixel in.
        canvas.drawLine(0f, 0f, 0f, ySpacing * 8.5f, paintLine)
        canvas.drawLine(
            0f, 0f, scrWidth.toFloat(), 0f,
            paintLine
        )
        canvas.drawLine(
            0f, ySpacing * 8.0f, scrWidth.toFloat(), ySpacing * 8.0f,
            paintLine
        )
        canvas.drawLine(
            scrWidth - 1f, 0f, scrWidth.toFloat() - 1, ySpacing * 8.5f,
            paintLine
        )
    }

    //画柱状图
    private fun drawPillar(canvas: Canvas) {
        // numAll sums the seconds of all earlier items and places each bar. preLevel, preColor and
        // preNum keep the previous item's band top, color and duration for the connector.
        var numAll = 0
        var index = 0
        var preLevel = 0f
        var left = 0f
        var right = 0f
        var top = 0f
        var bottom = 0f

        var color = 0
        var preColor = 0
        val colors = IntArray(2)
        var preNum = 0
        sleepsData.forEach {
            // the level and color of an unknown status stay those of the previous item
            when (it.status) {
                // Band tops and bottoms in ySpacing units: status 0 lowest at 6.5 to 7.5, then 1,
                // 3 and 4 at 4.5, 2.5 and 0.5. These are the statuses the tooltip labels deep,
                // light, awake and no_sleep.
                0 -> {
                    color = colorCompat(context, R.color.color_0451c8)
                    top = 6.5f
                    bottom = 7.5f
                    paintSleep.color = colorCompat(context, R.color.color_0451c8)
                }
                1 -> {
                    color = colorCompat(context, R.color.color_54c1ff)
                    top = 4.5f
                    bottom = 5.5f
                    paintSleep.color = colorCompat(context, R.color.color_54c1ff)
                }
                3 -> {
                    color = colorCompat(context, R.color.color_ec6890)
                    top = 2.5f
                    bottom = 3.5f
                    paintSleep.color = colorCompat(context, R.color.color_ec6890)
                }
                4 -> {
                    color = colorCompat(context, R.color.color_d1d5db)
                    top = 0.5f
                    bottom = 1.5f
                    paintSleep.color = colorCompat(context, R.color.color_d1d5db)
                }
                else -> {
                }
            }


            left = xWithStart + xSpacing * numAll + xMove
            right = xWithStart + xSpacing * (numAll + it.duration) + xMove
            // The rect reaches 0.5 px past each side so neighbouring bars touch, and 5 px beyond
            // the band. With ySpacing 50, status 0 spans y 320 to 380.
            val rectF = RectF(left - 0.5f, ySpacing * top - 5, right + 0.5f, ySpacing * bottom + 5)

            canvas.drawRoundRect(rectF, 10f, 10f, paintSleep)

            // Connectors start at the second item and sit on the left edge of the current bar.
            if (index > 0 && index < sleepsData.size) {
                // If the previous band is higher on screen, the line runs from just below its top
                // down to just above the current bottom, fading from preColor to color. Example:
                // status 1 then 0 spans rows 5.4 to 6.6.
                val lineTop: Float
                val lineBottom: Float
                //先画上下楔形
                if (preLevel < top) {
                    lineTop = preLevel + 0.9f  //此处为了当两段相邻的睡眠时间衔接时重叠够一部分，后画的才能盖住之前的图形
                    lineBottom = bottom - 0.9f
                    colors[0] = preColor
                    colors[1] = color
                    // Each wedge is drawn only when its bar is wider than 10 px. One points into
                    // the previous bar in its color, the other into the current bar.
                    if (xSpacing * preNum > 10f) {
                        val path = Path()
                        path.moveTo(left, ySpacing * lineTop)
                        path.lineTo(left - 8, ySpacing * lineTop + 6)
                        path.lineTo(left, ySpacing * lineTop + 12)
                        path.close()
                        // Wedges repaint paintSleep, so the next bar needs its status branch to
                        // set the color again.
                        paintSleep.color = preColor
                        canvas.drawPath(path, paintSleep)
                    }

                    if (xSpacing * it.duration > 10f) {
                        val path = Path()
                        path.moveTo(left, ySpacing * lineBottom)
                        path.lineTo(left + 8, ySpacing * lineBottom - 6)
                        path.lineTo(left, ySpacing * lineBottom - 12)
                        path.close()
                        paintSleep.color = color
                        canvas.drawPath(path, paintSleep)
                    }
                } else {
                    // Here the current band is higher: the line runs from the previous top plus
                    // 0.1 up to the current bottom minus 0.1, with color at the top. Example:
                    // status 0 then 1 again spans rows 5.4 to 6.6.
                    lineBottom = preLevel + 0.1f
                    lineTop = bottom - 0.1f
                    colors[0] = color
                    colors[1] = preColor
                    if (xSpacing * preNum > 10f) {
                        val path = Path()
                        path.moveTo(left, ySpacing * lineBottom)
                        path.lineTo(left - 8, ySpacing * lineBottom - 6)
                        path.lineTo(left, ySpacing * lineBottom - 12)
                        path.close()
                        paintSleep.color = preColor
                        canvas.drawPath(path, paintSleep)
                    }

                    if (xSpacing * it.duration > 10f) {
                        val path = Path()
                        path.moveTo(left, ySpacing * lineTop)
                        path.lineTo(left + 8, ySpacing * lineTop + 6)
                        path.lineTo(left, ySpacing * lineTop + 12)
                        path.close()
                        paintSleep.color = color
                        canvas.drawPath(path, paintSleep)
                    }
                }
                // Each connector gets a new gradient running down the line, with the color order
                // chosen above.
                val linearGradient = LinearGradient(
                    left,
                    ySpacing * lineTop,
                    left,
                    ySpacing * lineBottom,
                    colors,
                    null,
                    Shader.TileMode.MIRROR
                )
                paintGradientLine.shader = linearGradient
                canvas.drawLine(left, ySpacing * lineTop, left, ySpacing * lineBottom, paintGradientLine)
            }
            // These updates run for every item, including those with an unknown status.
            preColor = color
            preLevel = top
            preNum = it.duration
            numAll += it.duration
            index++
        }


        //显示点击选中数据
        if (isShowLine) {
            // The hit test reuses the bars' cumulative positions. The slider must be strictly
            // inside a bar, so a slider exactly on a boundary shows no tooltip.
            var numAll = 0
            sleepsData.forEach {

                val end = xWithStart + xSpacing * (numAll + it.duration) + xMove

                if (xSlider < end && (xSlider > xWithStart + numAll * xSpacing + xMove)) {
                    val startTime = it.timeStamp.toHmString(context)
                    // End time is the timestamp plus the duration in milliseconds.
                    val endTime = (it.timeStamp + (it.duration * 1000)).toHmString(context)
                    val time =
                        "$startTime-$endTime"

                    canvas.drawLine(xSlider, 0f, xSlider, ySpacing * 8, dottedLine)

                    var textMax = paintText.measureText(time)

                    // The box is the time text's width plus 20 percent.
                    textMax *= 1.2f
                    //浮窗位置检测
                    var left = xSlider + 10
                    // The box flips to the left of the line when it would overflow. Example:
                    // scrWidth 1000, xSlider 900 and width 150 give left 740.
                    if (left + textMax > scrWidth) {
                        left = xSlider - 10 - textMax
                    }

                    paintSleep.setColor(colorCompat(context, R.color.color_white))
                    // The shadow is set only for this box and cleared right after it, so later
                    // bars drawn with paintSleep have none.
                    paintSleep.setShadowLayer(
                        10f,
                        0f,
                        0f,
                        colorCompat(context, R.color.checked_false)
                    )
                    val mRectF = RectF(left, ySpacing, left + textMax, ySpacing * 4f)
                    canvas.drawRoundRect(mRectF, 10f, 10f, paintSleep)
                    paintSleep.clearShadowLayer()


                    //改变睡眠状态描述
                    val sleepStatus = when (it.status) {
                        0 -> {
                            paintText.color = colorCompat(context, R.color.color_0451c8)
                            context.getString(com.evvelor.common.R.string.deep)
                        }
                        1 -> {
                            paintText.color = colorCompat(context, R.color.color_54c1ff)
                            context.getString(com.evvelor.common.R.string.light)
                        }
                        3 -> {
                            paintText.color = colorCompat(context, R.color.color_ec6890)
                            context.getString(com.evvelor.common.R.string.awake)
                        }
                        4 -> {
                            paintText.color = colorCompat(context, R.color.color_d1d5db)
                            context.getString(com.evvelor.common.R.string.no_sleep)
                        }
                        else -> {
                            ""
                        }
                    }

                    // The dot and the status text use the status color; the calls that follow
                    // switch paintText to other colors, and the last one stays set after this
                    // draw.
                    canvas.drawCircle(left + 30, ySpacing * 1.5f, 8f, paintText)
                    canvas.drawText(sleepStatus, left + 50, ySpacing * 1.7f, paintText)

                    paintText.color = colorCompat(context, R.color.color_111827)

                    // Integer division gives whole minutes: 150 s shows "2 min", and anything
                    // under 60 s shows "<1min".
                    val period = if (it.duration / 60 < 1) {
                        "<1min"
                    } else {
                        "${it.duration / 60} min"
                    }
                    canvas.drawText(period, left + 30 - 4, ySpacing * 2.7f, paintText)

                    paintText.color = colorCompat(context, R.color.color_374151)

                    canvas.drawText(time, left + 30 - 4, ySpacing * 3.7f, paintText)
                }

                numAll += it.duration

            }
        }

    }

    fun setValue(value: List<SleepItem>): BabySleepDayChart1 {
        // An empty list is ignored and the previous data stays.
        if (value.isEmpty()) {
            return this
        }
        this.sleepsData = value
        measureStartTime = sleepsData.first().timeStamp
        // Example: last timestamp T + 3,000,000 ms with duration 600 gives end T + 3,600,000. With
        // first timestamp T that is totalSec 3600, so a 1080 px range yields xSpacing 0.3.
        measureEndTime =
            sleepsData.last().timeStamp + (sleepsData.last().duration * 1000)  //millis.s
        startDay = measureStartTime.toHmString(context)
        endDay = measureEndTime.toHmString(context)

        if (measureEndTime > measureStartTime) {
            totalSec = ((measureEndTime - measureStartTime).toInt()) / 1000
            xSpacing = (xWithEnd - xWithStart) / totalSec
        }

        // Treated as the last visible index until drawX recomputes it.
        endTimeIndex = totalSec - 1

        LogUtils.d("totalSec = $totalSec")
        LogUtils.d("xSpacing = $xSpacing")
        LogUtils.d("measureStartTime = " + measureStartTime + ", measureEndTime= " + measureEndTime)
        LogUtils.d("startDay = $startDay, $endDay")

        // postInvalidate lets this be called off the UI thread.
        postInvalidate()
        return this
    }

    fun setShowLine(isShowLine: Boolean): BabySleepDayChart1 {
        // true routes touch input to the selection line and tooltip; false routes it to pinch and
        // pan.
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }


    private var onSelectListener: ((Float) -> Unit)? = null

    //选中位置监听
    fun setOnSelectListener(l: (Float) -> Unit): BabySleepDayChart1 {
        this.onSelectListener = l
        return this
    }

    //设置x移动位置
    fun setXSlider(xSlider: Float): BabySleepDayChart1 {
        // Without data the position is ignored.
        if (sleepsData.isEmpty()) {
            return this
        }
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    private var onXMoveListener: ((Float, Float) -> Unit)? = null

    //移动位置监听
    fun setOnXMoveListener(l: (Float, Float) -> Unit): BabySleepDayChart1 {
        this.onXMoveListener = l
        return this
    }

    //设置x移动位置
    fun setXMove(xMove: Float, xPreMove: Float): BabySleepDayChart1 {
        if (sleepsData.isEmpty()) {
            return this
        }
        // Both offsets are set so a later local drag continues from the mirrored position.
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null


    fun setOnScaleListener(l: (Float, Float, Float) -> Unit): BabySleepDayChart1 {
        this.onScaleListener = l
        return this
    }

    /**
     * Accepts the values that onScaleListener reports.
     */
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): BabySleepDayChart1 {
        if (sleepsData.isEmpty()) {
            return this
        }

        this.curScale = curScale

        // Scale 1 resets the pan and fills the view with totalSec - 1 gaps, whereas onSizeChanged
        // divides by totalSec.
        if (curScale == 1f) {
            xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd = scrWidth.toFloat()
            xSpacing = scrWidth.toFloat() / (totalSec - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            xSpacing = (scrWidth * curScale) / (totalSec - 1)

            // Clamping keeps the current pan inside the new bounds.
            updateMove()
        }
        preScale = curScale

        postInvalidate()
        return this
    }

    /**
     * onScaleBegin sets this, so the anchor index is found once per pinch.
     */
    private var isScaleStart = false

    /**
     * Index of the second held under the fingers during one pinch.
     */
    private var centerIndex = 0

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    private fun updateMove() {
        // Keeps the panned range covering the view. xWithStart -200 with xMove 300 gives 100 > 0,
        // so xMove becomes 200. xWithEnd 1500 with xMove -600 ends at 900, so xMove rises by 100
        // to -500.
        if (xMove + xWithStart > 0) {
            xMove = 0 - xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += scrWidth - (xWithEnd + xMove)
        }
    }


    //手势缩放
    private fun scale(detector: ScaleGestureDetector) {
        //初始手势缩放比例
        curScale = preScale * detector.scaleFactor
        // Pinching down to 1 or below resets to the full view.
        if (curScale <= 1) {
            //重置
            curScale = 1f
            xMove = 0f
            xWithStart = 0f
            xWithEnd = scrWidth.toFloat()
            xSpacing = (scrWidth / (totalSec - 1).toFloat())
        } else {
            // Zoom stops once a second would span more than 50 px; with 1000 px and totalSec 3601
            // that caps curScale at 180. The early return keeps the new curScale but leaves
            // preScale, bounds and spacing unchanged.
            val spacing = curScale * scrWidth / (totalSec - 1)
            //缩放间隔大于50则不进行操作
            if (spacing > 50) {
                return
            }
            // On the first step of a pinch, finds the first second lying more than one spacing
            // right of the focus.
            if (isScaleStart) {
                for (i in 0 until totalSec) {
                    val s = xWithStart + xSpacing * i + xMove - detector.focusX - xSpacing
                    if (s > 0) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }
            xSpacing = spacing

            var length = curScale * scrWidth

            // Solves for the start that puts centerIndex at focusX + xSpacing, since s +
            // centerIndex*xSpacing + xMove equals that point. A positive start is capped at 0, and
            // the range spans curScale view widths.
            var s = detector.focusX - centerIndex * xSpacing - xMove + xSpacing
            if (s > 0) {
                s = 0f
            }
            xWithEnd = s + length
            xWithStart = s

            updateMove()
        }

        // Redraws, stores the scale for the next step, and reports it so another chart can mirror
        // it through setScale.
        postInvalidate()
        preScale = curScale
        onScaleListener?.invoke(curScale, xWithStart, xWithEnd)
    }
}
