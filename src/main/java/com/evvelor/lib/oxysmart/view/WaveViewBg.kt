/*
 * Draws the static background of a two-band chart: right-aligned y-axis labels for two value
 * ranges, one vertical axis line, a short tick at the top, and full-width horizontal lines at the
 * middle and bottom of the plot area. onSizeChanged stores the view size and rebuilds both label
 * lists from their min/max bounds. onDraw then lays everything out from that stored height, with
 * the y1 labels in the upper half and the y2 labels in the lower half. The same text paint both
 * measures and draws, so its colour is switched between the two label groups.
 */
package com.evvelor.lib.oxysmart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.evvelor.lib.oxysmart.utils.Utils

class WaveViewBg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    init {
        initPaint()
    }

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    /**
     * xDis (plus a fixed 8) is the gap between the label column and the axis line. yDis is added
     * to one text height to make the strip reserved above the bottom padding.
     */
    private var xDis: Int = 8
    private var yDis: Int = 8
    /**
     * Only used to build the second x label; with the default of 1 it reads "1 min ago".
     */
    private var xMaxValue:Int = 1
    private val xLabels = ArrayList<String>()

    /**
     * Bounds of the upper band. They are read only when onSizeChanged rebuilds the labels, so a
     * change made later shows after the next size change.
     */
    var y1MaxValue: Int = 100
    var y1MinValue: Int = 70
    /**
     * The label step is the range divided by one less than this count.
     */
    val y1LabelNum: Int = 3
    private val y1Labels:MutableList<String> = ArrayList()

    /**
     * Bounds of the lower band, with the same rebuild timing as the y1 bounds.
     */
    var y2MaxValue: Int = 250
    var y2MinValue: Int = 30
    val y2LabelNum: Int = 3
    private val y2Labels:MutableList<String> = ArrayList()

    lateinit var mPaint: Paint
    lateinit var mTextPaint: Paint
    /**
     * color1 colours the y1 labels; color2 colours the y2 labels and every axis line.
     */
    val color1 = Color.parseColor("#48A5E3")
    val color2 = Color.parseColor("#52DDBE")
    val color3 = Color.parseColor("#00A8CC")

    /**
     * mPaint draws the axis lines as 2 px strokes, and mTextPaint draws and measures labels at 14
     * dp converted to pixels.
     */
    private fun initPaint() {
        mPaint = Paint().apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }

        // Runs before the color properties are initialized, so the color is parsed here
        mTextPaint = Paint().apply {
            color = Color.parseColor("#48A5E3")
            textSize = Utils.convertDpToPixel(context, 14f)
        }
    }

    /**
     * Runs during layout before the first draw at a new size, so onDraw depends on it for
     * viewHeight and for filled label lists.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - this.paddingLeft - this.paddingRight
        contentHeight = height - this.paddingTop - this.paddingBottom

        setXLabelsName()
        setYLabelsName()
    }

    private fun setXLabelsName() {
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("$xMaxValue min ago")
    }

    /**
     * Builds each band's labels from min upward in fixed steps, then reverses them so index 0 is
     * the top value. With y1 at 70..100 and 3 labels the step is 30/2 = 15, giving 70, 85, 100 and
     * then 100, 85, 70; y2 at 30..250 gives a step of 110 and 250, 140, 30. If the step doesn't
     * divide the range, the top label falls short of max: 70..101 still tops out at 100.
     */
    private fun setYLabelsName() {
        //Set y1 labels
        y1Labels.clear()
        var maxY = y1MaxValue
        var minY = y1MinValue
        // coerceAtLeast(1) keeps the loop advancing when the range is smaller than labelNum - 1;
        // for example 70..71 gives step 1 and labels 70, 71. If min is above max, the list stays
        // empty.
        var increase = ((maxY-minY)/(y1LabelNum-1)).coerceAtLeast(1)
        while (minY <= y1MaxValue) {
            y1Labels.add(minY.toString())
            minY += increase
        }

        // Largest value first, because drawYLabel draws index 0 at the top of its band.
        y1Labels.reverse()


        //Set y2 labels
        y2Labels.clear()
        maxY = y2MaxValue
        minY = y2MinValue
        increase = ((maxY-minY)/(y2LabelNum-1)).coerceAtLeast(1)
        while (minY <= y2MaxValue) {
            y2Labels.add(minY.toString())
            minY += increase
        }

        y2Labels.reverse()


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawYLabel(canvas)
        drawYAxis(canvas)
        drawXAxis(canvas)
    }

    /**
     * Splits the height between the top padding and endY at middleY, drawing y1 labels in the top
     * half and y2 labels in the bottom half. All labels are right-aligned at one x, so the two
     * groups form a single column left of the axis.
     */
    private fun drawYLabel(canvas: Canvas?) {
        val stringTopHeight = Utils.getStringTopHeight(mTextPaint)
        val stringBottomHeight = Utils.getStringBottomHeight(mTextPaint)
        val stringHeight = Utils.getStringHeight(mTextPaint)
        val stringWidth = Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        // Right edge of the label column; it uses the width of the larger of the two maxima so the
        // widest label still fits.
        val startX = this.paddingLeft + stringWidth
        val startY = this.paddingTop.toFloat()
        // Leaves one text height plus yDis above the bottom padding. drawYAxis and drawXAxis
        // compute the same value, so the labels and lines agree.
        val endY = viewHeight - this.paddingBottom - stringHeight - yDis

        val middleY = (endY - startY)/2 + startY
        val y1StartY = startY
        val y1EndY = middleY*1f
        // Both label groups are spaced by the same step, derived from the y1 band height
        val increase = (y1EndY - y1StartY)/(y1Labels.size-1)

        mTextPaint.apply {
            color = color1
        }

        if (y1Labels.size > 0) {
            var y = y1StartY

            for ((i, value) in y1Labels.withIndex()) {
                when (i) {
                    0 -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        // The baseline is pushed down by the text's top height so the first
                        // label's glyphs start at the top padding rather than above it.
                        y += stringTopHeight
                        canvas?.drawText(y1Labels[i], startX, y.toFloat(), mTextPaint)
                    }
                    y1Labels.size-1 -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        // The last y1 label sits stringBottomHeight + 20 px above middleY so its
                        // glyph bottoms stay clear of the middle line.
                        y = middleY - stringBottomHeight -20
                        canvas?.drawText(y1Labels[i], startX, y.toFloat(), mTextPaint)
                    }
                    else -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        // Intermediate labels sit at fixed steps from the band top; with 3 labels
                        // on a 200 px band, index 1 lands 100 px below the top.
                        y = y1StartY + i * increase
                        canvas?.drawText(y1Labels[i], startX, y.toFloat(), mTextPaint)
                    }
                }

            }

        }


        mTextPaint.apply {
            color = color2
        }
        val y2StartY = middleY
        val y2EndY = endY

        val y2Increase = (y1EndY - y1StartY)/(y2Labels.size-1)

        if (y2Labels.size > 0) {
            var y = y2StartY

            for ((i, value) in y2Labels.withIndex()) {
                when (i) {
                    0 -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        // Mirrors the last y1 label: its baseline is 20 px plus the top height
                        // below the middle line.
                        y += (20 + stringTopHeight)
                        canvas?.drawText(y2Labels[i], startX, y.toFloat(), mTextPaint)
                    }
                    y2Labels.size-1 -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        // The bottom label's baseline is placed exactly at endY, the height of the
                        // bottom horizontal line.
                        canvas?.drawText(y2Labels[i], startX, y2EndY.toFloat(), mTextPaint)
                        y = y2EndY
                    }
                    else -> {
                        mTextPaint.textAlign = Paint.Align.RIGHT
                        y = y2StartY + i * y2Increase
                        canvas?.drawText(y2Labels[i], startX, y.toFloat(), mTextPaint)
                    }
                }

            }

        }

    }

    /**
     * Draw Y axis.
     */
    private fun drawYAxis(canvas: Canvas?) {
        // The line's x is the label column edge plus xDis + 8. drawXAxis repeats this so the
        // horizontal lines start at this vertical line.
        val stringWidth = Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        val startX = this.paddingLeft + stringWidth + xDis + 8
        val startY = this.paddingTop.toFloat()
        val stringHeight = Utils.getStringHeight(mTextPaint)
        val endY = viewHeight - this.paddingBottom - stringHeight - yDis
        mPaint.apply {
            color = color2
        }
        canvas?.drawLine(startX.toFloat(), startY, startX.toFloat(), endY.toFloat(), mPaint)
    }

    /**
     * Draw X axis.
     */
    private fun drawXAxis(canvas: Canvas?) {
        val stringHeight = Utils.getStringHeight(mTextPaint)
        val stringWidth = Utils.getStringWidth(mTextPaint, Math.max(y1MaxValue, y2MaxValue).toString())
        val startY = this.paddingTop.toFloat()

        val startX = this.paddingLeft + stringWidth + xDis + 8
        val endX = viewWidth - this.paddingRight

        mPaint.apply {
            color = color2
        }
        // A 10 px tick at the top padding marks the top of the y1 band.
        canvas?.drawLine(startX.toFloat(), this.paddingTop.toFloat(), startX.toFloat() + 10, this.paddingTop.toFloat(), mPaint)

        var y = viewHeight - this.paddingBottom - stringHeight - yDis
        // Same split point as in drawYLabel, so this line separates the y1 and y2 label groups.
        var middleY = (y - startY)/2 + startY
        canvas?.drawLine(startX.toFloat(), middleY, endX.toFloat(), middleY, mPaint)

        canvas?.drawLine(startX.toFloat(), y.toFloat(), endX.toFloat(), y.toFloat(), mPaint)

    }


}
