/*
 * Draws a fixed-height strip of graph paper with a 1 mm and a 5 mm grid, a calibration pulse
 * labelled 1.0 mV, a waveform taken from a DoubleArray, a start-time label and coloured event
 * markers. setData stores the samples, sampling rate, time and events, then requests a redraw.
 * onDraw paints the grid first so the waveform and markers land on top. Every position is in
 * millimetres scaled by pixelsPerMm, which init takes from getPingMuSize. A touch drag is reported
 * to the listener from setOnSelectListener as the horizontal distance from the press point.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString

class ReportXWaveView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {
    private var waveData: DoubleArray? = null
    private var timeTemp = 0L
    /**
     * Replaced in init before any drawing, so this value only holds until construction finishes.
     */
    private var pixelsPerMm: Float = 16.875f // 1 mm的像素值
    /**
     * Strip height in millimetres; 35 mm at 16.875 px/mm is 590.625 px, measured as 590.
     */
    private var lineHeight = 35
    private var samplingRate = 125
    private val wavePaint = Paint()
    private val timePaint = Paint()

    private val x1Paint    = Paint()
    private val x2Paint    = Paint()
    private val linePaint  = Paint()
    /**
     * Paper speed in mm per second; with 125 samples per second each sample advances 0.2 mm, or
     * 3.375 px at 16.875 px/mm.
     */
    private var speed = 25f
    private var events = listOf<EventTime>()
    /**
     * Grid height in pixels, set in init once pixelsPerMm is known.
     */
    private var totalHight = 0f
    private fun initPaint() {
        // 初始化波形画笔
        wavePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_black)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }

        timePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_black)
            textSize = getSp(9F)
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }

        x1Paint.color = context.getColor(R.color.ecg_wave_5_mm)
        x1Paint.style = Paint.Style.STROKE
        x1Paint.strokeWidth = 2f

        x2Paint.color = context.getColor(R.color.ecg_wave_1_mm)
        x2Paint.style = Paint.Style.STROKE
        x2Paint.strokeWidth = 1f

        linePaint.apply {
            color = ContextCompat.getColor(context, R.color.color_black)
            textSize = getSp(9F)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 2f
        }
    }


    /**
     * A rate of 0 keeps the previous rate, so wave never divides by zero when spacing the samples.
     */
    fun setData(time: Long, shortArray: DoubleArray, samplingRate: Int,events: List<EventTime>){
        if (samplingRate == 0) {
        } else {
            this.samplingRate = samplingRate
        }
        timeTemp = time
        waveData = shortArray
        this.events = events
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, (lineHeight * pixelsPerMm).toInt() )
    }

    private var mLinePath = Path()
    /**
     * Runs after the property initializers above; totalHight must follow the pixelsPerMm
     * assignment because it is derived from it.
     */
    init {
        pixelsPerMm = getPingMuSize(context)
        initPaint()
        totalHight = (pixelsPerMm * lineHeight)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制网格线
        gird(canvas)
        // 绘制波形
        wave(canvas)
    }



    private fun wave(canvas: Canvas) {
        // Without data the method returns early, so neither the time label nor any event marker is
        // drawn.
        val data = waveData ?: return
        // The 5 mm left margin keeps the first sample clear of the calibration pulse, which spans
        // 1 to 4 mm.
        val marginLeft = pixelsPerMm * 5
        // 每个采样点在x轴上的像素间距
        val pixelPerpointX = pixelsPerMm * speed / samplingRate
        // 绘制波形
        LogUtils.d("data = ${data.size}")
        // The first sample starts the path with moveTo, and every later sample extends it with
        // lineTo.
        var isFirst = false
        LogUtils.d("data = ${data.joinToString(",")}")

        mLinePath.reset()
        for (i in data.indices) {
            val startX = i * pixelPerpointX + marginLeft
            // Baseline is 20 mm from the top and one data unit is 10 mm upward, matching the 10 mm
            // calibration step; a value of 0.5 gives y = 15 mm, or 253.125 px.
            var startY = pixelsPerMm * 20 - pixelsPerMm * 10 * data[i].toFloat()
            if (!isFirst) {
                mLinePath.reset()
                mLinePath.moveTo(startX, startY)
                isFirst = true
            } else {
                mLinePath.lineTo(startX, startY)
            }
        }
        // Colour and style are reset because the event loop below leaves wavePaint in an event
        // colour, or white FILL, from the previous draw.
        wavePaint.color = ContextCompat.getColor(context, R.color.color_black)
        wavePaint.style = Paint.Style.STROKE
        canvas.drawPath(mLinePath, wavePaint)

        timePaint.color = ContextCompat.getColor(context, R.color.color_black)
        timePaint.textAlign = Paint.Align.LEFT
        // Time label sits at the left edge, 10 px above the bottom of the strip.
        canvas.drawText(timeTemp.toDateString("MM-dd HH:mm:ss",context), 0F, pixelsPerMm * lineHeight - 10f, timePaint)
        timePaint.textAlign = Paint.Align.CENTER
        events.forEach { event ->
            val color = ContextCompat.getColor(
                context,
                if (event.eventSelect) R.color.color_ff2727 else R.color.color_3784fb
            )
            wavePaint.color = color
            // Markers use the same sample spacing and margin as the waveform, so eventIndex lines
            // up with data[eventIndex].
            val cx = event.eventIndex * pixelPerpointX + marginLeft
            canvas.drawLine(cx, 0f, cx, pixelsPerMm * 22, wavePaint)
            timePaint.color = color
            // Unselected labels are plain text just above 25 mm. Selected labels get a white
            // rounded box from 23 to 27 mm that is 1.2 times the text width, with the text centred
            // vertically on 25 mm.
            if (!event.eventSelect) {
                canvas.drawText(event.eventTime, cx, pixelsPerMm * 25 - 10f, timePaint)
            } else {
                wavePaint.color = colorCompat(context, R.color.color_white)
                wavePaint.style = Paint.Style.FILL
                val width = timePaint.measureText(event.eventTime) * 1.2f
                canvas.drawRoundRect(
                    RectF(
                        cx - width / 2,
                        pixelsPerMm * 23,
                        cx + width / 2,
                        pixelsPerMm * 27
                    ), 10f, 10f, wavePaint
                )
                canvas.drawText(
                    event.eventTime,
                    cx,
                    pixelsPerMm * 25 + (timePaint.getTextHeight(event.eventTime)) / 2,
                    timePaint
                )
            }
        }
    }


    /**
     * Each do-while draws one line before testing its bound, so the last line drawn lies just past
     * the edge. Example: at width 1000 and 16.875 px/mm, minor verticals stop after x = 1012.5.
     * The 5 mm lines are drawn after the 1 mm lines, so they overlay them.
     */
    private fun gird(canvas: Canvas) {
        // 网格线
        var i = 0
        do {
            val x = i * pixelsPerMm
            canvas.drawLine(x, 0f, x, totalHight, x2Paint)
            i++
        } while (x <= width)
        var j = 0
        do {
            val y = j * pixelsPerMm
            canvas.drawLine(0f, y, width.toFloat(), y, x2Paint)
            j++
        } while (y <= totalHight)

        i = 0
        do {
            val x = i * pixelsPerMm
            canvas.drawLine(x, 0f, x, totalHight, x1Paint)
            i += 5
        } while (x <= width)
        j = 0
        do {
            val y = j * pixelsPerMm
            canvas.drawLine(0f, y, width.toFloat(), y, x1Paint)
            j += 5
        } while (y <= totalHight)

        // 绘制 1.0 mV 定标脉冲
        val path = Path().apply {
            // Pulse rises from the 20 mm baseline to 10 mm, holds for 1 mm and drops back, the
            // same height the waveform gives a value of 1.0.
            moveTo(pixelsPerMm, 20 * pixelsPerMm)
            lineTo(2 * pixelsPerMm, 20 * pixelsPerMm)
            lineTo(2 * pixelsPerMm, 10 * pixelsPerMm)
            lineTo(3 * pixelsPerMm, 10 * pixelsPerMm)
            lineTo(3 * pixelsPerMm, 20 * pixelsPerMm)
            lineTo(4 * pixelsPerMm, 20 * pixelsPerMm)
        }
        // Stroke draws the pulse path and fill draws the text; the style is set before each use
        // because it is left at FILL.
        linePaint.style = Paint.Style.STROKE
        canvas.drawPath(path, linePaint)
        linePaint.style = Paint.Style.FILL
        canvas.drawText("1.0 mV", pixelsPerMm, 22 * pixelsPerMm, linePaint)

    }

    private var mDownX = 0f
    /**
     * Both move and up report the total offset from the down point, not the change since the last
     * event. Returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
            }

            MotionEvent.ACTION_MOVE -> {
                onXMoveListener?.invoke(event.x - mDownX)
            }

            MotionEvent.ACTION_UP -> {
                onXMoveListener?.invoke(event.x - mDownX)
            }
        }
        return true
    }







    private var onXMoveListener: ((moveX: Float) -> Unit)? = null
    /**
     * Replaces any earlier listener and returns the view so calls can be chained.
     */
    fun setOnSelectListener(l: (moveX: Float) -> Unit): ReportXWaveView2 = apply {
        this.onXMoveListener = l
    }


}
