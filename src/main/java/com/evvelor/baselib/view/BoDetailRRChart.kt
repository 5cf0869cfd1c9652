/*
 * Draws a line chart of integer RR values against a time axis that can be panned and pinch-zoomed.
 * Under the line is a gradient fill, with four horizontal grid lines, start and end time labels,
 * and an optional indicator showing the value and time of the nearest point. Every point's x is
 * xWithStart + xSpacing * index + xMove: zooming changes xWithStart, xWithEnd and xSpacing, and
 * panning changes only xMove. Each listener reports the same values that setXSlider, setXMove and
 * setScale accept, so a second chart can be kept in step with this one.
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

import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString
import kotlin.math.abs

// RR-间期曲线图

class BoDetailRRChart @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    /**
     * measureTime is the time of the first point; measureDuration is multiplied by 1000 wherever
     * it is added to measureTime, and that span is split evenly across data.size points.
     */
    private var measureTime = 0L
    private var measureDuration = 0

    // Y轴
    private val yData = arrayOf(60F, 42F, 24F, 6F)
    /**
     * A value v maps to y = ySpacing * 6 * (60 - v) / 54, so 60 lands on the top line, 33 at 3 *
     * ySpacing and 6 on the bottom grid line at 6 * ySpacing.
     */
    private var yScaleStart = 60 // 起始值
    private var yScaleStep = 54 // 跨度
    private var textSize = getSp(12F)

    // X轴
    private var xMove: Float = 0F // x轴移动的距离
    /**
     * Holds the value xMove had when the last finger went up; each drag adds its distance to it,
     * so panning resumes where it stopped.
     */
    private var xPreMove = 0F // x轴移动的距离
    /**
     * drawLine writes these two indices on every draw, and drawX reads them for the time labels;
     * until drawLine has run they stay at 0 and data.size - 1.
     */
    private var startTimeIndex = 0 // 移动后，显示内容的开始下标
    private var endTimeIndex = 0 // 移动后，显示内容的结束下标
    /**
     * These are the x of the first and last point before xMove is added. At scale 1 they are 0 and
     * scrWidth; after zooming, xWithStart is at most 0 and the span between them is scrWidth *
     * curScale.
     */
    private var xWithStart = 0F
    private var xWithEnd = 0F
    private var xSpacing = 0F
    private var ySpacing = 0F
    private val data = mutableListOf<Int>()
    private var scrWidth = 0F
    private var scrHeight = 0F

    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint // 填充
    private lateinit var paintGradientLine: Paint // 快速指示线
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    private val mShadowPath = Path() // 阴影路径
    private val mLinePath = Path() // 折线路径
    /**
     * When true, touches move the indicator line; when false, they pan or pinch-zoom the chart.
     */
    private var isShowLine = false // 是否显示快速指示线
    private var isSlider = true // 滑动还是移动
    private var xSlider = 0F // 快速指示线x轴位置

    /**
     * moveValue and moveTime belong to the point nearest xSlider and are refreshed on every
     * drawLine pass.
     */
    private var moveValue = 0 // 快速指示线位置的值
    private var moveTime = 0L

    init {
        // 设置不使用硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        //新建监听器
        mScaleGestureDetector = ScaleGestureDetector(context, this)
    }


    private fun initPaint() {
        paintLine = Paint().apply { isAntiAlias = true }
        paintGradientLine = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = context.colorCompat(R.color.color_6604040f)
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 5f)
        }
        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
        }
        paintPillar = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()
        scrHeight = height.toFloat()
        // The plot spans 0 to 6 * ySpacing, and the time labels sit at 6.5 * ySpacing.
        ySpacing = scrHeight / 8
        xWithEnd = scrWidth
        // Example: width 1000 with 11 points gives xSpacing 100 and puts the indicator on the last
        // point at x 1000. With one point these float divisions give Infinity rather than
        // throwing.
        xSpacing = xWithEnd / (data.size - 1)
        xSlider = xSpacing * (data.size - 1)
    }


    private var mDownY = 0F
    private var mDownX = 0F
    /**
     * When the indicator is hidden, events go to the scale detector first and otherwise pan the
     * zoomed chart. When the indicator is shown, every event moves it instead, and there is no
     * zooming.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isShowLine) { //移动模式
            //传递touch事件
            val result = mScaleGestureDetector.onTouchEvent(event)
            //如果是double 或者多指操作
            return if (result == mScaleGestureDetector.isInProgress) { //只处理缩放操作
                // The event is taken as part of a pinch. Clearing the down point makes the mDownX
                // > 0 check fail, so panning waits for a fresh ACTION_DOWN.
                mDownX = 0F
                mDownY = 0F
                true
            } else { //其他操作
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        mDownY = event.y
                        // Keeps the parent from intercepting the gesture until a mostly vertical
                        // move hands it back.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //移动
                        if (mDownX > 0F && curScale > 1F && (abs(event.y - mDownY) - abs(event.x - mDownX) < 100)) {
                            // Panning needs curScale > 1 and a move that is not 100 px or more
                            // further vertical than horizontal. The clamps keep the first point at
                            // or left of x 0 and the last at or right of scrWidth. Example: width
                            // 1000, scale 2, 11 points and xWithStart 0 give xSpacing 200, so
                            // xMove stays within -1000 to 0.
                            xMove = event.x - mDownX + xPreMove
                            if (xMove > 0 - xWithStart) xMove = -xWithStart
                            if (xWithStart + xSpacing * (data.size - 1) + xMove < scrWidth)
                                xMove = -(xWithStart + xSpacing * (data.size - 1)) + scrWidth
                            invalidate()
                            // The listener gets the new and stored offsets in the same order that
                            // setXMove takes them.
                            onXMoveListener?.invoke(xMove, xPreMove)
                        } else parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Storing the offset on lift lets the next drag add to it.
                        xPreMove = xMove
                    }
                }
                true
            }
        } else { //单指移动展示指示线
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = event.x
                    mDownY = event.y
                    isSlider = true
                    if (!isShowLine) {
                        isShowLine = true
                        postInvalidate()
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A move whose vertical distance exceeds its horizontal distance by 100 px or
                    // more is handed to the parent and leaves xSlider where it was.
                    if (abs(event.y - mDownY) - abs(event.x - mDownX) < 100) {
                        xSlider = event.x
                        if (xSlider < 0) xSlider = 0F
                        if (xSlider > scrWidth) xSlider = scrWidth
                        invalidate()
                        onSelectListener?.invoke(xSlider)
                    } else {
                        isSlider = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    xSlider = event.x
                    if (xSlider < 0) xSlider = 0F
                    if (xSlider > scrWidth) xSlider = scrWidth
                    invalidate()
                    // 找出最近的列
                    for (i in data.indices) {
                        // Snaps the indicator to the point whose x lies within half a spacing of
                        // the finger; if no point is that close, the clamped finger position is
                        // kept.
                        val x = xWithStart + xSpacing * i + xMove
                        if (abs(x - xSlider) < xSpacing / 2) {
                            xSlider = x
                            invalidate()
                        }
                    }
                    // The listener receives a pixel x, which is what setXSlider accepts.
                    onSelectListener?.invoke(xSlider)
                }
            }
            return true
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // drawX runs before drawLine, so its time labels use the start and end indices found in
        // the previous frame.
        drawY(canvas)
        drawX(canvas)
        drawLine(canvas)
    }

    // 绘制x轴，边框
    private fun drawX(canvas: Canvas) {
        // Unzoomed, or when the whole index range is visible, the labels show measureTime and
        // measureTime plus 1000 * measureDuration.
        var measureTimeStr = measureTime.toDateString("HH:mm", context)
        var measureTimeEndStr = (measureTime + 1000 * measureDuration).toDateString("HH:mm", context)
        if ((startTimeIndex > 0 || endTimeIndex < data.size - 1) && curScale > 1) {
            // Zoomed labels interpolate by index: with measureDuration 600, 100 points and
            // startTimeIndex 25, the start label shows measureTime + 150000.
            measureTimeStr =
                (measureTime + (1000 * measureDuration * (startTimeIndex.toFloat() / data.size)).toInt())
                    .toDateString("HH:mm", context)
            measureTimeEndStr =
                (measureTime + (1000 * measureDuration * (endTimeIndex.toFloat() / data.size)).toInt())
                    .toDateString("HH:mm", context)
        }
        // Both labels share the baseline at 6.5 * ySpacing, between the bottom grid line and the
        // view's lower edge.
        canvas.drawText(measureTimeStr, 0F, ySpacing * 6.5F, paintText)
        val measureTimeEndWidth = paintText.measureText(measureTimeEndStr)
        canvas.drawText(measureTimeEndStr, scrWidth - measureTimeEndWidth, ySpacing * 6.5F, paintText)
        // x轴两边的线
        canvas.drawLine(0F, 0F, 0F, ySpacing * 6.5F, paintLine)
        canvas.drawLine(scrWidth, 0F, scrWidth, ySpacing * 6.5F, paintLine)

        // 把右边滑块那掉的线盖住
        paintPillar.shader = null
        paintPillar.color = context.colorCompat(R.color.color_white)
        canvas.drawRect(0F, 0F, -1F, ySpacing * 6.5F, paintPillar)
        canvas.drawRect(scrWidth, 0F, scrWidth, ySpacing * 6.5F, paintPillar)
    }


    // 绘制曲线
    private fun drawLine(canvas: Canvas) {
        // Both paths are rebuilt from scratch on every draw, from the current xMove, xWithStart
        // and xSpacing.
        mShadowPath.reset() //重置阴影路径
        mLinePath.reset()
        var isLineStart = false
        // 快速指示线的位置
        var rrY = ySpacing * 3
        var startX = 0F
        data.forEachIndexed { index, rrValue ->
            startX = xWithStart + xSpacing * index + xMove
            // 计算起始，结束的下标
            if (startX in 0F..scrWidth) {
                // Ascending iteration means the last match wins: the start is the point with
                // startX in [0, xSpacing), and the end is the rightmost point within
                // xSpacing of the right edge.
                if (startX < xSpacing) {
                    startTimeIndex = index
                }
                if (abs(startX - scrWidth) <= xSpacing) {
                    endTimeIndex = index
                }
            }
            // Values below 6 are clamped onto the bottom line, while values above 60 give a
            // negative y above the top. Example: 33 gives value 27, rate 0.5 and rr = 3 *
            // ySpacing.
            var value = yScaleStart - rrValue
            if (value > yScaleStep) value = yScaleStep
            val rate = value.toFloat() / yScaleStep
            val rr = ySpacing * rate * 6   // 点的y坐标

            // Example: measureDuration 600 with 100 points at index 10 gives moveTime =
            // measureTime + 60000.
            if (startX == xSlider || abs(startX - xSlider) < (xSpacing / 2)) {
                moveValue = rrValue
                moveTime = measureTime + (measureDuration.toFloat() / data.size * index * 1000).toInt()
                rrY = rr
            }

            // 构建折线和阴影路径
            if (rrValue >= 6) {
                // Points under 6 are left out of both paths, and the next kept point is joined
                // straight to the previous kept one. The fill starts on the bottom line under the
                // first kept point and runs 2 px below the line.
                if (!isLineStart) {
                    isLineStart = true
                    //移动到第一个点的位置
                    mShadowPath.moveTo(startX, ySpacing * 6)
                    //连接到第一个点的起点
                    mShadowPath.lineTo(startX, rr + 2F)

                    mLinePath.moveTo(startX, rr)
                } else {
                    mLinePath.lineTo(startX, rr)
                    mShadowPath.lineTo(startX, rr + 2F)
                }
            }
            // Value labels appear only when spacing exceeds 45 px, for positive on-screen points,
            // 40 px above each point at 10 sp. The time box width below is then measured at
            // whatever size paintText was last given.
            if ((xSpacing > 45) && (startX in 0F..scrWidth) && rrValue > 0) {
                paintText.textSize = getSp(10F)
                canvas.drawText(rrValue.toString(), startX, rr - 40F, paintText)
            }
        }
        paintLine.style = Paint.Style.STROKE
        // 闭合区域
        mShadowPath.lineTo(if (startX < xWithEnd) startX else xWithEnd, ySpacing * 6)
        mShadowPath.close()
        // 创建渐变色，LinearGradient基于线性梯度渲染。沿线性轴穿过指定的坐标空间对
        // 阴影填充区域
        val minValue = data.maxOrNull() ?: yScaleStart
        val shader = LinearGradient(0F, ySpacing * 6 * ((yScaleStart - minValue) * 1F / yScaleStep),
            0F, ySpacing * 6, intArrayOf(
                context.colorCompat(R.color.color_4dac31f5),
                context.colorCompat(R.color.color_white)
            ), null, Shader.TileMode.MIRROR)
        paintPillar.shader = shader
        canvas.drawPath(mShadowPath, paintPillar)

        // 绘制折线
        paintLine.color = context.colorCompat(R.color.color_b523fa)
        paintLine.strokeWidth = 6F
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)

        if (isShowLine) {
            val timeStr = moveTime.toDateString("HH:mm:ss", context)
            val lineStartX = xSlider
            // 绘制快速指示线
            canvas.drawLine(lineStartX, 0F, lineStartX, ySpacing * 6, paintGradientLine)
            // 计算时间框宽度
            val timeWidth = paintText.measureText(timeStr) * 1.3F
            // 白色线框的起始X轴
            var timeRectStartX = xSlider + 30F
            var xxStart = lineStartX + 10F
            // 超出右边范围
            if (xxStart + timeWidth > scrWidth) {
                xxStart = lineStartX - 10F - timeWidth
                timeRectStartX = lineStartX + 15F - timeWidth
            }
            // 绘制时间框
            paintPillar.shader = null
            paintPillar.color = context.colorCompat(R.color.color_white)
            paintPillar.setShadowLayer(10f, 0f, 0f, context.colorCompat(R.color.checked_false))
            // The box is two ySpacing tall with its bottom edge at the point's y, so it sits above
            // the dot.
            val rect = RectF(
                xxStart,
                rrY - ySpacing * 2,
                xxStart + timeWidth,
                rrY
            )
            canvas.drawRoundRect(rect, 10F, 10F, paintPillar)
            // Clearing the shadow keeps it off the dots and off later fills drawn with
            // paintPillar.
            paintPillar.clearShadowLayer()

            // 绘制圆点
            paintPillar.color = context.colorCompat(R.color.color_fbae05)
            canvas.drawCircle(xSlider, rrY, 10F, paintPillar)
            paintPillar.color = context.colorCompat(R.color.color_ffffff)
            canvas.drawCircle(xSlider, rrY, 5F, paintPillar)

            //绘制时间框内容
            paintText.apply {
                color = context.colorCompat(R.color.color_111827)
                textAlign = Paint.Align.LEFT
                // 画分钟数值
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                textSize = getSp(18F)
                // heightStart is measured at 18 sp bold and positions both the value row and the
                // time row.
                val heightStart = getTextHeight(paintText, "/min")
                var heightStartY = rrY - heightStart * 1.8F
                // If the value row would come within 10 px of the top, it is moved down to 2 *
                // heightStart.
                if (heightStartY - heightStart / 2 < 10) heightStartY = heightStart * 2F
                if (moveValue > 0) {
                    canvas.drawText(moveValue.toString(), timeRectStartX, heightStartY, this)
                    // 画 /min
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                    textSize = getSp(12F)
                    // The x of /min uses the value's width measured after the size has dropped to
                    // 12 sp, times 1.6.
                    canvas.drawText(
                        "/min",
                        timeRectStartX + paintText.measureText(moveValue.toString()) * 1.6F,
                        heightStartY,
                        this
                    )
                }

                // 绘制时间
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                textSize = getSp(12F)
                // The time row sits 1.5 heights below the value row and is drawn even when
                // moveValue is 0.
                heightStartY += 1.5F * heightStart
                canvas.drawText(timeStr, timeRectStartX, heightStartY, this)

            }

        }

        paintLine.style = Paint.Style.STROKE
    }

    // 绘制y轴
    private fun drawY(canvas: Canvas) {
        paintLine.apply {
            strokeWidth = 1F
            color = context.colorCompat(R.color.color_9ca3af)
        }
        paintText.apply {
            textAlign = Paint.Align.LEFT
            textSize = this@BoDetailRRChart.textSize
            color = context.colorCompat(R.color.color_9ca3af)
        }
        yData.forEachIndexed { index, bpm ->
            val y = ySpacing * ((yScaleStart - bpm) / yScaleStep) * 6
            canvas.drawLine(0f, y, scrWidth, y, paintLine)
            val height = getTextHeight(paintText, bpm.toString())
            canvas.drawText(
                bpm.toInt().toString(),
                5F,
                y + if (index == 0) height + 5 else 10 - height,
                paintText
            )
        }
    }

    fun setValue(measureTime: Long, measureDuration: Int, rr: List<Int>): BoDetailRRChart {
        // Only the first call that supplies a non-empty list takes effect; later calls return
        // without changing anything, while an empty list lets the next call apply.
        if (data.isNotEmpty()) return this
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        data.clear()
        data.addAll(rr)
        endTimeIndex = data.size - 1
        // Before layout, scrWidth is 0, so xSpacing stays 0 until onSizeChanged recomputes it. The
        // indicator starts at index size / 2, e.g. index 5 of 11 points.
        xSpacing = scrWidth / (data.size - 1)
        xSlider = xSpacing * (data.size / 2)
        postInvalidate()
        return this
    }

    // 设置是否显示快速指示线
    fun setShowLine(isShowLine: Boolean): BoDetailRRChart {
        // Toggling this also switches onTouchEvent between indicator and pan/zoom handling.
        this.isShowLine = isShowLine
        postInvalidate()
        return this
    }

    // 选中柱形回调
    private var onSelectListener: ((Float) -> Unit)? = null
    fun setOnSelectListener(block: (Float) -> Unit): BoDetailRRChart {
        onSelectListener = block
        return this
    }


    // 设置快速指示线位置
    fun setXSlider(xSlider: Float): BoDetailRRChart {
        // Takes a pixel x, as reported by onSelectListener.
        this.xSlider = xSlider
        postInvalidate()
        return this
    }

    // 移动x轴回调
    private var onXMoveListener: ((Float, Float) -> Unit)? = null
    fun setOnXMoveListener(block: (Float, Float) -> Unit): BoDetailRRChart {
        onXMoveListener = block
        return this
    }

    // 移动x轴
    fun setXMove(xMove: Float, xPreMove: Float): BoDetailRRChart {
        // The offsets are applied as given, without the clamping that onTouchEvent applies.
        this.xMove = xMove
        this.xPreMove = xPreMove
        postInvalidate()
        return this
    }

    // 缩放回调
    private var onScaleListener: ((Float, Float, Float) -> Unit)? = null
    fun setOnScaleListener(block: ((Float, Float, Float) -> Unit)): BoDetailRRChart {
        onScaleListener = block
        return this
    }

    // 缩放x轴
    fun setScale(curScale: Float, xWithStart: Float, xWithEnd: Float): BoDetailRRChart {
        // Takes the values reported by onScaleListener. Scale 1 restores the full-width layout;
        // any other scale derives spacing from this view's own scrWidth and lets updateMove clamp
        // xMove. preScale is updated so a later pinch continues from this scale.
        this.curScale = curScale
        if (curScale == 1F) {
            this.xMove = 0F
            this.xWithStart = 0F
            this.xWithEnd = scrWidth
            this.xSpacing = this.xWithEnd / (data.size - 1)
        } else {
            this.xWithEnd = xWithEnd
            this.xWithStart = xWithStart
            this.xSpacing = scrWidth * curScale / (data.size - 1)
            updateMove()
        }
        this.preScale = curScale
        postInvalidate()
        return this
    }


    // 两根手指
    private var preScale = 1F
    private var curScale = 1F

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale(detector)
        return true
    }

    private fun scale(detector: ScaleGestureDetector) {
        // The detector's factor is relative to the previous event, so multiplying by preScale
        // accumulates the zoom across the gesture.
        curScale = detector.scaleFactor * preScale
        if (curScale <= 1F) {
            curScale = 1F
            xMove = 0F
            xWithStart = 0F
            xWithEnd = scrWidth
            xSpacing = xWithEnd / (data.size - 1)
        } else {
            val x = scrWidth * curScale
            // Example: width 1000 and 101 points give spacing 10 * curScale, so zooming stops
            // growing past scale 5. The early return also skips the preScale update and the
            // listener.
            val spacing = x / (data.size - 1)
            // 间距过大时不再继续放大
            if (spacing > 50F) return

            // centerIndex becomes the first point lying more than one spacing right of the focus,
            // found once per gesture.
            if (isScaleStart) { // 开始缩放，找出缩放中心对应的下标
                for (i in data.indices) {
                    if (xWithStart + xSpacing * i + xMove - detector.focusX - xSpacing > 0) {
                        centerIndex = i
                        break
                    }
                }
                isScaleStart = false
            }

            xSpacing = spacing
            // Anchors point centerIndex one spacing right of the focus: its startX is focusX +
            // xSpacing at every scale.
            xWithStart = detector.focusX - centerIndex * xSpacing - xMove + xSpacing
            // Keeping xWithStart at or below 0 stops the first point from moving right of the
            // chart's start.
            if (xWithStart > 0) xWithStart = 0F
            xWithEnd = xWithStart + x
            updateMove()
        }
        postInvalidate()
        preScale = curScale
        onScaleListener?.invoke(curScale, xWithStart, xWithEnd)
    }

    /**
     * Re-clamps xMove after spacing changes. The first check keeps the first point at or left of x
     * 0, and the second pulls the last point back to the right edge if it ended inside the view.
     */
    private fun updateMove() {
        // 如果缩放后起始值大于屏幕，向左缩放，则从0开始显示
        if (xWithStart + xMove > 0) xMove = -xWithStart
        // 如果结束值小于屏幕，说明从屏幕尾开始向中间缩放，则x轴移动到尾部
        if (xWithEnd + xMove < scrWidth) xMove += scrWidth - (xWithEnd + xMove)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Setting the flag makes scale() look up centerIndex again for this gesture; returning
        // true accepts the pinch.
        isScaleStart = true
        return true;
    }

    private var isScaleStart = false
    private var centerIndex = 0
    override fun onScaleEnd(detector: ScaleGestureDetector) {}
}
