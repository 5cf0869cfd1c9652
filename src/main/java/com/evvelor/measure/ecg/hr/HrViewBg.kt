/*
 * Draws the fixed background of a heart-rate chart: a border, horizontal threshold lines and their
 * bpm labels. Heights are mapped linearly, so 30 bpm sits at the bottom of the content area and
 * 230 at the top. onSizeChanged computes the content area that onDraw relies on. onDraw paints the
 * border, then the lines, then the labels on top. setValue changes the two middle thresholds and
 * drawMidLine toggles them, and both call invalidate to redraw.
 */
package com.evvelor.measure.ecg.hr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert

class HrViewBg : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    private val mContext = getContext()
    private lateinit var outLinePaint: Paint
    private lateinit var xPaint: Paint
    private lateinit var textPaint: Paint
    private var mWidth = 0
    private var mHeight = 0
    /**
     * Index 0 is the bottom label and index 3 the top one; indices 1 and 2 are the adjustable
     * thresholds and are parsed with toInt when drawing.
     */
    private val yLabels = mutableListOf("30","120","170","≥230")

    private var contentWidth = 0f
    private var contentHeight = 0f
    private var textPointHeight = 0f

    private var outLineColor = ContextCompat.getColor(mContext, R.color.color_336c6c6c)
    private var x2Color = ContextCompat.getColor(mContext, R.color.color_ff2727)
    private var x1Color = ContextCompat.getColor(mContext, R.color.color_hr_wave)
    private var x3Color = ContextCompat.getColor(mContext, R.color.color_ff8c39)

    private var yTextColor = ContextCompat.getColor(mContext, R.color.color_374151)
    /**
     * Two dp in pixels, used both to offset labels and to reserve space under the chart.
     */
    private val margin = UIDataConvert.dp2px(mContext,2f)
    private var rectF : RectF? = null

    /**
     * When false, the two middle threshold lines and their labels are skipped; the border, the
     * bottom line and the end labels still draw.
     */
    private var drawMidLine = true



    init{
        initPaint()
    }

    private fun initPaint() {
        outLinePaint = Paint()
        outLinePaint.apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
            color = outLineColor
            isAntiAlias = true
        }

        xPaint = Paint()

        xPaint.apply {
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }

        textPaint = Paint()

        textPaint.apply {
            textSize = UIDataConvert.dp2px(mContext,14f)
            color = yTextColor
        }

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        contentWidth = w.toFloat()
        textPointHeight = Utils.getStringHeight(textPaint)
        // Reserves a strip below the chart for the bottom label plus one margin; for example
        // h=500, text height 40 and margin 5 give contentHeight 455.
        contentHeight = mHeight.toFloat() - textPointHeight - margin
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOutRect(canvas)
        drawXAxis(canvas)
        drawYLabels(canvas)
    }

    private fun drawYLabels(canvas: Canvas) {

        val left = margin * 2

        // The y axis spans heart rates from 30 (bottom) to 230 (top).
        for(i in yLabels){

            if(i == yLabels[0]){
                // The 30 label sits above the bottom line, with its baseline one margin up.
                val y = contentHeight - margin
                textPaint.textAlign = Paint.Align.LEFT
                canvas.drawText(yLabels[0],left,y, textPaint)
            } else if (i== yLabels[1]) {
                if (drawMidLine) {
                    // Each bpm is contentHeight/200 pixels, counted down from 230 at the top; with
                    // contentHeight 400 and 120 bpm, y = 2*110 = 220, lifted one margin so the
                    // text sits above its line.
                    val y = contentHeight / 200 * (230 - yLabels[1].toInt()) - margin
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.drawText(yLabels[1], left, y, textPaint)
                }
            } else if (i == yLabels[2]){
                if (drawMidLine) {
                    val y = contentHeight / 200 * (230-yLabels[2].toInt()) - margin
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.drawText(yLabels[2], left, y, textPaint)
                }
            } else if(i==yLabels[3]){
                // Puts the top label's baseline at text height minus two margins, so the text fits
                // under the top edge.
                val y = 0f + textPointHeight - margin*2
                textPaint.textAlign = Paint.Align.LEFT
                canvas.drawText(yLabels[3], left, y, textPaint)
            }


        }

    }


    private fun drawXAxis(canvas: Canvas) {

        // Uses the same mapping as the labels but without the margin, so the line runs just below
        // its label; start and end y are equal, so the line is horizontal.
        val y1 = contentHeight / 200 * (230 - yLabels[1].toInt())
        val x1 = width.toFloat()
        val y2 = contentHeight / 200 * (230 -yLabels[1].toInt())
        if (drawMidLine) {
            xPaint.color = x3Color
            canvas.drawLine(0F, y1, x1, y2, xPaint)

            val y3 = contentHeight / 200 * (230 -yLabels[2].toInt())
            val y4 = contentHeight/200*(230 - yLabels[2].toInt())
            xPaint.color = x2Color
            canvas.drawLine(0F, y3, x1, y4, xPaint)
        }

        // The bottom line at contentHeight marks 30 bpm and is drawn whatever drawMidLine is.
        xPaint.color = x1Color
        val y5 = contentHeight
        val x2 = width.toFloat()
        val y6 = contentHeight
        canvas.drawLine(0F, y5, x2, y6, xPaint)
    }



    private fun drawOutRect(canvas: Canvas){

        val right = mWidth.toFloat()
        val left = 0f

        val bottomY = contentHeight
        val topY = 0f

        // Spans the full width from the top down to contentHeight, leaving the label strip
        // outside; zero radii give square corners.
        rectF = RectF(left,topY,right,bottomY)


        canvas.drawRoundRect(rectF!!,0f,0f,outLinePaint)

    }

    /**
     * Values above 230 map to negative y and values below 30 map below contentHeight, so their
     * lines fall outside the border.
     */
    fun setValue(hr1:Int,hr2:Int){

        yLabels[1] = hr1.toString()
        yLabels[2] = hr2.toString()

        invalidate()
    }

    fun drawMidLine(boolean: Boolean) {
        drawMidLine = boolean
        invalidate()
    }




}
