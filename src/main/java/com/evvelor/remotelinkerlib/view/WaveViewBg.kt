/*
 * Draws a static chart background with two value ranges stacked in one view. The y1 labels fill
 * the upper half and the y2 labels the lower half. A vertical axis line and three horizontal lines
 * (a short top tick, a middle divider and a bottom line) complete it. onSizeChanged builds the
 * labels and stores viewHeight and viewWidth, so onDraw relies on a size pass having run. Changing
 * the ranges later has no effect until the next size change.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.remotelinkerlib.utils.WaveViewUtils

open class WaveViewBg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    lateinit var mPaint: Paint
    /**
     * Only used to build the second x label text, e.g. 1 gives "1 min ago".
     */
    private var xMaxValue = 1
    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0
    private val xLabels = ArrayList<String>()
    lateinit var mTextPaint: Paint

    /**
     * The y1 and y2 ranges are read only in setYLabelsName, so set them before the view is laid
     * out.
     */
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private val y1Labels: MutableList<String> = ArrayList()

    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private val y2Labels: MutableList<String> = ArrayList()
    /**
     * Pixel gaps: xDis sits between the labels and the axis line, and yDis is kept free above the
     * bottom padding.
     */
    private var xDis = 8
    private var yDis = 8
    val color1 = Color.parseColor("#48A5E3")

    val color2 = Color.parseColor("#52DDBE")
    val color3 = Color.parseColor("#00A8CC")


    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.strokeWidth = 2f
        mPaint.style = Paint.Style.STROKE
        mTextPaint = Paint()
        mTextPaint.color = Color.parseColor("#48A5E3")
        mTextPaint.textSize = WaveViewUtils.convertDpToPixel(context, 14f)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom
        setXLabelsName()
        setYLabelsName()
    }




    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("$xMaxValue min ago")

    }

    private fun setYLabelsName() {
        y1Labels.clear()
        val y1MaxV: Int = y1MaxValue.toInt()
        var y1MinV: Int = y1MinValue.toInt()


        // Integer step, e.g. (100-70)/2 = 15 gives 70, 85, 100. y2: (250-30)/2 = 110 gives 30,
        // 140, 250. The step is held at 1 or more, so the loop always ends.
        val increase = ((y1MaxV - y1MinV) / (y1LabelNum - 1)).coerceAtLeast(1)
        // The loop compares against the maximum, so a range that does not split evenly drops its
        // top value. For 70..101 the step is 15, giving 70, 85, 100. If min exceeds max, the list
        // is empty.
        while (y1MinV <= y1MaxValue) {
            y1Labels.add(y1MinV.toString())
            y1MinV += increase
        }
        // Reversed so index 0 holds the largest value, which onDraw places at the top.
        y1Labels.reverse()

        y2Labels.clear()
        val y2MaxV: Int = y2MaxValue.toInt()
        var y2MinV: Int = y2MinValue.toInt()
        val increase2 = ((y2MaxV - y2MinV) / (y2LabelNum - 1)).coerceAtLeast(1)
        while (y2MinV <= y2MaxValue) {
            y2Labels.add(y2MinV.toString())
            y2MinV += increase2
        }
        y2Labels.reverse()

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画 Y轴刻度
        drawYLabel(canvas)
        // 画 Y轴
        drawYAxis(canvas)
        // 画 X轴
        drawXAxis(canvas)
    }

    private fun drawYLabel(canvas: Canvas?) {
        val topHeight = WaveViewUtils.getStringTopHeight(mTextPaint)
        val bottomHeight = WaveViewUtils.getStringBottomHeight(mTextPaint)
        val height = WaveViewUtils.getStringHeight(mTextPaint)
        val width = WaveViewUtils.getStringWidth(
            mTextPaint,
            maxOf(y1MaxValue, y2MaxValue).toString()
        )
        // The labels are right-aligned to this x. It is measured on the wider of the two maximum
        // values, so both columns share one right edge.
        val textX = paddingLeft + width.toFloat()
        var textY = paddingTop.toFloat()

// Y1轴
        val y1ContentHeight = viewHeight - paddingBottom - height  - yDis
         // Midpoint between paddingTop and the bottom limit, e.g. 0 and 400 give 200. The y1
         // labels sit above it and the y2 labels below it.
         var y1Start2Y2 = textY + (y1ContentHeight  - textY) / 2
        val y1ContentHeightf = y1Start2Y2 - paddingTop
        // With 3 labels and a 200px half, the labels step 100px apart.
        val yDis1 = y1ContentHeightf / (y1Labels.size - 1)
        mTextPaint.color = Color.parseColor("#48A5E3")
        y1Labels.forEachIndexed { index, label ->
            if (index == 0) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                // Shift the first baseline down by the text's top height so the glyphs start at
                // paddingTop.
                textY += topHeight
                canvas?.drawText(label, textX, textY, mTextPaint)
            } else if (index == (y1Labels.size - 1)) {
                mTextPaint.textAlign = Paint.Align.RIGHT

                // The last y1 label ends 20px above the midpoint, minus the descent, leaving a gap
                // over the divider line.
                textY = y1Start2Y2 - bottomHeight  - 20
                canvas?.drawText(label, textX, textY, mTextPaint)
            } else {
                textY = paddingTop + index * yDis1
                mTextPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(label, textX, textY, mTextPaint)
            }

        }

// Y2轴
        mTextPaint.color = Color.parseColor("#52DDBE")

        // y2 reuses the y1 half height, so both halves space their labels over the same span.
        val yDis2 = y1ContentHeightf  / (y2Labels.size - 1)
        y2Labels.forEachIndexed { index, label ->
            if (index == 0) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                // Mirrors the y1 gap: 20px below the midpoint plus the ascent.
                textY = y1Start2Y2 + 20 + topHeight
                canvas?.drawText(label, textX, textY, mTextPaint)
            } else if (index == (y2Labels.size - 1)) {
                mTextPaint.textAlign = Paint.Align.RIGHT
                textY = y1ContentHeight
                canvas?.drawText(label, textX, textY, mTextPaint)
            } else {
                textY = y1Start2Y2 + index * yDis2
                mTextPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(label, textX, textY, mTextPaint)
            }

        }
    }

    /**
     * 画Y轴
     */
    private fun drawYAxis(canvas: Canvas?) {
        val width = WaveViewUtils.getStringWidth(
            mTextPaint,
            maxOf(y1MaxValue, y2MaxValue).toString()
        )

        // Same x formula as drawXAxis, so the vertical line and the horizontal lines meet at one
        // corner.
        val startX = paddingLeft + width.toFloat() + xDis + 8
        val startY = paddingTop.toFloat()
        // Equal to y1ContentHeight in drawYLabel, so the axis ends at the bottom label's baseline.
        val stopY = viewHeight - paddingBottom - WaveViewUtils.getStringHeight(mTextPaint) - yDis
        mPaint.color = Color.parseColor("#52DDBE")
        canvas?.drawLine(startX, startY, startX, stopY, mPaint)
    }

    /**
     * 画 X轴
     */
    private fun drawXAxis(canvas: Canvas?) {


        val minYHeight = WaveViewUtils.getStringHeight(mTextPaint)
        val width = WaveViewUtils.getStringWidth(
            mTextPaint,
            maxOf(y1MaxValue, y2MaxValue).toString()
        )
        val y11 = paddingTop.toFloat()

        val startX = paddingLeft + width.toFloat() + xDis + 8
        val stopX = viewWidth - paddingRight

        mPaint.color = Color.parseColor("#52DDBE")
        // Only a 10px tick at the top, unlike the full-width middle and bottom lines.
        canvas?.drawLine(startX.toFloat(),  y11, startX+10, y11, mPaint)
        val stopY = viewHeight - paddingBottom - minYHeight - yDis
        // Equals y1Start2Y2 from drawYLabel, so this line separates the y1 labels from the y2
        // labels.
        val midY = y11 + (stopY.toFloat() - y11) / 2
        canvas?.drawLine(startX.toFloat(), midY,stopX.toFloat(), midY, mPaint)
        canvas?.drawLine(startX.toFloat(), stopY.toFloat(),stopX.toFloat(), stopY.toFloat(), mPaint)
    }




}
