/*
 * Draws an ECG strip for a report. It shows a grid of small squares co pixels wide with a thicker
 * line every 5, the samples from setData wrapped into rows 25 squares apart, and a start time and
 * paper speed for each row. It also draws event markers and a calibration pulse. setData stores
 * the inputs and requests a redraw, and onDraw then draws the grid before the wave. getLineSize
 * gives how many samples fit in a width at the same paper speed, and getValue clamps a sample to
 * ±1.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getSp
import com.evvelor.common.util.kt.toDateString

/**
 * 汇报单所用的波形图
 */
class ReportXWaveView : View {

    private var co = 16.875f // 毫米比 1mm = 100 * 0.16875
    private var lineHeight: Int = 50 // 总高度 50个小格
    private var samplingRate = 125
    private var scale: Float = 1F
    private val x1Paint: Paint = Paint()
    private val x2Paint: Paint = Paint()
    private val wavePaint: Paint = Paint()
    private val timePaint: Paint = Paint()
    private val linePaint: Paint = Paint()
    /**
     * Paper speed in mm/s. Together with co and samplingRate it sets the spacing between samples
     * in wave.
     */
    private var speed = 6.25f // 走纸速度
    private var events: List<EventTime> = emptyList()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        x1Paint.color = context.getColor(R.color.ecg_wave_5_mm)
        x1Paint.style = Paint.Style.STROKE
        x1Paint.strokeWidth = 2f

        x2Paint.color = context.getColor(R.color.ecg_wave_1_mm)
        x2Paint.style = Paint.Style.STROKE
        x2Paint.strokeWidth = 1f

        wavePaint.color = getColor(R.color.color_black)
        wavePaint.style = Paint.Style.STROKE
        wavePaint.isAntiAlias = true
        wavePaint.strokeWidth = 2f


        timePaint.color = getColor(R.color.color_black)
        timePaint.textSize = 9f.getSp()
        timePaint.style = Paint.Style.FILL_AND_STROKE
        timePaint.isAntiAlias = true

        linePaint.color = getColor(R.color.color_black)
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 3f

        // Replaces the 16.875 default, and totalHight has to be computed after this line so it
        // uses the new co.
        co = getPingMuSize(context)

        totalHight = co * lineHeight

        mLinePath = Path()
    }

    private var totalHight: Float


    private var waveData: DoubleArray? = null
    private var timeTemp: Long = 0L
    /**
     * A samplingRate of 0 is ignored and the previous rate (125 by default) is kept, because wave
     * divides by it. postInvalidate lets this be called off the UI thread.
     */
    fun setData(
        time: Long,
        shortArray: DoubleArray,
        samplingRate: Int,
        scale: Float,
        events: List<EventTime>
    ) {
        if (samplingRate != 0)
            this.samplingRate = samplingRate
        this.scale = scale
        this.timeTemp = time
        this.waveData = shortArray
        this.events = events
        postInvalidate()
    }


    /**
     * Height is always totalHight (50 squares), whatever the parent offers. The width argument is
     * passed through as given.
     */
    override fun onMeasure(width: Int, height: Int) {
        setMeasuredDimension(width, totalHight.toInt())
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gird(canvas)
        wave(canvas)
    }

    /**
     *
     * ecg波形信息
     *
     */
    private fun wave(canvas: Canvas) {
        waveData ?: return
        // Pixels per sample: speed × co / rate; at 6.25 mm/s and 125 Hz, each sample advances 0.05
        // co.
        val pointDis = speed * co / samplingRate
        var startX = co * 5
        var lineNum = 0
        var isNew = true
        var startIndex = 0
        // Runs to the second-to-last index. A row closes when the next point would reach the view
        // width, or at that final index. startIndex then marks where the next row begins, and its
        // x restarts at 0; only row 0 starts at 5 co, to clear the pulse.
        for (y in 0 until waveData!!.size - 1) {
            if (lineNum > 0) {
                startX = 0f
            }
            // The zero line sits 15 squares down in row 0 and 25 squares lower for each later row.
            // Each unit of sample × scale rises 10 squares.
            var yValue =
                co * 15f + lineNum * co * 25f - waveData!![y].toFloat() * scale * co * 10f
            var endX = startX + pointDis * (y - startIndex)
            if (isNew) {
                mLinePath.reset()
                mLinePath.moveTo(startX, yValue)
                isNew = false
            } else {
                mLinePath.lineTo(endX, yValue)
            }
            if ((y + 1 - startIndex) * pointDis + startX >= width || y == waveData!!.size - 2) {
                // The row's start time uses integer division, so it advances in whole seconds;
                // e.g. startIndex 300 at 125 Hz gives 2, i.e. +2000 ms.
                val mC =
                    toDateString(
                        timeTemp + startIndex / samplingRate * 1000,
                        "MM-dd HH:mm:ss",
                        context
                    )
                isNew = true
                startIndex = y

                timePaint.color = ContextCompat.getColor(context, R.color.color_black)
                timePaint.textAlign = Paint.Align.LEFT

                // Both labels sit 10 px above the bottom of the current 25-square row. The speed
                // text is right-aligned by hand, 20 px from the edge, because the paint is
                // left-aligned.
                canvas.drawText(
                    mC,
                    startX + 20F,
                    co * (lineNum + 1) * 25f - 10,
                    timePaint
                )
                canvas.drawText(
                    speed.toString() + " mm/s",
                    width - 20f - timePaint.measureText(speed.toString() + " mm/s"),
                    co * (lineNum + 1) * 25f - 10,
                    timePaint
                )

                // The event loop changes wavePaint's colour and style, so both are reset before
                // the wave path is stroked.
                wavePaint.color = ContextCompat.getColor(context, R.color.color_black)
                wavePaint.style = Paint.Style.STROKE
                canvas.drawPath(mLinePath, wavePaint)

                lineNum++
            }

            timePaint.textAlign = Paint.Align.CENTER
            // Each event is drawn at x = eventIndex × pointDis in the first row's band, with a
            // marker from 13 to 17 squares, and only when that x is beyond 10 squares. A selected
            // event gets its label on a rounded box 1.2 times the text width, spanning 18 to 22
            // squares; other events get a plain label near 20 squares.
            for (i in events) {
                if (i.eventIndex * pointDis > co * 10) {
                    val theColor =
                        if (!i.eventSelect) {
                            ContextCompat.getColor(context, R.color.color_ff2727)
                        } else {
                            ContextCompat.getColor(context, R.color.color_3784fb)
                        }
                    wavePaint.color = theColor
                    canvas.drawLine(
                        i.eventIndex * pointDis,
                        co * 13,
                        i.eventIndex * pointDis,
                        co * 17,
                        wavePaint
                    )
                    timePaint.color = theColor
                    if (!i.eventSelect) {
                        canvas.drawText(
                            i.eventTime,
                            i.eventIndex * pointDis,
                            co * 20f - 10,
                            timePaint
                        )
                    } else {
                        wavePaint.color = colorCompat(context, R.color.color_f9fafb)
                        wavePaint.style = Paint.Style.FILL
                        canvas.drawRoundRect(
                            RectF(
                                i.eventIndex * pointDis - timePaint.measureText(i.eventTime) * 1.2f / 2,
                                co * 18f,
                                i.eventIndex * pointDis + timePaint.measureText(i.eventTime) * 1.2f / 2,
                                co * 22f
                            ),
                            10f,
                            10f,
                            wavePaint
                        )
                        canvas.drawText(
                            i.eventTime,
                            i.eventIndex * pointDis,
                            co * 20f + getTextHeight(timePaint, i.eventTime) / 2f,
                            timePaint
                        )
                    }
                }
            }

            // Stops once the next row's bottom, counted in lineHeight units, passes the view
            // height, unless the view height equals totalHight.
            if ((lineNum + 1) * co * lineHeight > height && totalHight.toInt() != this.height) {
                break
            }
        }


        // Calibration pulse: 1 co flat at the zero line, up 10 squares, 1 co across, down, then 1
        // co flat. Its label shows the mV the pulse stands for, 1/scale; e.g. scale 2 gives 0.5
        // mV.
        val path2 = Path()
        path2.moveTo(co, co * 15)
        path2.lineTo(co * 2, co * 15)
        path2.lineTo(co * 2, co * 5)
        path2.lineTo(co * 2 + co, co * 5)
        path2.lineTo(co * 2 + co, co * 15)
        path2.lineTo(co * 2 + co * 2, co * 15)
        canvas.drawPath(path2, linePaint)

        timePaint.color = ContextCompat.getColor(context, R.color.color_black)
        canvas.drawText(
            (1f / scale.toFloat()).toString() + " mV",
            co * 2 + co,
            co * 15 + co * 1.3f,
            timePaint
        )

    }


    /**
     *
     * 画网格
     */
    private fun gird(canvas: Canvas) {
        var cou = 0
        // Each do-while draws before testing, so it draws the line at 0 and also one line at or
        // past the edge. Thin lines are drawn every square, then thick lines every 5.
        do {
            val startX = cou++ * co
            canvas.drawLine(startX, 0f, startX, totalHight, x2Paint)
        } while (startX <= width)
        cou = 0
        do {
            val startY = cou++ * co
            canvas.drawLine(0f, startY, width.toFloat(), startY, x2Paint)
        } while (startY <= totalHight)

        cou = 0
        do {
            val startX = cou * co
            canvas.drawLine(startX, 0f, startX, totalHight, x1Paint)
            cou += 5
        } while (startX <= width)
        cou = 0
        do {
            val startY = cou * co
            canvas.drawLine(0f, startY, width.toFloat(), startY, x1Paint)
            cou += 5
        } while (startY <= totalHight)


    }

    private fun getColor(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    private var mLinePath: Path

}

fun getLineSize(
    mContext: Context,
    samplingRate: Int,
    width: Int,
    speed: Float = 6.25f
): Int {
    val pixelsPerMm: Float = getPingMuSize(mContext)
    // Seconds visible in width = width / (speed × pixelsPerMm), multiplied by samplingRate; e.g.
    // width 1000, 16 px/mm and 6.25 mm/s give 10 s, which is 1250 samples at 125 Hz.
    return (width / (speed * pixelsPerMm) * samplingRate).toInt()
}

/**
 * Clamps to [-1, 1]; e.g. 1.7 gives 1.0 and -3 gives -1.0. NaN fails both tests and is returned
 * unchanged.
 */
fun Double.getValue(): Double {
    if (this > 1) {
        return 1.0
    }
    if (this < -1) {
        return -1.0
    }
    return this
}
