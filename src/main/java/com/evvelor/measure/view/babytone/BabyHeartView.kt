/*
 * Draws a scrolling fetal heart rate chart from the shared byte array HrDataConst.hrArray, with
 * the newest sample at the right edge and older ones running left. Each onDraw first sets the time
 * span and per-sample spacing in resetParam. It then draws the frame, the axis labels, the
 * gradient-filled heart rate line and the fetal movement dots, and posts the next redraw one
 * second later. onSizeChanged must run before the first draw, because it fills the label lists
 * that the draw methods index and builds the gradient. setFetalMovement, setRedraw and clear are
 * the outside controls.
 */
package com.evvelor.measure.view.babytone

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert
import com.evvelor.measure.ecg.hr.HrDataConst

import okhttp3.internal.and

class BabyHeartView : View {
    private val mContext = context

    private var indexArray = intArrayOf()
    lateinit var linePaint: Paint
    private lateinit var brokeLinePaint: Paint
    lateinit var textPaint: Paint
    lateinit var mPointPaint: Paint
    private lateinit var outLinePaint: Paint
    private lateinit var movementPaint: Paint
    private lateinit var rectF: RectF

    private var xLabels: ArrayList<String> = ArrayList()
    private var yLabels: ArrayList<Int> = ArrayList()


    //控件的宽和高
    private var mWidth = 0
    private var mHeight = 0

    /**
     * Minutes shown across the x axis, from 1 to 30; resetParam sets it from the sample count, and
     * the left x label shows it.
     */
    private var totalTime = 1
    private var index = 0
    /**
     * When false, only the heart rate line is skipped; the frame, labels and movement dots are
     * still drawn, and the one-second timer keeps running.
     */
    private var isKeepReDraw = true

    //内容底部的坐标
    private var contentHeight = 0f
    private var contentWidth = 0f

    //坐标轴长度
    private var yAxisLength = 0f
    private var xAxisLength = 0f

    //线性渲染
    private var linGrad: LinearGradient? = null

    //各画笔颜色
    private var outLineColor = ContextCompat.getColor(mContext, R.color.color_336c6c6c)
    private var textColor = ContextCompat.getColor(mContext, R.color.color_9ca3af)
    private var whiteColor = ContextCompat.getColor(mContext, R.color.color_white)
    private var brokeLineColor = ContextCompat.getColor(mContext, R.color.color_ec6890)
    private var movementColor = ContextCompat.getColor(mContext, R.color.color_5f9dfb)//胎动颜色

    //边距
    private val margin = UIDataConvert.dp2px(mContext, 2f)

    //x轴 每个值间隔的长度
    private var xDelta = 1f
    /**
     * The y range in bpm, taken from the maxYValue and minYValue attributes when set. The top of
     * the content area maps to maxValue and the bottom maps to minValue.
     */
    private var maxValue = 240
    private var minValue = 60
    //线性渐变颜色(最大值，最小值)
    private var maxColor = ContextCompat.getColor(mContext, R.color.color_ec6890)
    private var minColor = ContextCompat.getColor(mContext, R.color.color_4dec6890)
    /**
     * The number of movements reported; each one owns slot 1..n of numberList.
     */
    private var isMovementNumber = 0//胎动次数
    private var movePosition = contentWidth
    private val redrawTask = Runnable { invalidate() }

    /**
     * In each constructor, the property initializers have already run, so the colors exist before
     * initPaint copies them into the paints.
     */
    constructor(context: Context) : super(context) {
        initPaint()
        readTypeArray(context,null,0,0)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
        readTypeArray(context,attributeSet,0,0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
        readTypeArray(context,attributeSet,defStyleAttr,0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initPaint()
        readTypeArray(context,attributeSet,defStyleAttr,defStyleRes)
    }

    //每个胎动点已经移动的步数
    private var numberList = mutableListOf<Int>(0,0,0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,0,0,
        0,0,0,0,0,0,0,0,0,0)

    //初始化画笔
    private fun initPaint() {
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
         linePaint.color = whiteColor

        //胎心 折线
        brokeLinePaint = Paint()
        brokeLinePaint.isAntiAlias = true
        brokeLinePaint.strokeWidth = 6f
        brokeLinePaint.style = Paint.Style.STROKE
        brokeLinePaint.color = brokeLineColor

        //文字画笔设置
        textPaint = Paint()
        textPaint.textSize = UIDataConvert.dp2px(mContext, 14f)
        textPaint.color = textColor
        mPointPaint = Paint()
        mPointPaint.color = brokeLineColor
        mPointPaint.style = Paint.Style.FILL

        //外框
        outLinePaint = Paint()
        outLinePaint.strokeWidth = 2f
        outLinePaint.style = Paint.Style.STROKE
        outLinePaint.color = outLineColor
        outLinePaint.isAntiAlias = true

        //胎动点
        movementPaint = Paint()
        movementPaint.color = movementColor
        movementPaint.style = Paint.Style.FILL

    }

    /**
     * Reads the LineChatView styleable attributes, and the current field values act as defaults.
     * The gradient and the y labels are built later in onSizeChanged, so the colors and range read
     * here take effect there.
     */
    private fun readTypeArray(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LineChatView,
            defStyleAttr,
            defStyleRes
        )
        try {
            maxValue = array.getInt(R.styleable.LineChatView_maxYValue, maxValue)
            minValue = array.getInt(R.styleable.LineChatView_minYValue, minValue)
            maxColor = array.getInt(R.styleable.LineChatView_maxColor, maxColor)
            minColor = array.getInt(R.styleable.LineChatView_minColor, minColor)
        }finally {
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtils.d("onSizeChanged")
        mWidth = w
        mHeight = h
        // Leaves a strip of one text height plus margin below the frame for the x labels.
        contentHeight = h - Utils.getStringHeight(textPaint) - margin
        contentWidth = mWidth.toFloat()
        xAxisLength = contentWidth
        yAxisLength = contentHeight
        //初始化x轴y轴的文字  x轴文字为 时间   y轴文字 为心率值
        setXLabelsName()
        setYLabelsName()
        /*线性渐变,渐变的方向是垂直的，开始的坐标（0,0）,结束的坐标（0,yAxisLength）,
    渐变颜色从 maxColor 到 minColor，Shader.TileMode.CLAMP 渐变颜色不循环*/
        resetShader()
    }

    /**
     * Fills from maxColor at the top (y = 0) to minColor at the chart bottom, so a higher heart
     * rate sits in stronger color.
     */
    private fun resetShader(){
        linGrad = LinearGradient(
            0f,
            0f,
            0f,
            yAxisLength,
            intArrayOf(
                maxColor, minColor,
            ),
            floatArrayOf(0f,  1f),
            Shader.TileMode.CLAMP
        )
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // resetParam must run first, because the line and the movement dots both use the xDelta it
        // computes.
        resetParam()
        drawOutRect(canvas)
        drawXLabel(canvas)
        drawYLabel(canvas)
        if(isKeepReDraw) drawLinePath(canvas)

        if(isMovementNumber>0) {
            drawMovementCircle(canvas)
        }

        // Keeps the chart live. Every onDraw schedules the next one a second later, replacing any
        // still pending, which also advances the movement dots.
        removeCallbacks(redrawTask)
        postDelayed(redrawTask, 1000)
    }

    /**
     * Each draw moves every dot one xDelta left, so a dot enters at the right edge when its
     * movement is counted and moves left in step with the heart rate samples.
     */
    private fun drawMovementCircle(canvas: Canvas){
            // Slots 1..isMovementNumber are used and slot 0 never is. numberList starts with 60
            // entries and gains a zero slot for each movement beyond them.
            while (numberList.size <= isMovementNumber) numberList.add(0)
            for (i in 1..isMovementNumber) {
                // The step count times the sample spacing gives the distance from the right edge;
                // the 8f offset lines the dot up with the newest-sample marker.
                movePosition = xAxisLength - numberList[i] * xDelta - 8f
                canvas.drawCircle(movePosition, yAxisLength, 6f, movementPaint)
                numberList.set(i,numberList[i]+1)
            }
    }

    private fun drawOutRect(canvas: Canvas) {
        //外框
        rectF = RectF(0f, 0f, mWidth.toFloat(), contentHeight)
        canvas.drawRoundRect(rectF, 0f, 0f, outLinePaint)
    }

    /**
     * Draws "N mins ago" at the left and "now" at the right, both on a baseline four margins above
     * the view bottom.
     */
    private fun drawXLabel(canvas: Canvas) {
        //    横坐标
        val xAxisMary = margin
        val startY = mHeight - xAxisMary * 4
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(xLabels[0], xAxisMary, startY, textPaint)
        val startX = mWidth - xAxisMary
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(xLabels[1], startX, startY, textPaint)
    }

    /**
     * Draws maxValue just below the top and minValue just above the bottom of the content area,
     * both at the left.
     */
    private fun drawYLabel(canvas: Canvas) {
        val yAxisMary = margin * 2
        var startY = Utils.getStringHeight(textPaint) - yAxisMary
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(yLabels[0].toString(), yAxisMary, startY, textPaint)
        startY = contentHeight - yAxisMary / 2
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(yLabels[1].toString(), yAxisMary, startY, textPaint)
    }


    /**
     * Builds two paths in one pass over the samples, newest first. p1 is the stroked line. p2 is a
     * set of closed quads, each running from the bottom edge up to two adjacent points and back
     * down, and it is filled with the gradient.
     */
    private fun drawLinePath(canvas: Canvas) {
        LogUtils.d("HrDataConst.hrArray=${HrDataConst.hrArray.joinToString(" ")}")
        //平移位置
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        //path 是为线性渲染实现 渐变颜色的,已达到波形要求,
        val yVal = yAxisLength * 1f / (maxValue - minValue)
        // yVal is in pixels per bpm. For example, with the 60..240 defaults and a 360 px axis it
        // is 2, so 150 bpm sits at y = (240 - 150) * 2 = 180.
        if(HrDataConst.hrArray.isNotEmpty()) {
            //hr 数组为正序排列,倒序后从右往左绘制
            val hr = HrDataConst.hrArray
            // Masks the signed byte to 0..255. The marker at the right edge is drawn only when the
            // newest value is above minValue.
            var lastHr = hr.last().and(0xff)
            // After the reverse, index i is i samples older than the newest, so it lands at x =
            // xAxisLength - i * xDelta.
            val hrValue = hr.copyOf().reversedArray()
            if (lastHr > maxValue) lastHr = maxValue
            var lastPoint: FloatArray = floatArrayOf(xAxisLength, (maxValue - lastHr) * yVal)
            if (lastHr > minValue) {
                canvas.drawCircle(xAxisLength - 8f, (maxValue-lastHr) * yVal, 8f, mPointPaint)
            }
            if (linGrad == null) resetShader()
            linePaint.shader = linGrad
            val p2 = Path()
            val p1 = Path()
            hrValue.forEachIndexed { i, _ ->
                var hrV = hrValue[i].and(0xff)
                var point: FloatArray = floatArrayOf(-1f, -1f)
                //判断 参数值是否为空,替换小于最小值的数据,和大于最大值的数据
                if (hrV > maxValue) hrV = maxValue
                // Zero marks a missing sample and stays zero. The point keeps the (-1, -1)
                // sentinel, and isValid rejects it.
                if (hrV < minValue && hrV != 0) hrV = minValue
                if (hrV > 0) {
                    //x轴上每个点的位置,从右往左每个点偏移 xDelta
                    point = floatArrayOf(xAxisLength - i * xDelta, (maxValue - hrV) * yVal)
                }
                // A segment is added only between two valid points. Otherwise p1 starts a new
                // subpath, so gaps stay open, and points pushed to a negative x are also cut off.
                // For example, with 2000 samples over 30 minutes, xDelta is w/1799, so index 1800
                // falls below x = 0.
                if (i > 0 && isValid(lastPoint) && isValid(point)) {
                    p1.lineTo(point[0], point[1])
                    p2.moveTo(lastPoint[0], yAxisLength*1f)
                    p2.lineTo(lastPoint[0], lastPoint[1])
                    p2.lineTo(point[0], point[1])
                    p2.lineTo(point[0], yAxisLength*1f)
                }else{
                    p1.moveTo(point[0], point[1])
                }
                lastPoint = point
            }
            p2.close()
            canvas.drawPath(p1, brokeLinePaint)
            canvas.drawPath(p2, linePaint)
            //平移回原来位置
            canvas.translate(-paddingStart.toFloat(), -paddingTop.toFloat())
        }
    }

    /**
     * Rebuilds the x labels and invalidates only on a change. Because it is called from onDraw, a
     * change triggers one extra draw.
     */
    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            setXLabelsName()
            invalidate()
        }
    }


    /**
     * Rounds the sample count up to whole minutes, at one sample per x slot and 60 slots per
     * minute, capped at 30. For example, 150 samples give (149)/60 + 1 = 3 minutes, so xDelta =
     * width/179 and the oldest sample lands at x = 0.
     */
    private fun resetParam(){
        if(HrDataConst.hrArray.isEmpty()){
            setTotalTime(1)
        } else{
            val size =( HrDataConst.hrArray.size-1)/60+1
            if(size<31){
                setTotalTime(size)
            }else{
                setTotalTime(30)
            }
        }
        xDelta = xAxisLength / ((totalTime * 60) - 1).toFloat()
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add(context.getString(com.evvelor.common.R.string.mins_ago, totalTime.toString()))
        xLabels.add(context.getString(com.evvelor.common.R.string.dashboard_now))
    }

    private fun setYLabelsName() {
        yLabels.clear()
        yLabels.add(maxValue)
        yLabels.add(minValue)
    }

    /**
     * A point is valid only when it has two coordinates and both are non-negative.
     */
    private fun isValid(point:FloatArray?): Boolean {
        if (point == null) {
            return false
        }
        return if (point.size != 2) {
            false
        } else point[0]>=0f && point[1]>= 0f
    }

    fun setRedraw(redrawState:Boolean){
        isKeepReDraw = redrawState
    }

    /**
     * Sets how many movement dots to draw; a rise from n to n+1 starts slot n+1 at the right edge
     * on the next draw.
     */
    fun setFetalMovement(movement:Int){
        isMovementNumber =movement
    }

    /**
     * Resets all step counters to 60 zeros, so existing movement dots restart from the right edge.
     */
    fun clear(){
        numberList .clear()
        numberList = mutableListOf<Int>(0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0)
        movePosition = 0f
        invalidate()
    }
}
