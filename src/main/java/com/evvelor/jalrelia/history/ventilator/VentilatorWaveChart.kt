package com.evvelor.jalrelia.history.ventilator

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
import com.evvelor.baselib.view.getTextHeight
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString
import kotlin.math.abs
import kotlin.math.max

class VentilatorWaveChart(context: Context, attrs: AttributeSet?) : View(
    context, attrs
), ScaleGestureDetector.OnScaleGestureListener {
    private var mDownX = 0f
    private var mDownY = 0f
    private lateinit var data: List<List<VentilatorWaveChartData>>

    private var scrWidth = 0f
    private var scrHeight = 0f
    private lateinit var paintLine: Paint
    private lateinit var paintGradientLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint

    private var totalIndex = 0//总点数Total points

    /**
     * y轴参数parameter
     */
    //y轴距离Y-axis distance
    private var ySpacing = 0f

    //y轴起始值Y-axis starting value
    private var yScaleStart = 100f

    //y轴每次递增值
    private var yScaleStep = 30f

    /**
     * x轴参数
     */
    //x轴间距X-axis gap
    private var xSpacing = 0f

    //x轴移动距离
    private var xMove = 0f

    //x轴上次移动距离
    private var xPreMove = 0f

    /**
     * 其他参数Other parameters
     */
    private var textSize = 20f
    private lateinit var mShadowPath: Path
    private lateinit var mLinePath: Path
    private var totalDuration = 0

    /**
     * 滑块动态显示数据Slider dynamic display data
     */

    private var moveValue = 0f

    //是否是息屏状态Whether the screen is off
    private var isSleep = false

    //是否显示一条线Whether to show a line
    private var isShowLine = false

    //是否可以滑动Is it possible to slide
    private var isSlider = false

    //直线位置straight line position
    private var xSlider = 0f

    //滑块所在点的时间 Time of the point under the slider
    private var moveTime = 0L

    //y轴刻度值 Y-axis scale values
    private var yAxis = arrayOf<Float>()

    //时间间隔time interval(x轴上的时间)
    private var interval = 0

    //单位Unit
    private var unit = ""


    /**
     * 缩放功能zoom function
     */

    //scale start
    private var isScaleStart = false

    //上次缩放值
    private var preScale = 0f

    //当次缩放值
    private var curScale = 0f

    //缩放中心点
    private var centerIndex = 0

    //可以画点的起点（缩放后的起始点）
    //The starting point where points can be drawn (start point after scaling)
    private var xWithStart = 0f

    //可以画点的结束点(缩放后的结束点)
    private var xWithEnd = 0f
    private var mScaleGestureDetector: ScaleGestureDetector

    //可见区域起止点的索引 Indexes of the first and last visible points
    private var startTimeIndex = 0
    private var endTimeIndex = 0

    var lastValidDataIndex: Pair<Int, Int>?=null
    //本次测量开始时间Start time of this measurement
    private var measureStartTime = 0L
    private var measureEndTime = 0L
    private var lineColorType = 0


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BoDetailSpO2Chart)
        textSize = array.getDimension(R.styleable.BoDetailSpO2Chart_o2_text_size, 20f)
        isSleep = array.getBoolean(R.styleable.BoDetailSpO2Chart_o2_is_sleep, false)
        array.recycle()
        //关闭硬件加速
        //Turn off hardware acceleration
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mShadowPath = Path()
        mLinePath = Path()
        initPaint()
        mScaleGestureDetector = ScaleGestureDetector(context, this)
        //默认画直线Default draw line
        isShowLine = true
        //是否可以滑动Is it possible to slide?
        isSlider = true

        yAxis = arrayOf()

        interval = 1

        unit = ""

        //缩放功能zoom function
        preScale = 1f
        curScale = 1f
    }

    private fun initPaint() {
        paintLine = Paint()
        paintLine.style = Paint.Style.STROKE
        paintLine.isAntiAlias = true
        paintGradientLine = Paint()
        paintGradientLine.style = Paint.Style.STROKE
        paintGradientLine.strokeWidth = 2f
        paintGradientLine.color = colorCompat(context, R.color.color_6604040f)
        paintGradientLine.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = colorCompat(context, R.color.color_9ca3af)
        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The height is split into eight rows. The plot spans rows 0 to 6, and the x labels sit at
        // 6.5.
        ySpacing = scrHeight / 8
        xWithEnd = scrWidth
        //x轴间距X-axis gap
        xSpacing = scrWidth / (totalIndex - 1)
        //设置滑块默认位置：最后一个点
        // Set the default position of the slider: the last point
        xSlider = xSpacing * (totalIndex - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the slider line is shown, touches only move the slider. Pan and pinch zoom run
        // only when the line is hidden and the view is not in sleep mode.
        if (isShowLine || isSleep) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    //当触摸时，父视图不拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                    if (!isShowLine && isSleep) {
                        //显示滑块
                        //show slider
                        isShowLine = true
                        //刷新显示
                        postInvalidate()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    //判断纵坐标偏移是否小于100
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        //触摸点的位置就是线的位置
                        xSlider = event.x
                        if (xSlider < 0) {
                            xSlider = 0f
                        }
                        if (xSlider > scrWidth) {
                            xSlider = scrWidth
                        }
                        //刷新显示
                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        //把事件传递给上级或者父级去处理
                        //Pass the event to the superior or parent for processing
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    //确认放手位置, 是否要吸附
                    //Confirm the release position and whether to snap
                    xSlider = event.x
                    if (xSlider < 0) {
                        xSlider = 0f
                    }
                    if (xSlider > scrWidth) {
                        xSlider = scrWidth
                    }
                    invalidate()
                    //吸附到最近的点
                    //Snap to the nearest point
                    for (i in 0 until totalIndex) {
                        val x = xMove + xWithStart + (xSpacing * i)
                        if (abs(x - xSlider) < xSpacing / 2) {
                            xSlider = x
                            invalidate()
                            break
                        }
                    }

                    onSelectListener?.invoke(xSlider)
                }
            }
            return true
        }
        //滑动中，缩放视图，不做x轴位移Sliding, scale the view, and do not shift the x-axis
        if (mScaleGestureDetector.onTouchEvent(event) == mScaleGestureDetector.isInProgress) {
            //当正在缩放时，需要禁止x轴滑动
            //When zooming, you need to prohibit the x-axis from sliding
            mDownX = 0f
            mDownY = 0f
            return true
        }
        //提示用户可以左右滑动,但是可能会划归上级或者父处理
        //The user can slide left and right, but the event may be handed to the parent
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                //当触摸时，父视图不拦截事件
                //When touched, the parent view does not intercept the event
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                //判断纵坐标偏移是否小于100
                if (mDownX > 0 && curScale > 1f && (abs(event.y - mDownY) - abs(event.x - mDownX) < 100)) {
                    //当纵坐标偏移小于设定值　则移动图表
                    xMove = event.x - mDownX + xPreMove
                    //左滑最大的位置是将后面空白拖动为前面空白，即X坐标为0
                    //The maximum position for swiping left is to drag the blank space behind to the blank space in front, that is, the X coordinate is 0.
                    if (xMove > 0 - xWithStart) {
                        xMove = 0 - xWithStart
                    }
                    //右滑最大的位置是将后面空白拖动为前面空白，即X坐标为总体长度
                    //The maximum position for swiping to the right is to drag the blank space behind to the blank space in front, that is, the X coordinate is the overall length.
                    var end = xWithStart + (xSpacing * (totalIndex - 1)) + xMove
                    // The last point may not move left of the right edge.
                    if (end < scrWidth) {
                        xMove = 0 - (xWithStart + (xSpacing * (totalIndex - 1))) + scrWidth
                    }
                    //刷新显示
                    invalidate()
                    onXMoveListener?.invoke(xMove, xPreMove)
                } else {
                    //把事件传递给上级或者父级去处理
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                //记住当前距离，下次移动时使用
                //Remember the current distance and use it next time you move.
                xPreMove = xMove
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // data is set only by setValue or setEmpty, so nothing is drawn before one of them runs.
        if (!::data.isInitialized){
            return
        }
        // Without any real sample only the y grid is drawn. showEmptyView reports the same
        // condition.
        if (lastValidDataIndex != null){
            //画出x轴
            //Draw the x-axis
            drawX(canvas)
            //画出折线
            //Draw a polyline
            drawLine(canvas)
        }
        //画出y轴
        //Draw the y-axis
        drawY(canvas)

    }

    private var onScaleListener: ((Float,Float,Float) -> Unit)? = null

    private var onSelectListener: ((Float) -> Unit)? = null
    private var onXMoveListener: ((Float,Float) -> Unit)? = null

    /**
     * 绘制x轴起止时间
     * Draw the start and end time labels of the x-axis
     */
    private fun drawX(canvas: Canvas) {
        var startTime = measureStartTime.toDateString("MM/dd HH:mm",context)
        var endTime = measureEndTime.toDateString("MM/dd HH:mm",context)
        if ((startTimeIndex > 0 || endTimeIndex < (totalIndex-1)) && curScale > 1){
            // totalDuration equals totalIndex, so this is the start plus startTimeIndex * interval
            // seconds. The indexes are written by drawLine, which runs after this in onDraw, so
            // the labels follow the previous frame.
            startTime = (measureStartTime + (totalDuration * 1000 * interval * (startTimeIndex.toFloat()/totalIndex)).toInt()).toDateString("MM/dd HH:mm",context)
            endTime = (measureStartTime + (totalDuration * 1000 * interval * (endTimeIndex.toFloat()/totalIndex)).toInt()).toDateString("MM/dd HH:mm",context)
        }
        val y = ySpacing * 6.5f
        // 绘制文字
        canvas.drawText(startTime, 0f, y, paintText)
        val x = scrWidth - paintText.measureText(endTime)
        canvas.drawText(endTime, x, y, paintText)
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        paintPillar.shader = null
        paintPillar.color = colorCompat(context, R.color.color_white)
        canvas.drawRect(0f,0f,-1f ,y,paintPillar)
        canvas.drawRect(scrWidth,0f,scrWidth ,y,paintPillar)
    }

    /**
     * 绘制折线
     * Draw a broken line
     */
    private fun drawLine(canvas: Canvas) {
        var lastX = 0f
        var tempY = ySpacing * 3f
        if (data.isEmpty()) return
        moveValue = -1f

        var max = data.flatten().maxOfOrNull { it.value }

        if (max == null) {
            max = yScaleStart
        }
        // Pixel row of the highest value, with the max truncated to an integer first. For example,
        // yScaleStart 100, max 85 and step 30 give 0.5 * ySpacing, which becomes 3 * ySpacing
        // after the factor of six below.
        val yStart = (yScaleStart - max.toInt()) / yScaleStep * ySpacing

        val gradientFrom = yStart * 6f

        val gradientTo = ySpacing * 6f
        paintPillar.shader = LinearGradient(
            0f,
            gradientFrom,
            0f,
            gradientTo,
            intArrayOf(colorCompat(context, if (lineColorType==1) R.color.color_1a5fd788 else R.color.color_1a3784fb), colorCompat(context, R.color.color_white)),
            null,
            Shader.TileMode.MIRROR
        )
        paintLine.color = colorCompat(context, if (lineColorType==1) R.color.color_5fd788 else R.color.color_3784fb)

        paintLine.shader = null

        paintLine.strokeWidth = 6f

        paintLine.strokeJoin = Paint.Join.ROUND

        paintLine.style = Paint.Style.STROKE

        moveValue = -1f

        // yAxis must hold at least one value, since first() and last() throw on an empty array.
        val yAxisFirstValue  = yAxis.first()
        // Pixel row of the top gridline. It is 0 when yScaleStart equals the highest yAxis value.
        val yValue = ySpacing * ((yScaleStart - yAxisFirstValue) / yScaleStep) * 6f

        // Each inner list is drawn as its own path, so gaps between segments stay open.
        for (dataInner in data) {
            val mLinePath = Path()
            val mShadowPath = Path()
            var first = false
            var shadowEndX = 0f
            dataInner.forEach {
                //算出每个点的x轴坐标
                //通过beginTime  endTime算出总点数 totalIndex
                //然后通过得到的点 属于第几个分片来计算走x轴 走过多少份
                //线X轴的位置 = 起点X轴 +(1份的宽度 * 走过的分片数量)
                val timeIndex = ((it.measureTime - measureStartTime) / 1000/  interval).toInt().coerceIn(0, totalIndex - 1)

                lastX = xMove + (xWithStart + (timeIndex * xSpacing))
                if (lastX in 0f..scrWidth) {
                    // True when the point lies less than one spacing from the left edge. That point
                    // becomes the first visible index for the x labels. The next branch does the
                    // same at the right edge.
                    if (lastX < xSpacing) {
                        startTimeIndex = timeIndex
                    } else if (abs(lastX - scrWidth) <= xSpacing) {
                        endTimeIndex = timeIndex
                    }
                }
                // Maps a value to pixels. yScaleStart is row 0, and one yScaleStep below it covers
                // six ySpacing rows, the whole plot height. With yScaleStart 100 and step 30, a
                // value of 85 lands at 3 * ySpacing. A value of 70 or less lands at the bottom, 6
                // * ySpacing, because the drop is capped at one step.
                var pointY = ySpacing * ((yScaleStart - it.value).coerceAtMost(yScaleStep) / yScaleStep) * 6f
                // Values above the top gridline are pinned to it, so the line stays inside the
                // plot area.
                if (pointY < yValue) {
                    pointY = yValue
                }

                // 设置滑块位置
                if ((lastX == xSlider || abs(lastX - xSlider) < xSpacing / 2)) {
                    moveValue = it.value // 所选值
                    // totalDuration equals totalIndex, so this is measureStartTime + timeIndex *
                    // interval * 1000 ms.
                    moveTime = measureStartTime + ((totalDuration.toFloat()/totalIndex * timeIndex * interval * 1000).toInt())
                    tempY = pointY
                }
                // Samples below the lowest gridline are left out of the path but can still be
                // picked by the slider above. This includes the -1 that marks a missing sample
                // when the scale starts above -1.
                if (it.value < yAxis.last()) {
                    return@forEach
                }
                shadowEndX = lastX

                if (!first) {
                    // The shadow starts on the baseline and rises to the first point. After the
                    // last point it is closed back down to the baseline, so the fill sits under
                    // the line.
                    mShadowPath.moveTo(lastX, ySpacing * 6f)
                    mShadowPath.lineTo(lastX, pointY + 2)
                    mLinePath.moveTo(lastX, pointY)
                    first = true
                } else {
                    mLinePath.lineTo(lastX, pointY)
                    mShadowPath.lineTo(lastX, pointY + 2)
                }
            }
            //最后连到X轴
            //Finally connect to the X-axis.
            //最后点 与 总宽度比较　取小的值
            lastX = if (shadowEndX < xWithEnd) shadowEndX else xWithEnd
            mShadowPath.lineTo(lastX, ySpacing * 6f)
            mShadowPath.close()
            //画阴影
            //Draw shadows
            canvas.drawPath(mShadowPath, paintPillar)
            // 画线
            // draw a line
            canvas.drawPath(mLinePath, paintLine)
        }

        //在连接X轴之后画滑块线
        //Draw a slider line after connecting to the X-axis
        if (isShowLine) {
            drawSliderUI(canvas, tempY)
        }
        paintLine.style = Paint.Style.STROKE
        paintLine.shader = null

        paintPillar.shader = null
    }

    private fun drawSliderUI(canvas: Canvas, tempY: Float) {
        val moveTimeStr = moveTime.toDateString("HH:mm:ss", context)
        val moveDateStr = moveTime.toDateString("MM/dd", context)
        val endY = ySpacing * 6
        //绘制滑块辅助线  竖线
        //Draw the vertical slider auxiliary line
        canvas.drawLine(xSlider, 0f, xSlider, endY, paintGradientLine)

        //显示区的宽度为文字宽度的1.3倍
        //The display area is 1.3 times as wide as the text
        val len = paintText.measureText(moveTimeStr)
        val lenD = paintText.measureText(moveDateStr)
        val iLen = max(len, lenD)
        val sliderWidth = iLen * 1.3f
        //数据及显示日期高度
        //Data and display date height
        val height = ySpacing * 3
        /**y 在数据点上方还是下方
         * Y is above or below the data point
         */
        val offsetY = if (tempY > scrHeight / 2) -ySpacing * 3 else 0f
        /**X 在数据点右方还是左方  默认右  超出右边界时在左
         * X is on the right of the data point by default, on the left when it would go past the right edge
         */
        var xX = xSlider + 10
        var xXT = 30f + xSlider
        // Flips the box to the left of the line when it would pass the right edge.
        if (xX + sliderWidth > scrWidth) {
            xX = xSlider - 10 - sliderWidth
            xXT = xSlider + 15 - sliderWidth
        }

        paintPillar.color = colorCompat(context, R.color.color_white)
        // The shadow applies to the outer circle and the box and is cleared after the box. On
        // older API levels, setShadowLayer on shapes other than text renders only on a software
        // layer, which is why init sets one.
        paintPillar.setShadowLayer(10f, 0f, 0f, colorCompat(context, R.color.checked_false))
        paintPillar.shader = null

        paintPillar.color = colorCompat(context, R.color.color_3784fb)
        canvas.drawCircle(xSlider, tempY, 10f, paintPillar)
        paintPillar.color = colorCompat(context, R.color.color_ffffff)
        canvas.drawCircle(xSlider, tempY, 5f, paintPillar)

        //实时数据点在正常范围内　则绘制长方形边框
        //Real-time data points are within the normal range, draw a rectangular border
        if (moveValue >= yAxis.last()) {
            val rectF = RectF(
                xX,
                tempY + offsetY,
                xX + sliderWidth,
                tempY + offsetY + height
            )

            //画圆角矩形
            //Draw a rounded rectangle
            canvas.drawRoundRect(rectF, 10f, 10f, paintPillar)
            paintPillar.clearShadowLayer()
            //设置文字颜色
            //Set text color
            paintText.color = colorCompat(context, R.color.color_111827)
            paintText.textAlign = Paint.Align.LEFT

            //Bold large text in the box at the top of the slider
            paintText.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            paintText.textSize = 18f.getSp()
            val textHeight = getTextHeight(paintText, "%")

            // Value in large bold text
            var content = moveValue.toString()
            var textY = tempY + offsetY + textHeight * 1.5f
            canvas.drawText(content, xXT, textY, paintText)

            //Unit in small normal (non-bold) font in the box at the top of the slider
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.getSp()
            canvas.drawText(
                unit, xXT + paintText.measureText(content) * 1.6f,
                textY,
                paintText
            )
            paintText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            paintText.textSize = 12f.getSp()
            //Small date font in normal font in the box at the top of the slider
            canvas.drawText(moveDateStr, xXT, textY + textHeight * 1.5f, paintText)

            //Small time font in normal font in the box at the top of the slider
            canvas.drawText(moveTimeStr, xXT, textY + textHeight * 3, paintText)
        }
        paintPillar.clearShadowLayer()
    }

    /**
     * 绘制y轴　及　刻度（刻度线　跟　数值）
     * Draw the y-axis and the graduations (graduation lines and values)
     */
    private fun drawY(canvas: Canvas) {
        paintLine.strokeWidth = 1f
        paintLine.color = colorCompat(context, R.color.color_9ca3af)
        paintText.textSize = textSize
        paintText.textAlign = Paint.Align.LEFT
        paintText.color = colorCompat(context, R.color.color_9ca3af)
        var tempY: Float
        yAxis.forEachIndexed { index, s ->
            tempY = ySpacing * ((yScaleStart - s) / yScaleStep) * 6f
            // 绘制直线
            // draw a straight line
            canvas.drawLine(0f, tempY, scrWidth, tempY, paintLine)
            //得到一行文字的高度
            //Get the height of a line of text
            val textHeight = getTextHeight(paintText, s.toString())
            val text = s.toInt().toString()
            //第一行文字向下偏移，其他均向上偏移
            //The text of the first line is offset downward, the other text is offset upward
            tempY += if (index == 0) textHeight + 5 else -textHeight + 10
            canvas.drawText(text, 5f, tempY, paintText)
        }
        tempY = ySpacing * 6.5f
        //画左侧直线
        // Draw the left straight line
        canvas.drawLine(0f, 0f, 0f, tempY, paintLine)
        //画右侧直线
        //Draws the straight line on the right side
        canvas.drawLine(scrWidth, 0f, scrWidth, tempY, paintLine)
    }

    fun setValue(
        interval: Int,
        unit: String,
        measureStartTime: Long,
        measureEndTime: Long,
        yAxis: Array<Float>,
        data: List<List<VentilatorWaveChartData>>,
        lineColorType: Int = 0,
    ): VentilatorWaveChart {
        // interval divides every time-to-slot calculation, so values below 1 are logged and the
        // call changes nothing.
        if (interval < 1) {
            LogUtils.e("检查 interval = $interval")
            return this
        }
        this.interval = interval
        this.unit = unit
        this.lineColorType = lineColorType
        this.yAxis = yAxis.sortedArrayDescending()
        // This reads the sorted copy, so it equals the top gridline. An empty array throws here.
        this.yScaleStart =  this.yAxis.first()

        this.data = data
        data.forEachIndexed { index, it ->
            LogUtils.d("每个波形片段的长度 index= $index, size =${it.size}")
            if (it.isNotEmpty()){
                LogUtils.d("每个波形片段开始时间 index= $index,  开始时间 ${it[0].measureTime}")
                LogUtils.d("每个波形 数据 $it")
            }
        }
        // With a non-positive span, the previous times, point count and slider are kept while the
        // new data and scale are still applied.
        if (measureEndTime>measureStartTime) {
            this.measureStartTime = measureStartTime
            this.measureEndTime = measureEndTime
            //总点数
            totalIndex = (measureEndTime - measureStartTime).toInt() / 1000 / interval
            totalDuration = totalIndex
            endTimeIndex = totalIndex -1

            // Before the first layout xWithEnd is still 0, so this gives 0. onSizeChanged
            // recomputes the spacing once the width is known and also moves the slider to the last
            // point.
            xSpacing = (xWithEnd - xWithStart) / (totalIndex - 1)
            lastValidDataIndex = findLastValidPoint()
            LogUtils.d("有效点 $lastValidDataIndex")
            if (lastValidDataIndex!=null){
                val oldTimeIndex = ((data[lastValidDataIndex!!.first][lastValidDataIndex!!.second].measureTime - measureStartTime) / 1000 / interval).toInt().coerceIn(0, totalIndex - 1)
                xSlider = (xSpacing * oldTimeIndex) + xWithStart
                isShowLine = true
            }else{
                xSlider = (xSpacing * (totalIndex/2)) + xWithStart
                isShowLine = false
            }
        }
        postInvalidate()
        LogUtils.d("横坐标总点数 = $totalIndex")
        return this
    }

    private fun findLastValidPoint():Pair<Int, Int>?{
        // 检查数据是否为空或所有点都无效
        // Check if the data is empty or all points are invalid
        if (data.isEmpty() ) {
            return null
        }
        for (chartIndex in data.indices.reversed()) {
            val chart = data[chartIndex]
            for (pointIndex in chart.indices.reversed()) {
                val point = chart[pointIndex]
                // -1 marks a missing sample. The scan runs backwards from the last segment and
                // returns the (segment, index) of the last real sample, or null.
                if (point.value != -1f) {
                    // 找到最后一个非 -1 的值的坐标
                    // Find the coordinate of the last non -1 value
                    return Pair(chartIndex, pointIndex)
                }
            }
        }
        return null
    }


    fun setEmpty(yAxis: Array<Float>) {
        this.yAxis = yAxis.sortedArrayDescending()
        this.yScaleStart =  this.yAxis.first()
        this.data = emptyList()
        lastValidDataIndex = null
        postInvalidate()
    }


    fun setShowLine(isShowLine: Boolean): VentilatorWaveChart {
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }


    fun setOnSelectListener(l: ((Float) -> Unit)): VentilatorWaveChart {
        this.onSelectListener = l
        return this
    }

    fun setXSlider(xSlider: Float): VentilatorWaveChart {
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    fun setOnXMoveListener(l: (Float,Float) -> Unit):VentilatorWaveChart{
        this.onXMoveListener = l
        return this
    }

    /**
     * Takes the values in the order the move listener reports them.
     */
    fun setXMove(xMove: Float,xPreMove: Float): VentilatorWaveChart {
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    /**
     * 监听缩放
     * listen scale
     */
    fun setOnScaleListener(l: ((Float,Float,Float) -> Unit)): VentilatorWaveChart {
        onScaleListener = l
        return this
    }

    /**
     * 设置缩放
     * Set up zoom
     */
    fun setScale(
        curScale: Float,
        xWithStart: Float,
        xWithEnd: Float
    ): VentilatorWaveChart {
        // A scale of 1 resets the pan and bounds to the full width and ignores the passed bounds.
        this.curScale = curScale
        if (curScale == 1f) {
            this.xMove = 0f
            this.xWithStart = 0f
            this.xWithEnd =  scrWidth
            this.xSpacing = scrWidth / (totalIndex - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart

            this.xSpacing = scrWidth * curScale / (totalIndex - 1)
            updateMove()
        }
        preScale = curScale
        postInvalidate()
        return this
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    /**
     * 缩放功能
     * zoom function
     */
    private fun scale(detector: ScaleGestureDetector) {
        // 根据上次缩放值计算当前缩放大小
        // The zoom is calculated from the previous scale
        curScale = preScale * detector.scaleFactor
        if (curScale <= 1) {
            curScale = 1f
            xMove = 0f
            //竖向不缩放
            //Do not scale vertically
            xWithStart = 0f
            xWithEnd =  scrWidth
            xSpacing = scrWidth / (totalIndex - 1)
        } else {
            //竖向不缩放
            //Do not scale vertically
            val xSpace = scrWidth * curScale / (totalIndex - 1)
            //限制最大
            //limit maximum
            if (xSpace > 50 ) {
                return
            }
            //找到缩放的中心点（X）
            //Find the center point of the zoom (X)
            //保证缩放的中心点不移动
            //Ensure that the center point of the zoom does not move
            if (isScaleStart) {
                for (i in 0 until totalIndex) {
                    if (xWithStart + (xSpacing * i) + xMove - detector.focusX - xSpacing > 0) {
                        centerIndex = i
                        break
                    }

                }
                isScaleStart = false
            }
            xSpacing = xSpace
            // Places the chosen slot back under the focus at the new spacing, allowing for the pan
            // offset. The content may not start right of the left edge.
            var xLeft = detector.focusX - (centerIndex * xSpace) - xMove + xSpacing
            if (xLeft > 0) {
                xLeft = 0f
            }
            xWithStart =  xLeft
            // The zoomed content is scrWidth * curScale wide.
            xWithEnd = xLeft + scrWidth * curScale

            updateMove()
        }
        postInvalidate()
        preScale = curScale
        // setScale takes the same three values in this order, so another chart can be kept in
        // step.
        onScaleListener?.invoke(preScale,xWithStart,xWithEnd)
    }

    private fun updateMove() {
        // Keeps the panned content covering the whole view, with no gap on either side.
        if (xWithStart + xMove > 0) {
            xMove = 0 - xWithStart
        }
        if (xWithEnd + xMove < scrWidth) {
            xMove += (scrWidth - (xWithEnd + xMove))
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        //缩放开始，需要重新确定缩放中心点
        //Scaling starts, the zoom center has to be found again
        isScaleStart = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    /**
     * 显示空视图
     * display empty view
     */
    fun showEmptyView(): Boolean {
        if (lastValidDataIndex==null) {
            return true
        }
        return false
    }


}
