/*
 * Draws a time chart of integer readings on a bordered, dashed grid. The caller passes a start
 * time, a duration and a list of (value, flag) pairs to setValue, which stores them and schedules
 * a redraw. onSizeChanged derives the plot box from the view size. onDraw then paints the frame,
 * time labels along the bottom, a 30 to 250 value scale on the left, a line through the readings
 * spread evenly across the width, and an orange triangle at the bottom for each flagged reading.
 * The two Paint objects are reused across these steps, so onDraw resets them before drawing.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toDateString

class BoPdfPrChart(context: Context, attrs: AttributeSet?): View(context, attrs) {

    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint

    private var scrWidth = 0f
    private var scrHeight = 0f

    private var xSpacing = 0f
    private var ySpacing = 0f

    private var textSize = 16f

    private var margin = 40f

    private var xWithStart = 0f
    private var xWithEnd = 0f
    private var yWithStart = 10f

    /**
     * Each pair is a reading and a flag. A pair's index alone decides its x position.
     */
    private val data = arrayListOf<Pair<Int, Boolean>>()

    private val mLinePath = Path()
    private val mVibrationPath = Path()

    private  var measureTime = 0L
    private var measureDuration = 0

    private fun initPaint() {
        paintLine = Paint().apply { style = Paint.Style.STROKE }
        paintLine.isAntiAlias = true
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        paintLine.strokeWidth = 1F
        paintText = Paint().apply { isAntiAlias = true }
        paintText.strokeWidth = 1F
        paintText.textSize = textSize
        paintText.color = context.colorCompat(R.color.color_9ca3af)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        scrWidth = width.toFloat()
        scrHeight = height.toFloat()

        // 12.5 rows in total: the plot uses 11 of them, and the space below holds the time labels
        // drawn at 11.5 rows.
        ySpacing = scrHeight / 12.5f

        xWithStart = margin
        xWithEnd = scrWidth - xWithStart

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These are reset because the previous onDraw left the paint orange, filled and 2 px wide.
        paintLine.color = context.colorCompat(R.color.color_9ca3af)
        paintLine.strokeWidth = 1F
        paintLine.style = Paint.Style.STROKE

        /////// Y-axis ///////

        canvas.drawLine(xWithStart, yWithStart, xWithStart, yWithStart + ySpacing * 11, paintLine)

        /////// X-axis ///////

        canvas.drawLine(xWithStart, yWithStart, xWithEnd, yWithStart, paintLine)
        canvas.drawLine(xWithEnd, yWithStart, xWithEnd, yWithStart + ySpacing * 11, paintLine)
        canvas.drawLine(
            xWithStart,
            yWithStart + ySpacing * 11,
            xWithEnd,
            yWithStart + ySpacing * 11,
            paintLine
        )

        /////// draw X value and grid///////

        paintText.textAlign = Paint.Align.CENTER
        // Twelve columns, with i - 1 running from 0 to 11. The right edge line comes from the
        // border drawn above. Odd i labels every second column; for example, i = 3 shows
        // measureTime + measureDuration * 1000 * 2 / 12.
        for (i in 1..12) {
            canvas.drawLine(
                xWithStart + (xWithEnd - xWithStart) * (i - 1) / 12,
                yWithStart,
                xWithStart + (xWithEnd - xWithStart) * (i - 1) / 12,
                yWithStart + ySpacing * 11,
                paintLine
            )
            if (i % 2 == 1) {
                val text = (measureTime + measureDuration * 1000 * (i - 1) / 12).toDateString("HH:mm", context)
                canvas.drawText(
                    text,
                    (xWithStart + (xWithEnd - xWithStart) * (i - 1) / 12),
                    yWithStart + ySpacing * 11.5f + 10,
                    paintText
                )
            }
        }
        // This repeats the first column's label at the same spot. The second call puts the time at
        // the end of the full duration under the right border.
        canvas.drawText(measureTime.toDateString("HH:mm", context), xWithStart, yWithStart + ySpacing * 11.5f + 10, paintText)
        canvas.drawText((measureTime + measureDuration * 1000).toDateString("HH:mm", context), xWithEnd, yWithStart + ySpacing * 11.5f + 5, paintText)

        /////// draw Y value and grid///////
        paintText.textAlign = Paint.Align.LEFT
        paintLine.pathEffect = DashPathEffect(floatArrayOf(4f, 6f), 0f)
        // Value 30 + 20i sits 11 - i rows below the top, so i = 0 gives 30 at the bottom, and even
        // i gives labels 30, 70 and so on up to 230. Dashed lines are drawn only for rows 1 to 10,
        // because rows 0 and 11 are the solid border.
        for (i in 0..11) {
            if (i % 2 == 0) {
                val value = (30 + i * 20).toString()
                canvas.drawText(
                    value,
                    0F,
                    yWithStart + ySpacing * (11 - i),
                    paintText
                )
            }
            if (i in 1..10) {
                canvas.drawLine(
                    xWithStart,
                    yWithStart + ySpacing * (11 - i),
                    xWithEnd,
                    yWithStart + ySpacing * (11 - i),
                    paintLine
                )
            }
        }
        // Cleared so that the reading line and the markers are drawn solid.
        paintLine.pathEffect = null

        ///// draw line //////////
        paintLine.color = context.colorCompat(R.color.color_5fd788)
        // The readings span the full plot width; for example, with 5 readings each step is a
        // quarter of that width.
        xSpacing = (xWithEnd - xWithStart) / (data.size - 1)
        mLinePath.reset()
        var isStart = false
        val ve = ArrayList<Float>()
        data.forEachIndexed { index, d ->
            val x = xWithStart + xSpacing * index
            // The local variable hides the data field. A reading v maps to 11 rows × (250 − v) /
            // 220 below the top: 250 lands at the top, 30 at the bottom, and 140 at 5.5 rows.
            // Readings below 30 are clamped to the bottom.
            var data = (250 - d.first).toFloat()
            if (data > 220)
                data = 220F
            val y = yWithStart + ySpacing * (12 - 1) * (data / 220)
            // Readings outside 1..250 add no point. The next valid reading is joined to the last
            // valid one, so the gap is bridged rather than breaking the line.
            if (d.first in 1..250) {
                if (!isStart) {
                    mLinePath.moveTo(x, y)
                    isStart = true
                } else {
                    mLinePath.lineTo(x, y)
                }
            }
            // Flagged positions are kept whatever the reading's value.
            if (d.second)
                ve.add(x)

        }
        paintLine.strokeWidth = 2F
        paintLine.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(mLinePath, paintLine)

        // Each marker is a triangle 20 wide and 16 high, with its base on the bottom border and
        // centred on the reading's x.
        ve.forEach {
            paintLine.color = context.colorCompat(R.color.color_ff8c39)
            paintLine.style = Paint.Style.FILL
            mVibrationPath.reset()
            mVibrationPath.moveTo(it, yWithStart + ySpacing * (12 - 1) - 16)
            mVibrationPath.lineTo(it - 10, yWithStart + ySpacing * (12 - 1))
            mVibrationPath.lineTo(it + 10, yWithStart + ySpacing * (12 - 1))
            mVibrationPath.close()
            canvas.drawPath(mVibrationPath, paintLine)
        }
    }

    /**
     * This runs after the property initializers above, so textSize is already 16 when the paints
     * are built.
     */
    init {
        initPaint()

        yWithStart = 10f
    }

    /**
     * The pairs are copied into the view's own list, so later changes to the caller's list do not
     * affect the chart. postInvalidate may be called off the UI thread, and the view is returned
     * so calls can be chained.
     */
    fun setValue(measureTime:Long, measureDuration:Int, pr: List<Pair<Int, Boolean>>): BoPdfPrChart {
        data.clear()
        data.addAll(pr)
        this.measureTime = measureTime
        this.measureDuration = measureDuration
        postInvalidate()
        return this
    }

}
