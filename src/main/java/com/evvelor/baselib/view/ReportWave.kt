/*
 * Draws a printable ECG report page: a millimetre grid sized from getPingMuSize, a 1 mV
 * calibration pulse, the samples of dataSrc wrapped across rows, and scale and page captions.
 * onDraw calls drawGrid, drawRuler and drawWave in that order. drawGrid must run first because it
 * stores realWith, the grid width that drawWave uses to decide where each row ends. Each row is 25
 * small squares tall (2.5 mV at 10 squares per mV), and its zero line sits 10 squares above the
 * row bottom.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import kotlin.math.abs

/**
 * 报告中分行显示的波形view
 */

open class ReportWave @JvmOverloads constructor(
    mContext: Context,
    private val dataSrc: DoubleArray,
    maxLines: Int,
    sampleRate: Int = 125,
    private var curPage: Int,
    private var totalPage: Int,
) : View(mContext) {
    private val mHeight: Float     //所有行的总高度
    private var xDis: Float
    private var grid1mmLength: Float = 5f    //一个1mm的网格的长度
    private var mLinePath: Path
    /**
     * Grid width in pixels. It stays 0 until the first drawGrid call, and drawWave compares each x
     * position against it to wrap rows.
     */
    private var realWith: Float = 0f

    /**
     * These four values are computed from grid1mmLength each time they are read, so they follow
     * the value that the init block assigns.
     */
    private val rulerStandardWidth: Float get() = 5 * grid1mmLength   //标准mV线的宽度(这里是5mm,1mV)
    private val rulerZeroWidth: Float get() = 5 * grid1mmLength   //第一条线距边界的距离
    private val rulerTotalWidth: Float get() = rulerStandardWidth + rulerZeroWidth * 2
    private val perLineVal = 2.5f   //每行显示的电压范围(mV)

    private val perLineHeight: Float get() = 10 * grid1mmLength * perLineVal    //每行的高度(size)
    private val zeroLineVal = 1f    //零线距行底部的电压(mV)

    init {
        // The widths and perLineHeight above read grid1mmLength when used, so they follow this
        // reassignment.
        grid1mmLength = getPingMuSize(context).toFloat() / 3f
        // Each row is 25 small squares tall, which matches perLineHeight (10 × 2.5), so maxLines
        // rows give the grid height; e.g. grid 10 px and 4 lines give 1000 px.
        mHeight = grid1mmLength * 25f * maxLines
        // Pixels between samples at 25 mm/s. Each sample lasts 1/sampleRate s, so at 125 Hz a
        // sample advances 0.2 mm, i.e. 0.2 × grid1mmLength.
        xDis = 1f / sampleRate * 25f * grid1mmLength
        mLinePath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        drawRuler(canvas)
        drawWave(canvas)
    }

    private fun drawGrid(canvas: Canvas) {
        val p1 = Paint()
        p1.isAntiAlias = true
        p1.style = Paint.Style.FILL
        p1.strokeWidth = 1f
        p1.color = Color.argb(30, 255, 39, 39)

        val p5 = Paint()
        p5.isAntiAlias = true
        p5.style = Paint.Style.FILL
        p5.strokeWidth = 1.5f
        p5.color = Color.argb(90, 255, 39, 39) //设置画笔颜色

        // Rounds the column count down to a multiple of 5 so the grid ends on a thick line; e.g.
        // width 1037 with grid 10 gives floor(1037/50) = 20 blocks, 100 columns and realWith 1000.
        val totalCols = (width.toFloat() / (grid1mmLength * 5)).toInt() * 5
        realWith = grid1mmLength * totalCols    //走纸的真实长度

        val totalRows = (mHeight / grid1mmLength).toInt()
        val five_grid_num = 5
        run {
            var count = 0f
            var xWith = 0f
            while (count <= totalCols) {
                // The last line is moved left by its stroke width so it lands inside the grid, not
                // on the edge; each of the grid loops does the same for its last line.
                if (count == totalCols.toFloat()) {
                    xWith -= p1.strokeWidth
                }
                canvas.drawLine(xWith, 0f, xWith, mHeight, p1)
                xWith += grid1mmLength
                count++
            }
        }
        var count = 0f
        var yHeight = 0f
        while (count <= totalRows) {
            if (count == totalRows.toFloat()) {
                yHeight -= p1.strokeWidth
            }
            canvas.drawLine(0f, yHeight, realWith, yHeight, p1)
            yHeight += grid1mmLength
            count++
        }
        count = 0f
        var streamXwidth = 0f
        while (count <= totalCols / five_grid_num) {
            if (count == totalCols.toFloat() / five_grid_num) {
                streamXwidth -= p5.strokeWidth
            }
            canvas.drawLine(streamXwidth, 0f, streamXwidth, mHeight, p5)
            streamXwidth += five_grid_num * grid1mmLength
            count++

        }
        count = 0f
        var streamYwidth = 0f
        while (count <= totalRows / five_grid_num) {
            if (count == (totalRows / five_grid_num).toFloat()) {
                streamYwidth -= p5.strokeWidth
            }
            canvas.drawLine(0f, streamYwidth, realWith, streamYwidth, p5)
            streamYwidth += five_grid_num * grid1mmLength
            count++
        }

        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 25f
        textPaint.strokeWidth = 2.5f //设置画笔宽度
        textPaint.color = Color.argb(255, 0, 0, 0) //设置画笔颜色
        textPaint.textAlign = Paint.Align.LEFT
        // Captions go below mHeight, offset by the font's top metric so the text starts at the
        // grid's lower edge.
        canvas.drawText(
            "10mm/mV   25mm/s",
            0f,
            mHeight + getStringTopHeight(textPaint),
            textPaint
        )

        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 18f
        canvas.drawText(
            "$curPage/$totalPage",
            width / 2f,
            mHeight + getStringTopHeight(textPaint) * 3,
            textPaint
        )
    }

    private fun drawRuler(canvas: Canvas) {
        val p2 = Paint()
        p2.isAntiAlias = true
        p2.style = Paint.Style.FILL
        p2.strokeWidth = 2.5f //设置画笔宽度
        p2.color = Color.argb(255, 0, 0, 0) //设置画笔颜色

        // Zero line of the first row: (2.5 − 1) × 10 = 15 squares below the top. y2 is 10 squares
        // (1 mV) higher. The five lines form a pulse that is 5 squares flat, then 5 squares at 1
        // mV, then 5 squares flat, 15 in total, which equals rulerTotalWidth.
        val y1 = (perLineVal - zeroLineVal) * grid1mmLength * 10
        val y2 = y1 - grid1mmLength * 10
        canvas.drawLine(0f, y1, rulerZeroWidth, y1, p2)
        canvas.drawLine(rulerZeroWidth, y1, rulerZeroWidth, y2, p2)
        canvas.drawLine(rulerZeroWidth, y2, rulerStandardWidth + rulerZeroWidth, y2, p2)
        canvas.drawLine(
            rulerZeroWidth + rulerStandardWidth,
            y1,
            rulerZeroWidth + rulerStandardWidth,
            y2,
            p2
        )
        canvas.drawLine(
            rulerZeroWidth + rulerStandardWidth,
            y1,
            2 * rulerZeroWidth + rulerStandardWidth,
            y1,
            p2
        )

        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 25f
        textPaint.strokeWidth = 2.5f //设置画笔宽度
        textPaint.color = Color.argb(255, 0, 0, 0) //设置画笔颜色
        textPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            "1mV",
            rulerZeroWidth + rulerStandardWidth * 0.5f,
            y1 + getStringTopHeight(textPaint),
            textPaint
        )

    }

    private fun getStringTopHeight(paint: Paint): Float {
        return abs(paint.fontMetrics.top)
    }


    private fun drawWave(canvas: Canvas) {
        val p3 = Paint()
        p3.isAntiAlias = true
        p3.style = Paint.Style.STROKE
        p3.strokeWidth = 1.5f //设置画笔宽度
        p3.color = Color.argb(255, 0, 0, 0) //设置画笔颜色

        // Samples are joined into one reused path per row. When a point nears the grid's right
        // end, the path is stroked and the next sample starts a new path at the left of the next
        // row.
        var isNewLine = true
        var rowCount = 0
        var pointCount = 0
        dataSrc.forEachIndexed() { index, sourceValue ->
            val xSize = if (rowCount == 0) rulerTotalWidth + pointCount * xDis
            else pointCount * xDis
            // y is the row bottom, minus 10 squares for the zero line, minus 10 squares per mV;
            // e.g. grid 10, row 0 and value 0.5 give 250 − 100 − 50 = 100 px.
            val ySize = perLineHeight - (zeroLineVal * grid1mmLength * 10) -
                    sourceValue.toFloat() * grid1mmLength * 10 + rowCount * perLineHeight

            if (isNewLine) {
                mLinePath.reset()
                mLinePath.moveTo(xSize, ySize)
                isNewLine = false;
            } else {
                mLinePath.lineTo(xSize, ySize)
            }
            pointCount++
            if (xSize + xDis >= realWith) {
                rowCount++
                canvas.drawPath(mLinePath, p3)
                pointCount = 0
                isNewLine = true
            }
            // Strokes the unfinished last row; an empty dataSrc draws nothing.
            if (index + 1 == dataSrc.size)
                canvas.drawPath(mLinePath, p3)
        }
    }
}
