/*
 * Draws a blood pressure zone chart: nested coloured rectangles grow from a shared bottom-left
 * corner, and each reading in bpData is plotted as a dot at diastolic (x) against systolic (y).
 * onSizeChanged computes the plot bounds, and onDraw paints the zones and dots, then the systolic
 * and diastolic labels. setValue may switch to a shorter set of axes and colours, and it replaces
 * the readings. Both setValue and onDraw hold the view's lock, so a draw never sees those fields
 * half-replaced.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getDp
import com.jalrelia.db.room.BpData

class BpDetailChart(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private lateinit var paintText: Paint
    private lateinit var paintPillar: Paint

    private var scrWidth = 0f
    private var scrHeight = 0f

    private var xWithStart = 0f
    private var xWithEnd = 0f

    private var ySpacing = 0f

    private val margin: Float

    /**
     * Diastolic axis values. The first value is the origin, and xScaleStep equals last minus first
     * (120 - 40 = 80), so the last value lands at the full plot width.
     */
    private var xData = arrayOf(40, 60, 80, 85, 90, 100, 110, 120)
    private var xScaleStart = 40f
    private var xScaleStep = 80f

    /**
     * Systolic values follow the same scheme: 200 - 70 = 130, so 200 maps to the very top of the
     * view (y = 0).
     */
    private var yData = arrayOf(70, 90, 120, 130, 140, 160, 180, 200)
    private var yScaleStart = 70f
    private var yScaleStep = 130f

    private var bpData: MutableList<BpData> = arrayListOf()

    /**
     * Zone colours run from the largest zone to the smallest. Colour i is sized by the i-th value
     * from the end of xData and yData, so this list must not be longer than either array.
     */
    private var list = listOf(
        context.colorCompat(R.color.r_dark_red_bp),
        context.colorCompat(R.color.r_red_bp),
        context.colorCompat(R.color.r_orange_bp),
        context.colorCompat(R.color.r_yellow_bp),
        context.colorCompat(R.color.r_green_bp),
        context.colorCompat(R.color.bp_deep_green),
        context.colorCompat(R.color.r_blue_bp)
    )

    private var bgCircleHide = true
    private var bgCircleSize = 10f
    private var foregroundCircleSiz = 5f
    private var textSize = 16f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BpDetailChart)
        bgCircleHide = ta.getBoolean(R.styleable.BpDetailChart_bgCircleHide, true)
        bgCircleSize = ta.getDimension(R.styleable.BpDetailChart_bgCircleSize, 10f)
        foregroundCircleSiz = ta.getDimension(R.styleable.BpDetailChart_foregroundCircleSize, 5f)
        textSize = ta.getDimension(R.styleable.BpDetailChart_textSize, 16f)
        ta.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaint()
        margin = getDp(20f)
    }

    private fun initPaint() {
        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.strokeWidth = 1f
        paintText.textSize = textSize
        paintText.color = context.colorCompat(R.color.color_9ca3af)

        paintPillar = Paint()
        paintPillar.style = Paint.Style.FILL
        paintPillar.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scrWidth = width.toFloat()

        scrHeight = height.toFloat()

        // The bottom 1/17 of the height is kept below y0 for the diastolic labels, which sit on
        // the view's bottom edge.
        ySpacing = scrHeight / 17
        xWithStart = paintText.measureText(yData[0].toString())
        xWithEnd = scrWidth - margin * 1.5f
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRect(canvas)
        drawY(canvas)
        drawX(canvas)
    }

    private fun drawX(canvas: Canvas) {
        paintText.textAlign = Paint.Align.RIGHT
        val myGap = ((xWithEnd - xWithStart * 1.7f))
        // Index 0, the origin, gets no label, and the last value reads "DIA" instead of its
        // number. Right alignment ends each label at its value's x position.
        xData.forEachIndexed { index, data ->
            if (index > 0) {
                val xData = if (index == xData.size - 1) "DIA" else data.toString()
                canvas.drawText(
                    xData,
                    xWithStart + (((data - xScaleStart) * myGap) / xScaleStep),
                    scrHeight,
                    paintText
                )
            }
        }
    }

    private fun drawRect(canvas: Canvas) {
        val myGap = ((xWithEnd - xWithStart * 1.7f))
        val y0 = scrHeight - ySpacing
        list.forEachIndexed { index, color ->
            paintPillar.color = color
            // With y0 = 160, the first zone's top is 160 - (200 - 70) * 160 / 130 = 0. Later zones
            // use smaller values and are drawn over earlier ones, which leaves nested bands.
            val top = y0 - (yData[yData.size - 1 - index] - yScaleStart) * y0 / yScaleStep
            val right =
                xWithStart + ((xData[xData.size - 1 - index] - xScaleStart) / xScaleStep * myGap)
            canvas.drawRect(xWithStart * 1.7f, top, right, y0, paintPillar)
        }
        bpData.forEach {
            var bx = xWithStart + ((it.dia.toFloat() - xScaleStart) / xScaleStep * myGap)
            // Readings beyond an axis maximum are pinned to the right or top edge; values below
            // the origins are not clamped.
            if (bx > xWithStart + myGap) {
                bx = xWithStart + myGap
            }
            var by = y0 - ((it.sys.toFloat() - yScaleStart) / yScaleStep * y0)
            if (by < 0f) {
                by = 0f
            }
            if (!bgCircleHide) {
                paintPillar.color = context.colorCompat(R.color.color_white)
                canvas.drawCircle(bx, by, bgCircleSize, paintPillar)
            }
            paintPillar.color = context.colorCompat(R.color.color_3784fb)
            canvas.drawCircle(bx, by, foregroundCircleSiz, paintPillar)
        }
    }


    private fun drawY(canvas: Canvas) {
        // drawX leaves the paint right-aligned; labels here start at x = 0
        paintText.textAlign = Paint.Align.LEFT
        val y0 = scrHeight - ySpacing
        yData.forEachIndexed { index, data ->
            if (index > 0) {
                // As in drawX, the origin is skipped and the last value reads "SYS". Each label is
                // moved down by the height of "1", so its text hangs just below its value's line.
                val yData = if (index == yData.size - 1) "SYS" else data.toString()
                canvas.drawText(
                    yData,
                    0f,
                    y0 - ((data - yScaleStart) * y0) / yScaleStep + getTextHeight(
                        paintText,
                        "1"
                    ),
                    paintText
                )
            }
        }
    }

    @Synchronized
    fun setValue(bps: List<BpData>, bpStandard: Int) {
        // Only standard 1 changes the axes: six values each, with steps 100 - 40 = 60 and 160 - 70
        // = 90, and five colours. Any other value keeps whichever axes are current.
        if (bpStandard == 1) {
            xData = arrayOf(40, 60, 80, 80, 90, 100)
            xScaleStep = 60f

            yData = arrayOf(70, 90, 120, 130, 140, 160)
            yScaleStep = 90f

            list = listOf(
                context.colorCompat(R.color.r_red_bp),
                context.colorCompat(R.color.r_orange_bp),
                context.colorCompat(R.color.r_yellow_bp),
                context.colorCompat(R.color.r_green_bp),
                context.colorCompat(R.color.r_blue_bp)
            )
        }
        // The readings are copied, so adding to or removing from bps later does not change the
        // chart. postInvalidate allows this call from a non-UI thread.
        bpData.clear()
        bpData.addAll(bps)
        postInvalidate()
    }

}
