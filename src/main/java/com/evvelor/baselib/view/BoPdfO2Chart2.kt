/*
 * Draws a chart of integer readings over a time window: a bordered grid with twelve vertical
 * divisions, HH:mm labels beneath, value labels on the left, dashed horizontal guides and a wave
 * path of the readings. setValue copies readings into data under a lock, stores yData, start time
 * and duration, then requests a redraw. onSizeChanged must have run so the plot bounds exist, and
 * onDraw works on a locked copy of data.
 */
package com.evvelor.baselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toDateString

class BoPdfO2Chart2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
) : View(context, attrs) {
    private val data = ArrayList<Int>()
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private lateinit var paintWave: Paint


    private var textSize = 16f
    private var margin = 40f
    private var scrWidth: Float = 0f
    private var scrHeight: Float = 0f
    private val mLinePath = Path()
    private var xSpacing = 0f
    private var xWithStart = 0f
    private var xWithEnd = 0f

    private var yTopMargin = 0f
    private var yBottomMargin = 0f
    private var waveHeight = 0f
    private var yData = IntArray(0)


    init {
        initPaint()
        yTopMargin = 20f
        yBottomMargin = 20f
        // Default axis values are 100, 90, 80 and 70, in descending order; only their min and max
        // set the scale.
        yData = IntArray(4) { 100 - (it * 10) }
    }

    private fun initPaint() {

        paintLine = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = context.colorCompat(R.color.color_9ca3af)
            strokeWidth = 1f
        }
        paintText = Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            textSize = this@BoPdfO2Chart2.textSize
            color = context.colorCompat(R.color.color_9ca3af)
        }

        paintWave = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = context.colorCompat(R.color.color_5fd788)
            strokeWidth = 2f
            strokeJoin = Paint.Join.ROUND
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = this.width.toFloat()
        scrHeight = this.height.toFloat()

        // Plot area between the margins, e.g. height 200 gives waveHeight 160, spanning y=20 to
        // y=180.
        waveHeight = scrHeight - yTopMargin - yBottomMargin
        xWithStart = margin
        xWithEnd = scrWidth - xWithStart

    }

    /**
     * Maps a value linearly so the yData max sits at the top and the min at the bottom, clamping
     * values outside that range. With 100..70 and waveHeight 160, value 85 gives 160*(1-15/30)+20
     * = 100.
     */
    private fun calculateYPos(value: Int): Float {
        val min = yData.minOrThrow()
        val max = yData.maxOrThrow()
        if (value < min) return yTopMargin + waveHeight
        if (value > max) return yTopMargin
        return waveHeight * (1 - (value - min).toFloat() / (max - min)) + yTopMargin
    }


    private var measureTime = 0L
    /**
     * Multiplied by 1000 before being added to measureTime, so its unit is seconds when
     * measureTime is in milliseconds.
     */
    private var measureDuration = 0

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        paintLine.pathEffect = null
        canvas.drawLine(xWithStart, yTopMargin, xWithStart, (yTopMargin + waveHeight), paintLine);
        canvas.drawLine(xWithStart, yTopMargin, xWithEnd, yTopMargin, paintLine);
        canvas.drawLine(xWithEnd, yTopMargin, xWithEnd, (yTopMargin + waveHeight), paintLine)
        canvas.drawLine(xWithStart, (yTopMargin + waveHeight), xWithEnd, (yTopMargin + waveHeight), paintLine);

//time
        paintText.textAlign = Paint.Align.CENTER
        for (i in 1..12) {
            // i-1 runs 0..11, placing a line at each twelfth of the width; the right edge is
            // already drawn by the border.
            canvas.drawLine(xWithStart + (xWithEnd - xWithStart) * (i - 1) / 12, yTopMargin, xWithStart + (xWithEnd - xWithStart) * (i - 1) / 12, (yTopMargin + waveHeight), paintLine)
            // Labels only even indices 0, 2, ..., 10, so every other grid line gets a time.
            if ((i - 1) % 2 == 0) {
                canvas.drawText(toDateString(measureTime + (measureDuration * 1000 * (i - 1) / 12), "HH:mm",context), xWithStart + (xWithEnd - xWithStart) * (i-1) / 12, yTopMargin + waveHeight + 20f, paintText)
            }
        }
        canvas.drawText(toDateString(measureTime, "HH:mm",context), xWithStart, yTopMargin + waveHeight + 20f, paintText)
        // End of the window, centered on the right border.
        canvas.drawText(toDateString(measureTime + measureDuration * 1000, "HH:mm",context), xWithEnd, (yTopMargin + waveHeight + 20f), paintText)

        paintText.textAlign = Paint.Align.LEFT
        for (y in yData) {
            val y2 = calculateYPos(y)
            canvas.drawText(y.toString(), 0f, y2, paintText)
        }

        //wave
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        // Number of guide bands: 2-unit bands when the minimum is 70, otherwise 5-unit bands. For
        // 100..70 this gives 15 bands.
        val num = if (yData.minOrThrow() == 70) (yData.maxOrThrow() - yData.minOrThrow()) / 2 else (yData.maxOrThrow() - yData.minOrThrow()) / 5
        val splitHeight = (waveHeight / num)
        var first2 = true
        // Draws num-1 inner lines because the top and bottom borders already close the outer
        // bands; 15 bands give 14 dashed lines.
        for (x in 0 until num - 1) {
            val y2 = (yTopMargin + (x + 1) * splitHeight)
            canvas.drawLine(xWithStart,y2,xWithEnd,y2, paintLine)
        }
        // Copies under the same lock that setValue holds, so the list cannot change while the path
        // is built.
        val points = synchronized(data) { ArrayList(data) }
        // Spreads the points evenly from the left to the right border.
        xSpacing = (xWithEnd - xWithStart) / (points.size - 1)
        mLinePath.reset()
        points.forEachIndexed { index, d: Int ->
            val x2 = xWithStart + xSpacing * index
            val y2 = calculateYPos(d)

            // Points below the axis minimum or outside 1..100 are skipped, and the next accepted
            // point is joined to the previous one, so a gap becomes a straight segment. first2
            // makes the first accepted point start the path.
            if (d >= yData.minOrThrow() && d in 1..100) {
                if (first2) {
                    mLinePath.moveTo(x2, y2)
                    first2 = false
                } else {
                    mLinePath.lineTo(x2, y2)
                }
            }

        }
        canvas.drawPath(mLinePath, paintWave)

    }

    fun setValue(measureTime: Long, measureDuration: Int, spo2: List<Int>, yData: IntArray?): BoPdfO2Chart2 {
        synchronized(data) {
            data.clear()
            data.addAll(spo2)
        }
        yData?.let {
            // Stored in descending order; the caller's array is left unsorted.
            this.yData = it.sortedArrayDescending()
        }
        LogUtils.d("data  size = " + data.size)
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        // postInvalidate allows setValue to be called off the UI thread.
        postInvalidate()
        return this
    }


}
